// Stand-in for the Minecraft server's command API (org.bukkit.command): only the members the plug-in calls.
package org.bukkit.command

interface CommandSender {
    val name: String
    val isOp: Boolean
    fun hasPermission(name: String): Boolean
    fun sendMessage(message: String)
}

open class Command(val name: String)

fun interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class PluginCommand(name: String) : Command(name) {
    var executor: CommandExecutor? = null
}
