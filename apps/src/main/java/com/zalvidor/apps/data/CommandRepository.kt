/*
 * Routes the apps command to a handler that is set at start-up; until setAppsCommand is called,
 * the command is accepted but does nothing.
 */
package com.zalvidor.apps.data

import javax.inject.Inject
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

/** /apps opens the landing screen, /apps v2 the second landing screen. */
class CommandRepository @Inject constructor() {
    private var openApps: (Player, Boolean) -> Unit = { _, _ -> }

    fun setAppsCommand(open: (player: Player, v2: Boolean) -> Unit) {
        openApps = open
    }

    fun onCommand(sender: CommandSender, name: String, args: Array<String>): Boolean {
        // Other commands and non-player senders return false, leaving them to the server; /apps
        // with no arguments passes v2 = false.
        if (name != "apps" || sender !is Player) return false
        openApps(sender, args.firstOrNull() == "v2")
        return true
    }
}
