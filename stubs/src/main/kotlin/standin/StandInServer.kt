// Part of the stand-in server, which does only the host's part for running the plug-in: the server, its console and main().
package standin

import net.milkbowl.vault.economy.Economy
import org.bukkit.ChatColor
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.Server
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.inventory.FurnaceRecipe
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.Recipe
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.inventory.ShapelessRecipe
import org.bukkit.plugin.java.JavaPlugin
import java.io.File
import java.net.URL
import java.net.URLClassLoader
import java.util.Locale
import java.util.UUID

class StandInServer(val folder: File) : Server {
    val world = StandInWorld("world")
    val economy = StandInEconomy()
    override val pluginManager = StandInPluginManager()
    override val scheduler = StandInScheduler()
    override val servicesManager = StandInServicesManager().apply { register(Economy::class.java, economy) }

    /** The loaded plug-ins by their plugin.yml name, in load order. */
    val plugins = LinkedHashMap<String, JavaPlugin>()
    internal val players = LinkedHashMap<String, StandInPlayer>()
    override val onlinePlayers: Collection<Player> get() = players.values.toList()

    /**
     * Needs the whole name, ignoring case, whereas Bukkit's getPlayer(String) also accepts a name
     * prefix when no exact match is online.
     */
    override fun getPlayer(name: String): Player? = players.values.firstOrNull { it.name.equals(name, ignoreCase = true) }
    override fun getPlayer(id: UUID): Player? = players.values.firstOrNull { it.uniqueId == id }

    /** Everyone who has joined, online or not, by id. */
    private val known = HashMap<UUID, StandInPlayer>()
    override fun getOfflinePlayer(id: UUID): OfflinePlayer = known[id] ?: object : OfflinePlayer {
        override val name: String? = null
        override val uniqueId = id
    }
    override fun getWorld(name: String) = world.takeIf { it.name == name }

    /** Crafting recipes and others, as a real server has: iron ingots are smelted as well as crafted. */
    override fun getRecipesFor(result: ItemStack): List<Recipe> = listOf(
        FurnaceRecipe(ItemStack(Material.IRON_INGOT), Material.RAW_IRON),
        ShapelessRecipe(ItemStack(Material.IRON_INGOT, 9), listOf(ItemStack(Material.IRON_BLOCK))),
        ShapedRecipe(ItemStack(Material.STICK, 4), arrayOf("P", "P"), mapOf('P' to ItemStack(Material.OAK_PLANKS))),
        ShapedRecipe(ItemStack(Material.CRAFTING_TABLE), arrayOf("PP", "PP"), mapOf('P' to ItemStack(Material.OAK_PLANKS))),
        ShapedRecipe(ItemStack(Material.TORCH, 4), arrayOf("C", "S"), mapOf('C' to ItemStack(Material.COAL), 'S' to ItemStack(Material.STICK))),
        ShapedRecipe(ItemStack(Material.IRON_PICKAXE), arrayOf("III", " S ", " S "),
            mapOf('I' to ItemStack(Material.IRON_INGOT), 'S' to ItemStack(Material.STICK))),
        ShapelessRecipe(ItemStack(Material.OAK_PLANKS, 4), listOf(ItemStack(Material.OAK_LOG))),
    ).filter { it.result.type == result.type }

    /** Reads plugin.yml through [classLoader], makes its main class, gives it its data folder and commands, and enables it. */
    fun load(classLoader: ClassLoader): JavaPlugin {
        val yml = classLoader.getResourceAsStream("plugin.yml")?.bufferedReader()?.use { it.readLines() }
            ?: throw IllegalArgumentException("no plugin.yml in $classLoader")
        // plugin.yml is read line by line, not as YAML. Only top-level values and the first
        // indented keys under commands count, so anything else Bukkit reads from the file (depend,
        // permissions, aliases) is ignored.
        val top = HashMap<String, String>()
        val commands = ArrayList<String>()
        var section = ""
        var commandIndent = -1
        for (line in yml) {
            if (line.isBlank() || line.trim().startsWith("#")) continue
            val indent = line.length - line.trimStart().length
            val key = line.substringBefore(':').trim()
            if (indent == 0) {
                section = key
                top[key] = line.substringAfter(':', "").trim().trim('"', '\'')
            } else if (section == "commands") {
                if (commandIndent < 0) commandIndent = indent
                if (indent == commandIndent) commands += key
            }
        }
        val name = top["name"]?.ifEmpty { null } ?: throw IllegalArgumentException("plugin.yml has no name")
        val main = top["main"]?.ifEmpty { null } ?: throw IllegalArgumentException("plugin.yml of $name has no main")
        val plugin = Class.forName(main, true, classLoader).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.init(this, File(folder, "plugins/$name"), commands)
        plugin.dataFolder.mkdirs()
        plugin.onEnable()
        plugins[name] = plugin
        return plugin
    }

