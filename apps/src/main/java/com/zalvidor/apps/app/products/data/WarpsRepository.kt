/*
 * Supplies the warp settings to PlacesRepository: every player reads and writes the same
 * Warps/warps.json, with the cooldown from config and only the Int.MAX_VALUE limit.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import javax.inject.Inject
import org.bukkit.entity.Player

/** The server's warps, one file for every player. */
class WarpsRepository @Inject constructor(
    private val resources: Resources,
    cooldownRepository: CooldownRepository
) : PlacesRepository(resources, cooldownRepository, "Warps") {
    override fun file(player: Player) = "warps"

    override fun cooldown() = resources.config.warps.cooldown
}
