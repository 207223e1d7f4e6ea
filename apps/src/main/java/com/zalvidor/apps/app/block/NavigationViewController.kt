/*
 * Puts back and close buttons in the top corners and a message line at the foot of every screen
 * built on it, unless the screen is a child. The block wires the buttons to its navigation after
 * the view has been created.
 */
package com.zalvidor.apps.app.block

import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

/** A screen with back and close buttons and a message line; a child block shows none of them. */
open class NavigationViewController(player: Player, origin: Location) : ViewController(player, origin), Presenter {
    private var backButton: ButtonView? = null
    private var closeButton: ButtonView? = null
    private var message: TextView? = null

    override fun createView() {
        // A child gets no buttons or message, so these fields stay null and the listener and
        // message calls below do nothing.
        if (child) return
        backButton = addButtonView(
            Modifier().alignStartToStartOf(this).alignTopToTopOf(this).margins(left = 150, top = 150),
            "${ChatColor.GRAY}< Back", "${ChatColor.WHITE}${ChatColor.BOLD}< Back"
        )
        closeButton = addButtonView(
            Modifier().alignEndToEndOf(this).alignTopToTopOf(this).margins(right = 150, top = 150),
            "${ChatColor.GRAY}Close", "${ChatColor.RED}${ChatColor.BOLD}Close"
        )
        message = addTextView(Modifier().alignBottomToBottomOf(this).margins(bottom = 150), "", scale = 6, maxWidth = 400)
    }

    fun setNavigationListeners(back: () -> Unit, close: () -> Unit) {
        backButton?.addListener(back)
        closeButton?.addListener(close)
    }

    override fun showMessage(message: String) {
        this.message?.text = message
        // Rendering at once shows the message without waiting for the next click.
        render()
    }
}
