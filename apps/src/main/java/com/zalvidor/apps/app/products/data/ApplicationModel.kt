/*
 * Describes one app by its name, icon item, head block and permission node.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.block.Block
import org.bukkit.inventory.ItemStack

data class ApplicationModel(
    val appName: String,
    val appIcon: ItemStack,
    val headBlock: Block,
    val permissionNode: PermissionNode
)
