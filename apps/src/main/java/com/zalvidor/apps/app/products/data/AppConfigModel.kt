/*
 * Holds the app's configurable welcome title and message, a permissions toggle and a feed list,
 * each with a default.
 */
package com.zalvidor.apps.app.products.data

import org.bukkit.ChatColor

data class AppConfigModel(
    var title: String = "${ChatColor.BOLD}Welcome to ${ChatColor.GOLD}${ChatColor.BOLD}Apps!",
    var message: String = "${ChatColor.GOLD}${ChatColor.BOLD}Apps ${ChatColor.RESET}" +
            "is an ambitious new project that is currently in beta. The goal is to provide a framework for plugin developers to " +
            "display graphical user interfaces for their plugins instead of having to rely on players memorizing dozens of commands. " +
            "I still have a lot of work to do before I achieve that goal but in the mean time, this plugin is currently a simple " +
            "demo of how these apps can work in the future. Expect plenty of new updates and features in the near future!",
    var usePermissions: Boolean = true,
    val feed: List<String> = emptyList()
)
