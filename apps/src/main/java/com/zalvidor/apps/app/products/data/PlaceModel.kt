package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.entity.Player

/** A saved home or warp. */
data class PlaceModel(val name: String, val icon: Material, val world: String, val x: Double, val y: Double, val z: Double, val yaw: Float, val pitch: Float) {
    constructor(name: String, icon: Material, at: Location) : this(name, icon, at.world!!.name, at.x, at.y, at.z, at.yaw, at.pitch)

    fun location(server: Server) = Location(server.getWorld(world), x, y, z, yaw, pitch)
}

data class PlaceListModel(val places: MutableList<PlaceModel> = mutableListOf())

/** Places saved in folder/file(player).json; teleporting to one starts the player's cooldown named folder. */
abstract class PlacesRepository(private val resources: Resources, private val cooldownRepository: CooldownRepository, private val folder: String) {
    private val configFactory = ConfigFactory(resources)

    abstract fun file(player: Player): String

    abstract fun cooldown(): Int

    open fun most() = Int.MAX_VALUE

    private fun load(player: Player) = configFactory.generateFile(folder, file(player), PlaceListModel::class.java) { PlaceListModel() }

    fun places(player: Player): List<PlaceModel> = load(player).places

    /** Why no place may be added under name, or null. */
    fun refusal(player: Player, name: String) = places(player).let { places ->
        when {
            name.isEmpty() -> "The name is empty"
            places.any { it.name.equals(name, true) } -> "$name is taken"
            places.size >= most() -> "You may have ${most()} ${folder.lowercase()} at most"
            else -> null
        }
    }

    fun add(player: Player, name: String, icon: Material) = load(player).let {
        it.places += PlaceModel(name, icon, player.location)
        configFactory.saveFile(folder, file(player), it)
    }

    /** The seconds the player must still wait, or 0 once they are there. */
    fun teleport(player: Player, place: PlaceModel): Long =
        cooldownRepository.use(player.uniqueId, folder, cooldown()) { player.teleport(place.location(resources.server)) }
}
