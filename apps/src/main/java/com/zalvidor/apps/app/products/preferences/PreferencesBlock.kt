/*
 * Shows the Preferences title and a single Favorite apps button that opens FavoritesBlock. The
 * view is an anonymous NavigationViewController subclass that keeps the button in a lateinit
 * field. The interactor attaches the button's listener in onCreate, after the view has built it.
 */
package com.zalvidor.apps.app.products.preferences

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

/** The Preferences app's head screen. */
class PreferencesBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val favoritesBlock: FavoritesBlock
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        lateinit var favorites: ButtonView

        override fun createView() {
            super.createView()
            val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}Preferences", scale = 12)
            favorites = addButtonView(Modifier().alignTopToBottomOf(title).margins(top = 250), "${ChatColor.GOLD}Favorite apps")
        }
    }
    private val interactor = object : Interactor {
        // Depends on createView having set favorites; reading the lateinit field before that
        // throws.
        override fun onCreate(context: Context) = view.favorites.addListener { context.open(favoritesBlock) }
    }

    override fun interactor() = interactor

    override fun view() = view
}
