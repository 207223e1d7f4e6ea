// Stand-in for the Minecraft server's API (org.bukkit), which no registry serves: only the members
// the plug-in calls, with plain behaviour. The stand-in server in package standin implements it.
package org.bukkit

import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.Recipe
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.ServicesManager
import org.bukkit.scheduler.BukkitScheduler
import java.util.UUID
import java.util.function.Consumer

enum class ChatColor(private val code: Char) {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    override fun toString() = "\u00a7$code"

    companion object {
        /**
         * Only lowercase codes are stripped here, whereas Bukkit's stripColor ignores case and
         * also strips the x code.
         */
        @JvmStatic
        fun stripColor(input: String?): String? = input?.replace(Regex("\u00a7[0-9a-fk-or]"), "")
    }
}

class Location @JvmOverloads constructor(
    var world: World?, var x: Double, var y: Double, var z: Double, var yaw: Float = 0f, var pitch: Float = 0f
) : Cloneable {
    public override fun clone(): Location = Location(world, x, y, z, yaw, pitch)

    fun add(x: Double, y: Double, z: Double): Location {
        this.x += x; this.y += y; this.z += z
        return this
    }

    val blockX get() = Math.floor(x).toInt()
    val blockY get() = Math.floor(y).toInt()
    val blockZ get() = Math.floor(z).toInt()

    /**
     * Measures across worlds without a check, whereas Bukkit's distance throws
     * IllegalArgumentException when the worlds differ or are null.
     */
    fun distance(other: Location): Double = Math.sqrt((x - other.x).let { it * it } + (y - other.y).let { it * it } + (z - other.z).let { it * it })

    /**
     * Prints the world name and coordinates to two decimals, not Bukkit's
     * Location{world=...,x=...} form.
     */
    override fun toString() = "%s %.2f %.2f %.2f".format(world?.name, x, y, z)
}

enum class Material(val isItem: Boolean = true) {
    AIR(false), STONE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_LOG, OAK_PLANKS, SAND, GLASS, OAK_SAPLING, WHEAT, STICK, COAL,
    IRON_INGOT, IRON_BLOCK, RAW_IRON, GOLD_INGOT, DIAMOND, EMERALD, REDSTONE, BOOK, PAPER, APPLE, BREAD, COOKED_BEEF, GOLDEN_APPLE,
    WOODEN_PICKAXE, IRON_PICKAXE, IRON_SWORD, DIAMOND_SWORD, BOW, ARROW, SHIELD, TORCH, CHEST, CRAFTING_TABLE, FURNACE,
    ENCHANTING_TABLE, ENDER_CHEST, ENDER_PEARL, COMPASS, CLOCK, MAP, RED_BED, OAK_DOOR, NAME_TAG, BEACON, NETHER_STAR,
    EXPERIENCE_BOTTLE, WATER_BUCKET
}

interface World {
    val name: String
    val spawnLocation: Location
    fun <T : Entity> spawn(location: Location, clazz: Class<T>, function: Consumer<in T>): T
}

interface Server {
    val onlinePlayers: Collection<Player>
    val pluginManager: PluginManager
    val scheduler: BukkitScheduler
    val servicesManager: ServicesManager
    fun getPlayer(name: String): Player?
    fun getPlayer(id: UUID): Player?
    fun getOfflinePlayer(id: UUID): OfflinePlayer
    fun getWorld(name: String): World?
    fun getRecipesFor(result: ItemStack): List<Recipe>
}
