package com.zalvidor.apps.data

import java.util.UUID
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

data class Point(val x: Int, val y: Int)

/**
 * Each player's cursor: where their view meets the screen, in screen units from its top left
 * corner. The screen stands DISTANCE blocks ahead of where they looked when the app opened.
 */
class CursorRepository @Inject constructor() {

    fun start(player: Player, origin: Location) {
        origins[player.uniqueId] = origin
        cursors[player.uniqueId] = Point(WIDTH / 2, HEIGHT / 2)
    }

    /** False when the player has no screen open. */
    fun move(player: Player, to: Location): Boolean {
        val origin = origins[player.uniqueId] ?: return false
        var yaw = (to.yaw - origin.yaw) % 360
        if (yaw > 180) yaw -= 360
        if (yaw < -180) yaw += 360
        val turn = Math.toRadians(yaw.toDouble())
        val pitch = Math.toRadians(to.pitch.toDouble())
        cursors[player.uniqueId] = if (Math.cos(turn) <= 0.01) Point(-WIDTH, -HEIGHT) else Point(
            (WIDTH / 2 + DISTANCE * Math.tan(turn) * UNITS).toInt(),
            (HEIGHT / 2 + DISTANCE * Math.tan(pitch) / Math.cos(turn) * UNITS).toInt()
        )
        return true
    }

    fun getCursor(player: Player): Point? = cursors[player.uniqueId]

    fun remove(player: Player) {
        origins.remove(player.uniqueId)
        cursors.remove(player.uniqueId)
    }

    companion object {
        // Kept here rather than per instance: the manager's and the environment's repositories
        // must see the same cursors.
        private val origins = HashMap<UUID, Location>()
        private val cursors = HashMap<UUID, Point>()

        const val WIDTH = 4000
        const val HEIGHT = 2400
        const val DISTANCE = 2.0
        const val UNITS = 1000.0
    }
}
