/*
 * Builds the admin settings screen for one player at a location. It creates a view controller and
 * an AdminInteractor that uses that view as its presenter and is given the four config blocks.
 * Both are handed to Block through the overrides, and an "Admin" impression is logged when the
 * block is created.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.Impression
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class AdminBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val homeConfigBlock: HomeConfigBlock,
    private val warpConfigBlock: WarpConfigBlock,
    private val teleportConfigBlock: TeleportConfigBlock,
    private val marketConfigBlock: MarketConfigBlock,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {

    private val view = AdminBlockViewController(player, origin)
    /**
     * The view must be declared above this property, because Kotlin runs property initializers in
     * order, and swapping them would pass an uninitialized view as presenter.
     */
    private val interactor = AdminInteractor(
        presenter = view,
        resources = resources,
        homeConfigBlock = homeConfigBlock,
        warpConfigBlock = warpConfigBlock,
        teleportConfigBlock = teleportConfigBlock,
        marketConfigBlock = marketConfigBlock
    )

    override fun interactor(): Interactor = interactor

    override fun view(): AdminBlockViewController = view

    override fun onCreate(child: Boolean) {
        super.onCreate(child)

        // Logging comes after super.onCreate and runs whatever the value of child, so the
        // impression is also recorded when the block is created as a child.
        analyticsRepository.log(
            Impression(pageName = "Admin")
        )
    }

}
