/*
 * Builds the warp settings screen: one row for the warp cooldown in seconds, stepped by 5 and kept
 * at 0 or above by ConfigInteractor.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class WarpConfigBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources
) : Block(player, origin) {
    private val warps = resources.config.warps
    /**
     * The row count of 1 has to equal the length of the settings list.
     */
    private val view = ConfigViewController(player, origin, "Warp settings", 1)
    private val interactor = ConfigInteractor(view, resources, listOf(
        Setting("Cooldown", " s", 5.0, { warps.cooldown.toDouble() }, { warps.cooldown = it.toInt() })
    ))

    override fun interactor() = interactor

    override fun view() = view
}