    /** Loads every folder/plugins/ *.jar, each with a class loader of its own (its own plugin.yml first). */
    fun loadPlugins() {
        val jars = File(folder, "plugins").listFiles { f -> f.isFile && f.name.endsWith(".jar") } ?: return
        for (jar in jars.sorted()) load(object : URLClassLoader(arrayOf(jar.toURI().toURL()), StandInServer::class.java.classLoader) {
            override fun getResource(name: String): URL? = findResource(name) ?: super.getResource(name)
        })
    }

    /**
     * Disables in load order, whereas Bukkit's plugin manager disables plug-ins in reverse order.
     */
    fun disable() = plugins.values.forEach { it.onDisable() }

    /**
     * Fires no join event, whereas a real server fires PlayerJoinEvent when a player joins.
     */
    fun join(name: String, op: Boolean = false, vararg permissions: String): StandInPlayer {
        check(name !in players) { "$name is online already" }
        return StandInPlayer(this, name, op, permissions.toSet()).also { players[name] = it; known[it.uniqueId] = it }
    }

    fun tick(n: Int = 1) = scheduler.tick(n)

    internal fun fire(event: Event) = pluginManager.fire(event)

    // ---- the console ----

    private class ConsoleError(message: String) : Exception(message)
    private class Printed(var messages: Int = 0, var events: Int = 0, var screen: List<String> = emptyList())
    private val printed = LinkedHashMap<StandInPlayer, Printed>()

    /** Usage and least number of words of each console command. */
    private val usage = linkedMapOf(
        "join" to ("join <name> [op] [permission ...]" to 2), "quit" to ("quit <name>" to 2),
        "chat" to ("chat <name> <message...>" to 3), "cmd" to ("cmd <name> <command line without slash...>" to 3),
        "look" to ("look <name> <yaw> <pitch>" to 4), "aim" to ("aim <name> <text...>   (looks at the display that reads it)" to 3),
        "click" to ("click <name>" to 2), "hold" to ("hold <name> <MATERIAL> [amount]   (item in main hand)" to 3),
        "give" to ("give <name> <MATERIAL> <amount>   (into the inventory)" to 4), "money" to ("money <name> <amount>   (deposit)" to 3),
        "tp" to ("tp <name> <x> <y> <z>   (moves, no event)" to 5), "tick" to ("tick [n]" to 1),
        "show" to ("show <name>   (the whole screen)" to 2), "inv" to ("inv <name>   (inventory and balance)" to 2),
        "help" to ("help" to 1), "stop" to ("stop   (ends the server)" to 1),
    )

    /** Runs one console line; returns what it printed, then for each player what changed for them since the last line. */
    fun run(line: String): String {
        val out = StringBuilder()
        val say = { s: String -> out.append(s).append('\n'); Unit }
        try {
            console(line.trim(), say)
        } catch (e: ConsoleError) {
            say("error: ${e.message}")
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: Throwable) {
            say("error: $e" + (e.stackTrace.firstOrNull()?.let { " at $it" } ?: ""))
        }
        report(say)
        return out.toString()
    }

