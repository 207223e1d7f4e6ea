package com.zalvidor.apps.data

import java.util.UUID
import javax.inject.Inject
import org.bukkit.entity.Player

/** Text prompts waiting for a player's next chat line. */
class PlayerChatRepository @Inject constructor() {
    private val prompts = HashMap<UUID, (String) -> Unit>()

    fun request(player: Player, onText: (String) -> Unit) {
        prompts[player.uniqueId] = onText
    }

    /** True when the line answered a prompt, and so is not chat. */
    fun answer(player: Player, text: String): Boolean {
        val prompt = prompts.remove(player.uniqueId) ?: return false
        prompt(text)
        return true
    }

    fun cancel(player: Player) {
        prompts.remove(player.uniqueId)
    }
}
