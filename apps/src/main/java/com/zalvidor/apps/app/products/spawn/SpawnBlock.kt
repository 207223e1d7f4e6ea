/*
 * Pairs a view that has only a title with an interactor that does all of its work in onCreate, so
 * opening the block is itself the action.
 */
package com.zalvidor.apps.app.products.spawn

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

/** Teleports the player to their world's spawn when opened, says so and closes the app. */
class SpawnBlock @Inject constructor(
    player: Player,
    origin: Location
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}Spawn", scale = 12)
        }
    }
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            // Uses the spawn of whatever world the player is in at that moment.
            player.teleport(player.world.spawnLocation)
            player.sendMessage("${ChatColor.GREEN}You are at the spawn of ${player.world.name}")
            // Closes right after teleporting, so the Spawn title is at most shown briefly.
            context.close()
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
