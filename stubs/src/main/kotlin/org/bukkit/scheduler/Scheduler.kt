// Stand-in for the Minecraft server's scheduler API (org.bukkit.scheduler): only the members the plug-in calls.
package org.bukkit.scheduler

import org.bukkit.plugin.Plugin

interface BukkitTask {
    fun cancel()
}

interface BukkitScheduler {
    fun runTask(plugin: Plugin, task: Runnable): BukkitTask
    fun runTaskTimer(plugin: Plugin, task: Runnable, delay: Long, period: Long): BukkitTask
}
