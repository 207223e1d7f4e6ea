/*
 * Main teleport screen: it shows how many requests are waiting for the player and has two buttons
 * that open the request and response blocks. TeleportBlock owns one view and one interactor and
 * logs an impression each time it is created. The interactor gets the count from
 * TeleportRepository.requestsTo, using the expiry from PlayerTeleportRepository. It refreshes the
 * count in onCreate and again whenever a child block returns through onResult, so the number
 * reflects answers given on the response screen.
 */
package com.zalvidor.apps.app.products.teleport

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.data.PlayerTeleportRepository
import com.zalvidor.apps.app.products.data.TeleportRepository
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

interface TeleportPresenter : Presenter {
    fun setWaiting(count: Int)
    fun setListeners(request: () -> Unit, response: () -> Unit)
}

class TeleportViewController(player: Player, origin: Location) : NavigationViewController(player, origin), TeleportPresenter {
    private lateinit var waiting: TextView
    private lateinit var request: ButtonView
    private lateinit var response: ButtonView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.LIGHT_PURPLE}${ChatColor.BOLD}Teleport", scale = 12)
        // Empty until setWaiting is first called from the interactor's onCreate.
        waiting = addTextView(Modifier().alignTopToBottomOf(title).margins(top = 100), "", scale = 6)
        request = addButtonView(Modifier().alignTopToBottomOf(waiting).margins(top = 250), "Ask to teleport")
        response = addButtonView(Modifier().alignTopToBottomOf(request).margins(top = 60), "Requests to you")
    }

    override fun setWaiting(count: Int) {
        waiting.text = "Requests waiting for you: $count"
        render()
    }

    /**
     * ButtonView.addListener appends, so every call adds another handler to each button rather
     * than replacing the old one.
     */
    override fun setListeners(request: () -> Unit, response: () -> Unit) {
        this.request.addListener(request)
        this.response.addListener(response)
    }
}

/** Counts the requests waiting for the player and opens the request and response screens. */
class TeleportInteractor(
    private val presenter: TeleportPresenter,
    private val player: Player,
    private val request: TeleportRequestBlock,
    private val response: TeleportResponseBlock,
    private val teleportRepository: TeleportRepository,
    private val playerTeleportRepository: PlayerTeleportRepository
) : Interactor {
    override fun onCreate(context: Context) {
        showWaiting()
        presenter.setListeners({ context.open(request) }, { context.open(response) })
    }

    /**
     * Runs when a child block returns; recounting here picks up requests that were answered or
     * removed on the response screen.
     */
    override fun onResult(bundle: Bundle) = showWaiting()

    private fun showWaiting() = presenter.setWaiting(teleportRepository.requestsTo(player, playerTeleportRepository.expiry).size)
}

class TeleportBlock @Inject constructor(
    player: Player,
    origin: Location,
    teleportRequestBlock: TeleportRequestBlock,
    teleportResponseBlock: TeleportResponseBlock,
    teleportRepository: TeleportRepository,
    playerTeleportRepository: PlayerTeleportRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = TeleportViewController(player, origin)
    private val interactor = TeleportInteractor(view, player, teleportRequestBlock, teleportResponseBlock, teleportRepository, playerTeleportRepository)

    override fun interactor() = interactor

    override fun view() = view

    override fun onCreate(child: Boolean) {
        super.onCreate(child)
        // Logged on every onCreate, whatever the value of child.
        analyticsRepository.log(Impression("Teleport"))
    }
}
