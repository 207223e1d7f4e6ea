/*
 * Screen where the player answers teleport requests made to them. The view shows two parallel
 * lists in which row i is the same request, so the accept and deny callbacks share one index into
 * the list the interactor last loaded. answer checks again that requestsTo still returns the
 * request. It then either teleports the asker through PlayerTeleportRepository or reports the
 * denial, and afterwards removes the request and reloads the lists.
 */
package com.zalvidor.apps.app.products.teleport

import com.zalvidor.apps.Apps
import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.products.data.PlayerTeleportRepository
import com.zalvidor.apps.app.products.data.TeleportRepository
import com.zalvidor.apps.app.products.data.TeleportRequestModel
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin

interface TeleportResponsePresenter : Presenter {
    fun setRequests(names: List<String>, accept: (Int) -> Unit, deny: (Int) -> Unit)
}

/** A row for each request: accept on the left, deny on the right. */
class TeleportResponseViewController(player: Player, origin: Location) : NavigationViewController(player, origin), TeleportResponsePresenter {
    private lateinit var accept: ListView
    private lateinit var deny: ListView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.LIGHT_PURPLE}${ChatColor.BOLD}Requests to you", scale = 12)
        accept = addListView(Modifier().x(-300).alignTopToBottomOf(title).margins(top = 200))
        // Rows line up with the accept list because setRequests gives both lists the same number
        // of items.
        deny = addListView(Modifier().x(400).alignTopToBottomOf(title).margins(top = 200))
    }

    override fun setRequests(names: List<String>, accept: (Int) -> Unit, deny: (Int) -> Unit) {
        this.accept.setItems(names.map { "${ChatColor.GREEN}Accept $it" }, onClick = accept)
        // Deny labels leave out the name; the accept label in the same row identifies the request.
        this.deny.setItems(names.map { "${ChatColor.RED}Deny" }, onClick = deny)
        render()
    }
}

/** Accept teleports the asker to the player (unless the asker's cooldown runs) and closes the asker's app, deny drops the request. */
class TeleportResponseInteractor(
    private val presenter: TeleportResponsePresenter,
    private val player: Player,
    private val resources: Resources,
    private val teleportRepository: TeleportRepository,
    private val playerTeleportRepository: PlayerTeleportRepository
) : Interactor {
    override fun onCreate(context: Context) = show()

    private fun show() {
        val requests = teleportRepository.requestsTo(player, resources.config.teleport.expiry)
        // The callbacks capture this requests list, so a click acts on the snapshot shown, and
        // answer then checks that snapshot again.
        presenter.setRequests(requests.map { it.name }, { answer(requests[it], true) }, { answer(requests[it], false) })
    }

    private fun answer(request: TeleportRequestModel, accept: Boolean) {
        // Membership is tested with in, so it depends on TeleportRequestModel equality; an expired
        // request still falls through to the removal and reload below.
        if (request !in teleportRepository.requestsTo(player, resources.config.teleport.expiry)) presenter.showMessage("${ChatColor.RED}The request expired")
        else if (accept) {
            // An offline asker returns early, so the request stays listed and can be accepted
            // later if it has not expired by then.
            val asker = resources.server.getPlayer(request.from) ?: return presenter.showMessage("${ChatColor.RED}${request.name} is offline")
            // The code treats a result of 0 or less as a teleport that went ahead; for example 12
            // returns early, keeps the request and shows "may teleport again in 12 s".
            val left = playerTeleportRepository.teleport(asker, player)
            if (left > 0) return presenter.showMessage("${ChatColor.RED}${request.name} may teleport again in $left s")
            presenter.showMessage("${ChatColor.GREEN}${request.name} came to you")
            // Closes the asker's app, not this player's, since the asker has just been moved.
            JavaPlugin.getPlugin(Apps::class.java).appManager.close(asker)
        } else presenter.showMessage("Denied ${request.name}")
        // Reached after an expired, accepted or denied request; the offline and cooldown cases
        // returned earlier and keep the request.
        teleportRepository.remove(request)
        show()
    }
}

class TeleportResponseBlock @Inject constructor(
    player: Player,
    origin: Location,
    resources: Resources,
    teleportRepository: TeleportRepository,
    playerTeleportRepository: PlayerTeleportRepository
) : Block(player, origin) {
    private val view = TeleportResponseViewController(player, origin)
    private val interactor = TeleportResponseInteractor(view, player, resources, teleportRepository, playerTeleportRepository)

    override fun interactor() = interactor

    override fun view() = view
}
