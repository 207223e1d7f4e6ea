/*
 * Builds the teleport settings screen with two rows: the teleport cooldown, stepped by 5 seconds,
 * and the time after which requests expire, stepped by 10 seconds.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class TeleportConfigBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources
) : Block(player, origin) {
    private val teleport = resources.config.teleport
    private val view = ConfigViewController(player, origin, "Teleport settings", 2)
    /**
     * The expiry written here is what the response screen reads from resources.config.teleport
     * when it lists requests.
     */
    private val interactor = ConfigInteractor(view, resources, listOf(
        Setting("Cooldown", " s", 5.0, { teleport.cooldown.toDouble() }, { teleport.cooldown = it.toInt() }),
        Setting("Requests expire after", " s", 10.0, { teleport.expiry.toDouble() }, { teleport.expiry = it.toInt() })
    ))

    override fun interactor() = interactor

    override fun view() = view
}
