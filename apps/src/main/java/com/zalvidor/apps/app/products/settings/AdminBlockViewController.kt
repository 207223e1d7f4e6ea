/*
 * Lays out the admin screen: a red title, a permissions toggle and four buttons for the home,
 * warp, teleport and market settings, each placed under the one before it by a top margin. It
 * implements AdminPresenter, so the interactor drives it: setPermissionsState rewrites the
 * toggle's label and re-renders, and each set…Listener call attaches a handler to one button. The
 * buttons are lateinit and assigned in createView, so the presenter methods may be called only
 * after createView has run.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

class AdminBlockViewController(player: Player, origin: Location) : NavigationViewController(player, origin), AdminPresenter {
    private lateinit var permissions: ButtonView
    private lateinit var home: ButtonView
    private lateinit var warp: ButtonView
    private lateinit var teleport: ButtonView
    private lateinit var market: ButtonView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.RED}${ChatColor.BOLD}Admin", scale = 12)
        // Starts with empty text; setPermissionsState fills in the label.
        permissions = addButtonView(Modifier().alignTopToBottomOf(title).margins(top = 250), "")
        home = addButtonView(Modifier().alignTopToBottomOf(permissions).margins(top = 150), "${ChatColor.GOLD}Home settings")
        warp = addButtonView(Modifier().alignTopToBottomOf(home).margins(top = 60), "${ChatColor.GOLD}Warp settings")
        teleport = addButtonView(Modifier().alignTopToBottomOf(warp).margins(top = 60), "${ChatColor.GOLD}Teleport settings")
        market = addButtonView(Modifier().alignTopToBottomOf(teleport).margins(top = 60), "${ChatColor.GOLD}Market settings")
    }

    override fun setPermissionsState(active: Boolean) {
        permissions.text = "Use permissions: ${if (active) "${ChatColor.GREEN}on" else "${ChatColor.RED}off"}"
        // ButtonView derives textSelected from the text only when it is built, so it is rebuilt
        // here; otherwise the highlighted label would keep the old on/off value.
        permissions.textSelected = "> ${permissions.text} <"
        render()
    }

    override fun setPermissionsListener(listener: () -> Unit) = permissions.addListener(listener)

    override fun setHomeListener(listener: () -> Unit) = home.addListener(listener)

    override fun setWarpListener(listener: () -> Unit) = warp.addListener(listener)

    override fun setTeleportListener(listener: () -> Unit) = teleport.addListener(listener)

    override fun setMarketListener(listener: () -> Unit) = market.addListener(listener)
}
