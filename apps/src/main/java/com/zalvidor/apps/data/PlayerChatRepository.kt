package com.zalvidor.apps.data

import com.zalvidor.apps.Apps
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin

/** Text prompts waiting for a player's next chat line. */
class PlayerChatRepository @Inject constructor() {
    private val prompts = ConcurrentHashMap<UUID, (String) -> Unit>()

    fun request(player: Player, onText: (String) -> Unit) {
        prompts[player.uniqueId] = onText
    }

    /** True when the line answered a prompt, and so is not chat. Called on the chat thread: the prompt runs on the main thread. */
    fun answer(player: Player, text: String): Boolean {
        val prompt = prompts.remove(player.uniqueId) ?: return false
        val plugin = JavaPlugin.getPlugin(Apps::class.java)
        plugin.server.scheduler.runTask(plugin, Runnable { prompt(text) })
        return true
    }

    fun cancel(player: Player) {
        prompts.remove(player.uniqueId)
    }
}
