// Part of the stand-in server, which does only the host's part for running the plug-in: the players and their inventories.
package standin

import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Entity
import org.bukkit.entity.ItemDisplay
import org.bukkit.entity.Player
import org.bukkit.entity.TextDisplay
import org.bukkit.event.block.Action
import org.bukkit.event.player.AsyncPlayerChatEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.event.player.PlayerQuitEvent
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryView
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory
import org.bukkit.plugin.Plugin
import java.util.UUID
import kotlin.concurrent.thread
import kotlin.math.atan2
import kotlin.math.roundToLong
import kotlin.math.sqrt

/** A display as one player sees it: its colour-stripped text ("[MATERIAL]" for an item), and the angles from the eye to it. */
data class Shown(val text: String, val yaw: Float, val pitch: Float, val location: Location)

class StandInPlayer internal constructor(
    private val server: StandInServer, override val name: String, override val isOp: Boolean, private val permissions: Set<String>,
) : StandInEntity(server.world, Location(server.world, 10.5, 64.0, 10.5, 0f, 0f)), Player {
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())
    override val eyeLocation get() = location.add(0.0, 1.62, 0.0)
    override val inventory = StandInPlayerInventory()
    override val enderChest = StandInInventory(27)

    /** Every message sent to the player, as sent (colour codes kept). */
    val messages = ArrayList<String>()

    /** What else happened to the player: "teleported to <location>", "opened crafting table", ... */
    val events = ArrayList<String>()
    private val shownTo = HashSet<UUID>()

    override fun hasPermission(name: String) = isOp || name in permissions
    override fun sendMessage(message: String) { messages += message }

    override fun teleport(location: Location): Boolean {
        super.teleport(location)
        events += "teleported to ${this.location}"
        return true
    }

    /** Moves the player without any event (the console's tp). */
    fun moveTo(x: Double, y: Double, z: Double) { at.x = x; at.y = y; at.z = z }

    override fun performCommand(command: String): Boolean {
        val words = command.trim().split(Regex("\\s+"))
        val label = words[0].lowercase()
        val pluginCommand = server.plugins.values.firstNotNullOfOrNull { it.commands()[label] }
        if (pluginCommand == null) {
            sendMessage("Unknown command")
            return false
        }
        return pluginCommand.executor?.onCommand(this, pluginCommand, words[0], words.drop(1).toTypedArray()) ?: false
    }

    override fun showEntity(plugin: Plugin, entity: Entity) { shownTo += entity.uniqueId }

    override fun openWorkbench(location: Location?, force: Boolean) = open("opened crafting table", "Crafting")
    override fun openEnchanting(location: Location?, force: Boolean) = open("opened enchanting table", "Enchant")
    override fun openInventory(inventory: Inventory) =
        if (inventory === enderChest) open("opened ender chest", "Ender Chest") else open("opened inventory", "Inventory")

    private fun open(event: String, title: String): InventoryView {
        events += event
        return View(title)
    }

    private data class View(override val title: String) : InventoryView

    /** Turns the player's head and fires PlayerMoveEvent. */
    fun look(yaw: Float, pitch: Float) {
        val from = location
        at.yaw = yaw
        at.pitch = pitch
        server.fire(PlayerMoveEvent(this, from, location))
    }

    /** Looks at the shown display whose text is [text] (else the first whose text contains it); items read "[MATERIAL]". */
    fun aim(text: String) {
        val all = shown()
        val target = all.firstOrNull { it.text == text } ?: all.firstOrNull { text in it.text }
            ?: throw IllegalArgumentException("$name sees nothing that reads \"$text\"")
        look(target.yaw, target.pitch)
    }

    fun click() = server.fire(PlayerInteractEvent(this, Action.LEFT_CLICK_AIR))

    /** As a real server does: fires the event and sends the line on a chat thread, then runs on this, the main thread, the tasks handed to it. */
    fun chat(message: String) {
        var failure: Throwable? = null
        thread(name = "Chat thread") {
            try {
                val event = AsyncPlayerChatEvent(this, message)
                server.fire(event)
                if (!event.isCancelled) server.onlinePlayers.forEach { it.sendMessage("<$name> ${event.message}") }
            } catch (e: Throwable) {
                failure = e
            }
        }.join()
        failure?.let { throw it }
        server.scheduler.runHandedOver()
    }

    /** A typed command line, with or without its slash. */
    fun command(line: String) = performCommand(line.removePrefix("/"))

    fun quit() {
        server.fire(PlayerQuitEvent(this))
        server.players.remove(name)
    }

    /**
     * The live displays this player sees (visible by default, or shown to them): rows of displays at one height,
     * the rows from the top down (by their mean pitch), each row left to right (by yaw from where the player looks).
     */
    fun shown(): List<Shown> {
        val eye = eyeLocation
        val seen = world.entities.filter { !it.isDead && (it.isVisibleByDefault || it.uniqueId in shownTo) }.mapNotNull { e ->
            val text = when (e) {
                is TextDisplay -> ChatColor.stripColor(e.text ?: "")!!
                is ItemDisplay -> "[${e.itemStack?.type ?: Material.AIR}]"
                else -> return@mapNotNull null
            }
            val to = e.location
            val dx = to.x - eye.x; val dy = to.y - eye.y; val dz = to.z - eye.z
            val yaw = Math.toDegrees(atan2(-dx, dz)).toFloat() + 0f // no -0.0
            val pitch = Math.toDegrees(-atan2(dy, sqrt(dx * dx + dz * dz))).toFloat() + 0f
            Shown(text, yaw, pitch, to)
        }
        val fromLook = { s: Shown -> ((s.yaw - eye.yaw) % 360 + 540) % 360 - 180 }
        return seen.groupBy { (it.location.y * 100).roundToLong() }.values
            .sortedBy { row -> row.map { it.pitch }.average() }
            .flatMap { row -> row.sortedBy(fromLook) }
    }
}

