/*
 * Starts the plug-in: on enable it builds the Dagger graph, registers one object as both event
 * listener and executor of the apps command, and routes the command and the player-event callbacks
 * to the apps manager. On disable every open app is closed.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.AppsManager
import com.zalvidor.apps.app.products.DefaultEnvironment
import com.zalvidor.apps.data.CommandRepository
import com.zalvidor.apps.data.CursorRepository
import com.zalvidor.apps.data.PlayerEventRepository
import com.zalvidor.apps.data.dagger.DaggerManagerComponent
import javax.inject.Inject
import org.bukkit.plugin.java.JavaPlugin

class Apps : JavaPlugin() {
    @Inject lateinit var eventHandler: EventHandlerFactory
    @Inject lateinit var appManager: AppsManager
    @Inject lateinit var commandRepository: CommandRepository
    @Inject lateinit var cursorRepository: CursorRepository
    @Inject lateinit var playerEventRepository: PlayerEventRepository
    @Inject lateinit var packetManager: PacketManager

    override fun onEnable() {
        // Injection has to run first, because every lateinit field is read on the lines after it
        // and reading an unset one would throw.
        DaggerManagerComponent.builder().plugin(this).build().inject(this)
        server.pluginManager.registerEvents(eventHandler, this)
        getCommand("apps")?.executor = eventHandler
        commandRepository.setAppsCommand(appManager::open)
        playerEventRepository.onClick = appManager::click
        playerEventRepository.onMove = appManager::move
        playerEventRepository.onQuit = appManager::close
        // The environment is set after injection, because it is built from the manager's
        // resources.
        appManager.environment = DefaultEnvironment(appManager.resources)
    }

    override fun onDisable() {
        appManager.closeAll()
    }
}
