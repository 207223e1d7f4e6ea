/*
 * Supplies the home settings to PlacesRepository: one file per player, named by their UUID, with
 * cooldown and limit read from resources.config on every call.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import javax.inject.Inject
import org.bukkit.entity.Player

/** Each player's homes, in a file of their own. */
class HomesRepository @Inject constructor(
    private val resources: Resources,
    cooldownRepository: CooldownRepository
) : PlacesRepository(resources, cooldownRepository, "Homes") {
    override fun file(player: Player) = player.uniqueId.toString()

    override fun cooldown() = resources.config.homes.cooldown

    /**
     * This is the cap refusal checks; with the defaults, a fourth home is refused.
     */
    override fun most() = resources.config.homes.maxHomes
}
