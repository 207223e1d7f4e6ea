// Stand-in for the Minecraft server's plug-in API (org.bukkit.plugin): only the members the plug-in
// calls. The stand-in server in package standin implements the managers.
package org.bukkit.plugin

import org.bukkit.Server
import org.bukkit.event.Listener

interface Plugin {
    val server: Server
}

interface PluginManager {
    fun registerEvents(listener: Listener, plugin: Plugin)
}

class RegisteredServiceProvider<T>(val service: Class<T>, val provider: T)

interface ServicesManager {
    fun <T> getRegistration(service: Class<T>): RegisteredServiceProvider<T>?
}
