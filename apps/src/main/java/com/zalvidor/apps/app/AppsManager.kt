/*
 * Keeps at most one app per player, keyed by UUID. Opening closes any earlier app before starting
 * a new one. Clicks and moves go to the player's app if there is one. Closing tears down the app,
 * its cursor state and any pending chat prompt.
 */
package com.zalvidor.apps.app

import com.zalvidor.apps.app.products.DefaultApp
import com.zalvidor.apps.app.products.DefaultEnvironment
import com.zalvidor.apps.data.CursorRepository
import com.zalvidor.apps.data.PlayerChatRepository
import java.util.UUID
import javax.inject.Inject
import org.bukkit.entity.Player

/** Opens, finds and closes each player's app. */
class AppsManager @Inject constructor(
    val cursorRepository: CursorRepository,
    val playerChatRepository: PlayerChatRepository,
    val resources: Resources
) {
    lateinit var environment: DefaultEnvironment
    private val apps = HashMap<UUID, DefaultApp>()

    fun open(player: Player, v2: Boolean) {
        close(player)
        val app = DefaultApp(environment, player, this)
        apps[player.uniqueId] = app
        app.start(v2)
    }

    fun getApp(player: Player): DefaultApp? = apps[player.uniqueId]

    /**
     * Returns true only when the player has an app, and the event handler then cancels the
     * interact event.
     */
    fun click(player: Player): Boolean {
        val app = apps[player.uniqueId] ?: return false
        app.click()
        return true
    }

    fun move(player: Player) {
        apps[player.uniqueId]?.move()
    }

    fun close(player: Player) {
        apps.remove(player.uniqueId)?.destroy()
        cursorRepository.remove(player)
        playerChatRepository.cancel(player)
    }

    /**
     * The values are copied first because close removes entries from apps, and iterating the live
     * map while removing would throw.
     */
    fun closeAll() = apps.values.toList().forEach { close(it.player) }
}
