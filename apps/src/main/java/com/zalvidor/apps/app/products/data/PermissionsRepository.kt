/*
 * Decides whether a player may use an app feature, keyed by each PermissionNode's string.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject
import org.bukkit.entity.Player

/**
 * node is the exact string passed to Player.hasPermission.
 */
enum class PermissionNode(val node: String) {
    ADMIN("apps.admin"),
    HOMES("apps.homes"),
    WARPS("apps.warps"),
    WARPS_CREATE("apps.warps.create"),
    SPAWN("apps.spawn"),
    TELEPORT("apps.teleport"),
    MARKET("apps.market"),
    KITS("apps.kits"),
    KITS_CREATE("apps.kits.create"),
    PREFERENCES("apps.preferences"),
    WORKBENCHES("apps.workbenches"),
    RECIPES("apps.recipes"),
    TUTORIAL("apps.tutorial")
}

/** With usePermissions off, every node but ADMIN is granted. */
@EnvironmentScope
class PermissionsRepository @Inject constructor(private val resources: Resources) {
    /**
     * Either case grants: usePermissions off with any node but ADMIN, or the player holding
     * node.node. So ADMIN always needs the real permission, while HOMES with usePermissions off is
     * true without asking the player.
     */
    fun checkPermission(player: Player, node: PermissionNode): Boolean =
        (node != PermissionNode.ADMIN && !resources.config.appConfigModel.usePermissions) || player.hasPermission(node.node)
}