    private fun console(line: String, say: (String) -> Unit) {
        val words = line.split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return
        val (use, least) = usage[words[0]] ?: throw ConsoleError("unknown command ${words[0]} (type help)")
        if (words.size < least) throw ConsoleError("usage: $use")
        fun rest(k: Int) = line.split(Regex("\\s+"), k + 1)[k]
        fun number(i: Int) = words[i].toDoubleOrNull() ?: throw ConsoleError("not a number: ${words[i]}")
        fun material(i: Int) = Material.entries.firstOrNull { it.name == words[i].uppercase() } ?: throw ConsoleError("no material ${words[i]}")
        val p by lazy { players[words[1]] ?: throw ConsoleError("no player ${words[1]} is online") }
        when (words[0]) {
            "join" -> {
                if (words[1] in players) throw ConsoleError("${words[1]} is online already")
                val op = words.getOrNull(2) == "op"
                join(words[1], op, *words.drop(if (op) 3 else 2).toTypedArray())
                say("${words[1]} joined" + if (op) " as op" else "")
            }
            "quit" -> { p.quit(); say("${p.name} left") }
            "chat" -> p.chat(rest(2))
            "cmd" -> p.command(rest(2))
            "look" -> { val (yaw, pitch) = number(2) to number(3); p.look(yaw.toFloat(), pitch.toFloat()) }
            "aim" -> {
                if (p.shown().none { rest(2) in it.text }) throw ConsoleError("${p.name} sees nothing that reads \"${rest(2)}\"")
                p.aim(rest(2))
                p.location.let { say("[${p.name}] looks at %.1f %.1f".format(Locale.ROOT, it.yaw + 0f, it.pitch + 0f)) }
            }
            "click" -> p.click()
            "hold" -> {
                val item = ItemStack(material(2), if (words.size > 3) number(3).toInt() else 1)
                p.inventory.itemInMainHand = item
                say("[${p.name}] holds ${item.amount} x ${item.type}")
            }
            "give" -> {
                val (item, amount) = material(2) to number(3).toInt()
                val left = p.inventory.addItem(ItemStack(item, amount))[0]?.amount ?: 0
                say("[${p.name}] got ${amount - left} x $item" + if (left > 0) " ($left did not fit)" else "")
            }
            "money" -> p.let { economy.depositPlayer(it, number(2)); say("[${it.name}] balance %.2f".format(Locale.ROOT, economy.getBalance(it))) }
            "tp" -> { val (x, y, z) = listOf(number(2), number(3), number(4)); p.moveTo(x, y, z); say("[${p.name}] is at ${p.location}") }
            "tick" -> { tick(if (words.size > 1) number(1).toInt() else 1); say("tick ${scheduler.now}") }
            "show" -> printScreen(p, say)
            "inv" -> {
                val list = { inv: Array<ItemStack?> -> inv.filterNotNull().joinToString { "${it.amount} x ${it.type}" }.ifEmpty { "(empty)" } }
                say("[${p.name}] hand: ${list(arrayOf(p.inventory.itemInMainHand))}")
                say("[${p.name}] inventory: ${list(p.inventory.contents)}")
                say("[${p.name}] ender chest: ${list(p.enderChest.contents)}")
                say("[${p.name}] balance: %.2f".format(Locale.ROOT, economy.getBalance(p)))
            }
            "help" -> usage.values.forEach { say("  " + it.first) }
            "stop" -> say("stop ends the server only at its console")
        }
    }

    private fun report(say: (String) -> Unit) {
        for (p in (printed.keys + players.values).distinct()) {
            val seen = printed.getOrPut(p) { Printed() }
            for (m in p.messages.drop(seen.messages)) ChatColor.stripColor(m)!!.lines().forEach { say("[${p.name}] chat: $it") }
            for (e in p.events.drop(seen.events)) say("[${p.name}] $e")
            seen.messages = p.messages.size
            seen.events = p.events.size
            if (screenOf(p) != seen.screen) printScreen(p, say)
        }
        printed.keys.retainAll(players.values.toSet())
    }

    private fun screenOf(p: StandInPlayer) = p.shown().map { "${it.text} @ ${it.location}" }

    private fun printScreen(p: StandInPlayer, say: (String) -> Unit) {
        val shown = p.shown()
        printed.getOrPut(p) { Printed() }.screen = screenOf(p)
        if (shown.isEmpty()) return say("[${p.name}] screen: (nothing)")
        say("[${p.name}] screen:")
        shown.forEach { say("[%s] %7.1f %6.1f  %s".format(Locale.ROOT, p.name, it.yaw, it.pitch, it.text.replace("\n", " / "))) }
    }
}

fun main(args: Array<String>) {
    val server = StandInServer(File(args.getOrNull(0) ?: "."))
    server.loadPlugins()
    println("Stand-in server in ${server.folder.absoluteFile.normalize()}, plug-ins: ${server.plugins.keys.joinToString().ifEmpty { "none" }}.")
    println("Type help for the commands, stop to end.")
    while (true) {
        val line = readLine() ?: break
        if (line.trim() == "stop") break
        print(server.run(line))
        System.out.flush()
    }
    server.disable()
}
