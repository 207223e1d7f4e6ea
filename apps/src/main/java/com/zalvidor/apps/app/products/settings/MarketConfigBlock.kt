/*
 * Builds the market settings screen: one row that changes the fee, shown with a percent sign, by 1
 * a click and never below 0.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class MarketConfigBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources
) : Block(player, origin) {
    private val market = resources.config.market
    private val view = ConfigViewController(player, origin, "Market settings", 1)
    /**
     * The fee is stored as a Double without truncation, but the screen shows it rounded to a whole
     * number.
     */
    private val interactor = ConfigInteractor(view, resources, listOf(
        Setting("Fee", " %", 1.0, { market.fee }, { market.fee = it })
    ))

    override fun interactor() = interactor

    override fun view() = view
}
