/*
 * Lists the player's apps from ApplicationsRepository, leaving out those already among the
 * favourites. The clicked app is added through PreferencesRepository and the screen goes back.
 */
package com.zalvidor.apps.app.products.preferences

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.products.applications.AppsViewController
import com.zalvidor.apps.app.products.data.ApplicationsRepository
import com.zalvidor.apps.app.products.data.PreferencesRepository
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

/** Picks an app that is not yet a favourite and adds it. */
class SelectFavoriteBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val applicationsRepository: ApplicationsRepository,
    private val preferencesRepository: PreferencesRepository
) : Block(player, origin) {
    private val view = AppsViewController(player, origin, "Add a favorite")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            // Apps are matched by appName rather than as objects, so an app is hidden whenever a
            // favourite carries the same name.
            val favorites = preferencesRepository.favorites().map { it.appName }
            view.setApplications(applicationsRepository.applications(player).filter { it.appName !in favorites }) {
                preferencesRepository.add(it)
                // Only one app is added per visit, because the click also leaves the screen.
                context.back()
            }
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
