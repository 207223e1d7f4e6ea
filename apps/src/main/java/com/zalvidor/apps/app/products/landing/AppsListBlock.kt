/*
 * Shows the player's favourite apps from PreferencesRepository, and a click opens the chosen app's
 * headBlock. The list is read once in onCreate, so it does not change while this screen stays
 * open.
 */
package com.zalvidor.apps.app.products.landing

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.products.applications.AppsViewController
import com.zalvidor.apps.app.products.data.PreferencesRepository
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

/** The favourite apps; a click opens one. */
class AppsListBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val preferencesRepository: PreferencesRepository
) : Block(player, origin) {
    private val view = AppsViewController(player, origin, "Favorites")
    private val interactor = object : Interactor {
        // The target comes from the clicked app, so it is opened through context.open rather than
        // through a block injected here.
        override fun onCreate(context: Context) = view.setApplications(preferencesRepository.favorites()) { context.open(it.headBlock) }
    }

    override fun interactor() = interactor

    override fun view() = view
}
