package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.EnvironmentScope
import java.util.UUID
import javax.inject.Inject
import org.bukkit.entity.Player

/** from (named name) asks to go to to; time in milliseconds. */
data class TeleportRequestModel(val from: UUID, val name: String, val to: UUID, val time: Long)

/** The open teleport requests of the whole server. */
@EnvironmentScope
class TeleportRepository @Inject constructor() {
    private val requests = mutableListOf<TeleportRequestModel>()

    /** The requests made within the last expiry seconds; the older ones are dropped. */
    private fun requests(expiry: Int): List<TeleportRequestModel> {
        val now = System.currentTimeMillis()
        requests.removeIf { now - it.time >= expiry * 1000L }
        return requests
    }

    fun requestsTo(player: Player, expiry: Int) = requests(expiry).filter { it.to == player.uniqueId }

    /** false when from already has an open request to to. */
    fun add(from: Player, to: Player, expiry: Int) = requests(expiry).none { it.from == from.uniqueId && it.to == to.uniqueId } &&
        requests.add(TeleportRequestModel(from.uniqueId, from.name, to.uniqueId, System.currentTimeMillis()))

    fun remove(request: TeleportRequestModel) = requests.remove(request)
}
