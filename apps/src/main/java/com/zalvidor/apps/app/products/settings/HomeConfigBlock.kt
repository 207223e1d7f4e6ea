/*
 * Builds the home settings screen from the shared config view and interactor with two rows: the
 * home limit, stepped by 1, and the cooldown in seconds, stepped by 5.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class HomeConfigBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources
) : Block(player, origin) {
    private val homes = resources.config.homes
    /**
     * The row count of 2 must equal the length of the settings list, because setSettings indexes
     * the view's rows by setting.
     */
    private val view = ConfigViewController(player, origin, "Home settings", 2)
    private val interactor = ConfigInteractor(view, resources, listOf(
        Setting("Most homes", "", 1.0, { homes.maxHomes.toDouble() }, { homes.maxHomes = it.toInt() }),
        Setting("Cooldown", " s", 5.0, { homes.cooldown.toDouble() }, { homes.cooldown = it.toInt() })
    ))

    override fun interactor() = interactor

    override fun view() = view
}
