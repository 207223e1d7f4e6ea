package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.entity.Player

/** Tells a player in chat that something waits for them in the apps. */
@EnvironmentScope
class NotificationManager @Inject constructor() {
    fun notify(player: Player, message: String) = player.sendMessage("${ChatColor.AQUA}[Apps] ${ChatColor.WHITE}$message")
}
