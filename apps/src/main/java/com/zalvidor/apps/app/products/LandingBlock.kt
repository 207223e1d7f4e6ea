/*
 * Sets up the landing screen for a player at an origin location. It builds one view controller and
 * one interactor, and hands the interactor the injected sub-blocks: homes, warps, teleport,
 * market, admin, pong, apps list and applications. The base Block reaches both through the
 * interactor() and view() overrides.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.products.applications.ApplicationsBlock
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.data.PermissionsRepository
import com.zalvidor.apps.app.products.homes.HomesBlock
import com.zalvidor.apps.app.products.landing.AppsListBlock
import com.zalvidor.apps.app.products.market.MarketBlock
import com.zalvidor.apps.app.products.pong.PongBlock
import com.zalvidor.apps.app.products.settings.AdminBlock
import com.zalvidor.apps.app.products.teleport.TeleportBlock
import com.zalvidor.apps.app.products.warps.WarpsBlock
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class LandingBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val homesBlock: HomesBlock,
    private val warpsBlock: WarpsBlock,
    private val teleportBlock: TeleportBlock,
    private val marketBlock: MarketBlock,
    private val adminBlock: AdminBlock,
    private val pongBlock: PongBlock,
    private val permissionsRepository: PermissionsRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val appsListBlock: AppsListBlock,
    private val applicationsBlock: ApplicationsBlock
) : Block(player, origin) {

    /**
     * Gets the same player and origin that go to Block, plus the permissions repository.
     */
    private val view: LandingViewController = LandingViewController(player, origin, resources, permissionsRepository)
    /**
     * Must stay below view: property initializers run in order, so moving this line up would give
     * LandingInteractor a null view.
     */
    private val interactor: LandingInteractor = LandingInteractor(view, this, homesBlock, warpsBlock, teleportBlock, adminBlock, marketBlock, pongBlock, appsListBlock, applicationsBlock)

    override fun interactor(): Interactor {
        return interactor
    }

    override fun view(): LandingViewController {
        return view
    }

    /**
     * Runs the base setup first, then logs a Landing impression on every creation, whether child
     * is true or false.
     */
    override fun onCreate(child: Boolean) {
        super.onCreate(child)

        analyticsRepository.log(Impression("Landing"))
    }
}
