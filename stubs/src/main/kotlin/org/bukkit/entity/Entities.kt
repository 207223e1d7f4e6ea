// Stand-in for the Minecraft server's entity API (org.bukkit.entity): only the members the plug-in
// calls. The stand-in server in package standin implements them.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.OfflinePlayer
import org.bukkit.World
import org.bukkit.command.CommandSender
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryView
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory
import org.bukkit.plugin.Plugin
import org.bukkit.util.Transformation
import java.util.UUID

interface Entity {
    val uniqueId: UUID
    val location: Location
    val world: World
    var isVisibleByDefault: Boolean
    fun teleport(location: Location): Boolean
    fun remove()
}

/**
 * Here Player extends Entity directly, while in Bukkit it comes through HumanEntity, which
 * declares the inventory, ender chest and open methods below and is absent from this stub.
 */
interface Player : Entity, CommandSender, OfflinePlayer {
    override val name: String
    override val uniqueId: UUID
    val eyeLocation: Location
    val inventory: PlayerInventory
    val enderChest: Inventory
    fun performCommand(command: String): Boolean
    fun showEntity(plugin: Plugin, entity: Entity)
    fun openWorkbench(location: Location?, force: Boolean): InventoryView?
    fun openEnchanting(location: Location?, force: Boolean): InventoryView?
    fun openInventory(inventory: Inventory): InventoryView?
}

interface Display : Entity {
    var billboard: Billboard
    var transformation: Transformation

    enum class Billboard { FIXED, VERTICAL, HORIZONTAL, CENTER }
}

interface TextDisplay : Display {
    var text: String?
    var lineWidth: Int
    var alignment: TextAlignment

    enum class TextAlignment { CENTER, LEFT, RIGHT }
}

interface ItemDisplay : Display {
    var itemStack: ItemStack?
}
