package com.zalvidor.apps

import com.zalvidor.apps.app.views.TextView
import com.zalvidor.apps.app.views.View
import com.zalvidor.apps.data.CursorRepository
import com.zalvidor.apps.data.CursorRepository.Companion.DISTANCE
import com.zalvidor.apps.data.CursorRepository.Companion.HEIGHT
import com.zalvidor.apps.data.CursorRepository.Companion.UNITS
import com.zalvidor.apps.data.CursorRepository.Companion.WIDTH
import java.util.UUID
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Display
import org.bukkit.entity.ItemDisplay
import org.bukkit.entity.Player
import org.bukkit.entity.TextDisplay
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.util.Transformation
import org.joml.AxisAngle4f
import org.joml.Vector3f

/**
 * Shows a screen's views and the cursor to one player only, as display entities on a flat screen
 * DISTANCE blocks in front of where the player looked when the app opened.
 */
class PacketManager @Inject constructor(private val cursorRepository: CursorRepository) {
    private val cursors = HashMap<UUID, TextDisplay>()

    fun showText(player: Player, origin: Location, text: String, view: TextView): TextDisplay =
        spawn(player, origin, view.left + view.width / 2, view.top + view.height / 2, TextDisplay::class.java) {
            it.text = text
            it.lineWidth = if (view.maxWidth > 0) view.maxWidth else Int.MAX_VALUE
            it.transformation = transformation(view.scale, view.height)
            it.alignment = TextDisplay.TextAlignment.valueOf(view.alignment.name)
        }

    fun updateText(display: TextDisplay, origin: Location, text: String, view: TextView) {
        display.text = text
        display.transformation = transformation(view.scale, view.height)
        display.teleport(place(origin, view.left + view.width / 2, view.top + view.height / 2, 0.0))
    }

    fun showItem(player: Player, origin: Location, item: ItemStack, view: View): ItemDisplay =
        spawn(player, origin, view.left + view.width / 2, view.top + view.height / 2, ItemDisplay::class.java) {
            it.itemStack = item
            val scale = view.height / UNITS.toFloat()
            it.transformation = Transformation(Vector3f(), AxisAngle4f(), Vector3f(scale, scale, scale), AxisAngle4f())
        }

    /** Moves the player's cursor to where they look now, a little in front of the screen. */
    fun showCursor(player: Player, origin: Location) {
        val point = cursorRepository.getCursor(player) ?: return
        val location = place(origin, point.x, point.y, 0.05)
        cursors[player.uniqueId]?.teleport(location) ?: run {
            cursors[player.uniqueId] = spawn(player, origin, point.x, point.y, TextDisplay::class.java, 0.05) {
                it.text = "\u2316"
                it.transformation = transformation(6, 60)
            }
        }
    }

    fun hideCursor(player: Player) {
        cursors.remove(player.uniqueId)?.remove()
    }

    private fun <T : Display> spawn(player: Player, origin: Location, x: Int, y: Int, type: Class<T>, closer: Double = 0.0, setUp: (T) -> Unit): T {
        val entity = origin.world!!.spawn(place(origin, x, y, closer), type) {
            it.isVisibleByDefault = false
            it.billboard = Display.Billboard.FIXED
            setUp(it)
        }
        player.showEntity(JavaPlugin.getPlugin(Apps::class.java), entity)
        return entity
    }

    /**
     * A font pixel is a fortieth of a block at display scale 1 and scale screen units here. Text is
     * drawn above its entity's place, so it is lowered by half its height to centre it.
     */
    private fun transformation(scale: Int, height: Int): Transformation {
        val scale = scale * 40 / UNITS.toFloat()
        return Transformation(Vector3f(0f, -height / UNITS.toFloat() / 2, 0f), AxisAngle4f(), Vector3f(scale, scale, scale), AxisAngle4f())
    }

    /** Screen point (x right, y down, in 1/UNITS of a block) to a place in the world, facing the player. */
    private fun place(origin: Location, x: Int, y: Int, closer: Double): Location {
        val yaw = Math.toRadians(origin.yaw.toDouble())
        val right = (x - WIDTH / 2) / UNITS
        val down = (y - HEIGHT / 2) / UNITS
        val depth = DISTANCE - closer
        return Location(
            origin.world,
            origin.x - Math.sin(yaw) * depth - Math.cos(yaw) * right,
            origin.y - down,
            origin.z + Math.cos(yaw) * depth - Math.sin(yaw) * right,
            origin.yaw + 180f,
            0f
        )
    }
}
