// Stand-in for the Minecraft server's player events (org.bukkit.event.player): only the members the
// plug-in calls. The stand-in server fires them.
package org.bukkit.event.player

import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.block.Action

abstract class PlayerEvent(val player: Player) : Event()

class PlayerMoveEvent(player: Player, val from: Location, val to: Location) : PlayerEvent(player)

class PlayerInteractEvent(player: Player, val action: Action) : PlayerEvent(player) {
    var isCancelled = false
}

class AsyncPlayerChatEvent(player: Player, var message: String) : PlayerEvent(player) {
    var isCancelled = false
}

class PlayerQuitEvent(player: Player) : PlayerEvent(player)
