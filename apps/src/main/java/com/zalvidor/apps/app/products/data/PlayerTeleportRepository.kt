package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import javax.inject.Inject
import org.bukkit.entity.Player

class PlayerTeleportRepository @Inject constructor(
    private val resources: Resources,
    private val cooldownRepository: CooldownRepository
) {
    val expiry get() = resources.config.teleport.expiry

    fun otherPlayers(player: Player) = resources.server.onlinePlayers.filter { it.uniqueId != player.uniqueId }

    /** Takes player to target unless their cooldown runs; returns the seconds left of it, 0 when teleported. */
    fun teleport(player: Player, target: Player): Long =
        cooldownRepository.use(player.uniqueId, "teleport", resources.config.teleport.cooldown) { player.teleport(target.location) }
}
