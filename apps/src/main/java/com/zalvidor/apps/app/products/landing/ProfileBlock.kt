/*
 * Shows the player's name with their world and block coordinates. All of it is read in createView,
 * and the empty interactor never redraws, so the position shown is the one from when the view was
 * built.
 */
package com.zalvidor.apps.app.products.landing

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

/** The player's name and where they are. */
class ProfileBlock @Inject constructor(
    player: Player,
    origin: Location
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            val name = addTextView(Modifier().alignTopToTopOf(this), "${ChatColor.GOLD}${ChatColor.BOLD}${player.name}", scale = 6)
            val at = player.location
            // With no world the template prints null for its name; blockX and the others floor, so
            // an x of -0.5 shows as -1.
            addTextView(Modifier().alignTopToBottomOf(name).margins(top = 40), "${at.world?.name} ${at.blockX}, ${at.blockY}, ${at.blockZ}", scale = 5)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
