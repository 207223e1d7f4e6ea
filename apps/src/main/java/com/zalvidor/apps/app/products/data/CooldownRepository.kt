package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.EnvironmentScope
import java.util.UUID
import javax.inject.Inject

/** When each player may use each kind of teleport again. */
@EnvironmentScope
class CooldownRepository @Inject constructor() {
    private val until = HashMap<Pair<UUID, String>, Long>()

    /** Seconds left before the player may use kind again; 0 when they may. */
    fun remaining(player: UUID, kind: String): Long =
        maxOf(0, ((until[player to kind] ?: 0) - System.currentTimeMillis() + 999) / 1000)

    fun start(player: UUID, kind: String, seconds: Int) {
        until[player to kind] = System.currentTimeMillis() + seconds * 1000L
    }

    /** Runs action and starts the cooldown unless one still runs; returns the seconds left of it, 0 when action ran. */
    fun use(player: UUID, kind: String, seconds: Int, action: () -> Unit): Long = remaining(player, kind).also {
        if (it > 0) return it
        action()
        start(player, kind, seconds)
    }
}
