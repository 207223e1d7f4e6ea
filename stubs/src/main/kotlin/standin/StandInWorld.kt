// Part of the stand-in server, which does only the host's part for running the plug-in: the world and its display entities.
package standin

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Display
import org.bukkit.entity.Entity
import org.bukkit.entity.ItemDisplay
import org.bukkit.entity.TextDisplay
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Transformation
import org.joml.AxisAngle4f
import org.joml.Vector3f
import java.util.UUID
import java.util.function.Consumer

class StandInWorld(override val name: String) : World {
    override val spawnLocation get() = Location(this, 0.5, 64.0, 0.5)

    /** The server's main thread, the one that made the world: as on a real server, entities are spawned and teleported on it alone. */
    private val mainThread = Thread.currentThread()

    fun checkMainThread(what: String) = check(Thread.currentThread() === mainThread) { "$what off the main thread" }

    /** Every entity spawned in this world, dead ones included until they are seen to be dead. */
    val entities = ArrayList<StandInEntity>()

    override fun <T : Entity> spawn(location: Location, clazz: Class<T>, function: Consumer<in T>): T {
        checkMainThread("spawn")
        val at = location.clone().also { it.world = this }
        val entity: StandInEntity = when (clazz) {
            TextDisplay::class.java -> StandInTextDisplay(this, at)
            ItemDisplay::class.java -> StandInItemDisplay(this, at)
            else -> throw UnsupportedOperationException("the stand-in server spawns no ${clazz.simpleName}")
        }
        val spawned = clazz.cast(entity)
        function.accept(spawned)
        entities.removeAll { it.isDead }
        entities += entity
        return spawned
    }
}

abstract class StandInEntity(override val world: StandInWorld, location: Location) : Entity {
    override open val uniqueId: UUID = UUID.randomUUID()
    protected var at = location.clone()
    override val location: Location get() = at.clone()
    override var isVisibleByDefault = true
    var isDead = false
        private set

    override fun teleport(location: Location): Boolean {
        world.checkMainThread("teleport")
        at = location.clone().also { if (it.world == null) it.world = world }
        return true
    }

    override fun remove() { isDead = true }
}

abstract class StandInDisplay(world: StandInWorld, location: Location) : StandInEntity(world, location), Display {
    override var billboard = Display.Billboard.FIXED
    override var transformation = Transformation(Vector3f(), AxisAngle4f(), Vector3f(1f, 1f, 1f), AxisAngle4f())
}

class StandInTextDisplay(world: StandInWorld, location: Location) : StandInDisplay(world, location), TextDisplay {
    override var text: String? = null
    override var lineWidth = 200
    override var alignment = TextDisplay.TextAlignment.CENTER
}

class StandInItemDisplay(world: StandInWorld, location: Location) : StandInDisplay(world, location), ItemDisplay {
    override var itemStack: ItemStack? = null
}
