// Stand-in for the Minecraft server's JavaPlugin (org.bukkit.plugin.java): the members the plug-in
// calls, set up by the stand-in server when it loads the plug-in.
package org.bukkit.plugin.java

import org.bukkit.Server
import org.bukkit.command.PluginCommand
import org.bukkit.plugin.Plugin
import java.io.File

abstract class JavaPlugin : Plugin {
    final override lateinit var server: Server
        private set
    lateinit var dataFolder: File
        private set
    private val commands = HashMap<String, PluginCommand>()

    internal fun init(server: Server, dataFolder: File, commandNames: List<String>) {
        this.server = server
        this.dataFolder = dataFolder
        commandNames.forEach { commands[it] = PluginCommand(it) }
        loaded[javaClass] = this
    }

    internal fun commands(): Map<String, PluginCommand> = commands

    fun getCommand(name: String): PluginCommand? = commands[name]

    open fun onEnable() {}

    open fun onDisable() {}

    companion object {
        private val loaded = HashMap<Class<*>, JavaPlugin>()

        @JvmStatic
        fun <T : JavaPlugin> getPlugin(clazz: Class<T>): T = clazz.cast(loaded[clazz])
    }
}
