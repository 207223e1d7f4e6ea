/*
 * Passes Bukkit events and the apps command on to the repositories. A move reaches the app only
 * when the cursor repository reports one. Interact and chat events are cancelled when their
 * repository reports them handled, so the world does not also act on the click or show the typed
 * answer.
 */
package com.zalvidor.apps

import com.zalvidor.apps.data.CommandRepository
import com.zalvidor.apps.data.CursorRepository
import com.zalvidor.apps.data.PlayerChatRepository
import com.zalvidor.apps.data.PlayerEventRepository
import javax.inject.Inject
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.AsyncPlayerChatEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.event.player.PlayerQuitEvent

/** The plug-in's listener and command executor: hands each event to the repository that routes it. */
class EventHandlerFactory @Inject constructor(
    private val commandRepository: CommandRepository,
    private val cursorRepository: CursorRepository,
    private val playerChatRepository: PlayerChatRepository,
    private val playerEventRepository: PlayerEventRepository
) : Listener, CommandExecutor {

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>) =
        commandRepository.onCommand(sender, command.name, args)

    @EventHandler
    fun onMove(event: PlayerMoveEvent) {
        // When move returns false the app hears nothing and the event goes on unchanged.
        if (cursorRepository.move(event.player, event.to)) playerEventRepository.onMove(event.player)
    }

    @EventHandler
    fun onInteract(event: PlayerInteractEvent) {
        if (playerEventRepository.onClick(event.player)) event.isCancelled = true
    }

    @EventHandler
    fun onChat(event: AsyncPlayerChatEvent) {
        // AsyncPlayerChatEvent may be fired off the main server thread, so answer can run there
        // too.
        if (playerChatRepository.answer(event.player, event.message)) event.isCancelled = true
    }

    @EventHandler
    fun onQuit(event: PlayerQuitEvent) {
        playerEventRepository.onQuit(event.player)
    }
}
