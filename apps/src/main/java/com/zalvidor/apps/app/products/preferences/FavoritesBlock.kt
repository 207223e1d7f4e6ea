/*
 * Manages the favourite apps. An AppsViewController subclass adds an Add button and a hint below
 * the list, and the interactor wires Add to SelectFavoriteBlock. show reads the favourites again
 * and draws them. onResult calls show so the list is current after the selection screen, and each
 * removal calls it before showing its message.
 */
package com.zalvidor.apps.app.products.preferences

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.applications.AppsViewController
import com.zalvidor.apps.app.products.data.PreferencesRepository
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

/** Lists the favourites: a click removes one, Add opens the selection. */
class FavoritesBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val selectFavoriteBlock: SelectFavoriteBlock,
    private val preferencesRepository: PreferencesRepository
) : Block(player, origin) {
    private val view = object : AppsViewController(player, origin, "Favorites") {
        // Set in createView; the interactor reaches it through view, so the view must be created
        // first.
        lateinit var add: ButtonView

        override fun createView() {
            super.createView()
            add = addButtonView(Modifier().alignBottomToBottomOf(this).margins(bottom = 400), "${ChatColor.GREEN}+ Add")
            addTextView(Modifier().alignBottomToBottomOf(this).margins(bottom = 550), "${ChatColor.GRAY}Click an app to remove it", scale = 6)
        }
    }
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            view.add.addListener { context.open(selectFavoriteBlock) }
            show()
        }

        override fun onResult(bundle: Bundle) = show()

        fun show() {
            view.setApplications(preferencesRepository.favorites()) {
                // Removes the app, redraws the list, then names the removed app by its appName.
                preferencesRepository.remove(it)
                show()
                view.showMessage("Removed ${it.appName}")
            }
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
