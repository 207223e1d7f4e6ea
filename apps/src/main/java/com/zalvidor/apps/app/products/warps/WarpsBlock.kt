/*
 * Warps screen built from the shared places view and interactor, labelled for warps, with
 * AddWarpsBlock as the screen for creating one. Whether the player may create a warp is decided by
 * a lambda. It checks the WARPS_CREATE permission node each time PlacesInteractor invokes it, so a
 * change in permission is seen on the next call. An impression is logged on each onCreate.
 */
package com.zalvidor.apps.app.products.warps

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.data.PermissionNode
import com.zalvidor.apps.app.products.data.PermissionsRepository
import com.zalvidor.apps.app.products.data.WarpsRepository
import com.zalvidor.apps.app.products.places.PlacesInteractor
import com.zalvidor.apps.app.products.places.PlacesViewController
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class WarpsBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val addWarpsBlock: AddWarpsBlock,
    private val warpsRepository: WarpsRepository,
    private val permissionsRepository: PermissionsRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = PlacesViewController(player, origin, "Warps", "warp")
    private val interactor = PlacesInteractor(view, player, warpsRepository, addWarpsBlock) {
        permissionsRepository.checkPermission(player, PermissionNode.WARPS_CREATE)
    }

    override fun interactor() = interactor

    override fun view() = view

    override fun onCreate(child: Boolean) {
        super.onCreate(child)
        analyticsRepository.log(Impression("Warps"))
    }
}