open class StandInInventory(size: Int) : Inventory {
    protected val slots = arrayOfNulls<ItemStack>(size)
    override val contents: Array<ItemStack?> get() = Array(slots.size) { slots[it]?.clone() }

    override fun addItem(vararg items: ItemStack): HashMap<Int, ItemStack> {
        val left = HashMap<Int, ItemStack>()
        items.forEachIndexed { i, item ->
            if (item.type == Material.AIR) return@forEachIndexed
            var rest = item.amount
            for (stack in slots) if (rest > 0 && stack != null && stack.isSimilar(item) && stack.amount < MAX_STACK) {
                val n = minOf(rest, MAX_STACK - stack.amount)
                stack.amount += n; rest -= n
            }
            for (s in slots.indices) if (rest > 0 && slots[s] == null) {
                val n = minOf(rest, MAX_STACK)
                slots[s] = ItemStack(item.type, n); rest -= n
            }
            if (rest > 0) left[i] = ItemStack(item.type, rest)
        }
        return left
    }

    override fun removeItem(vararg items: ItemStack): HashMap<Int, ItemStack> {
        val missing = HashMap<Int, ItemStack>()
        items.forEachIndexed { i, item ->
            var rest = item.amount
            for (s in slots.indices) {
                val stack = slots[s] ?: continue
                if (rest == 0 || !stack.isSimilar(item)) continue
                val n = minOf(rest, stack.amount)
                stack.amount -= n; rest -= n
                if (stack.amount == 0) slots[s] = null
            }
            if (rest > 0) missing[i] = ItemStack(item.type, rest)
        }
        return missing
    }

    override fun containsAtLeast(item: ItemStack, amount: Int) =
        slots.filter { it != null && it.isSimilar(item) }.sumOf { it!!.amount } >= amount

    companion object { const val MAX_STACK = 64 }
}

/** 36 slots, and the main hand as a slot of its own (empty: AIR x 0). */
class StandInPlayerInventory : StandInInventory(36), PlayerInventory {
    override var itemInMainHand = ItemStack(Material.AIR, 0)
}
