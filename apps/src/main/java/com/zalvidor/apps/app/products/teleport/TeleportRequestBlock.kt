/*
 * Screen for asking another player to let you teleport to them. The interactor fetches the other
 * players once in onCreate and hands their names to the view's list; a click index maps back into
 * that same snapshot. A click tries to add a request to TeleportRepository with the configured
 * expiry. Only when add returns true is the target notified and a success message shown; otherwise
 * the asker is told they already asked.
 */
package com.zalvidor.apps.app.products.teleport

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.products.data.NotificationManager
import com.zalvidor.apps.app.products.data.PlayerTeleportRepository
import com.zalvidor.apps.app.products.data.TeleportRepository
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

interface TeleportRequestPresenter : Presenter {
    fun setPlayers(names: List<String>, listener: (Int) -> Unit)
}

class TeleportRequestViewController(player: Player, origin: Location) : NavigationViewController(player, origin), TeleportRequestPresenter {
    private lateinit var list: ListView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.LIGHT_PURPLE}${ChatColor.BOLD}Ask to teleport", scale = 12)
        list = addListView(Modifier().alignTopToBottomOf(title).margins(top = 200))
    }

    override fun setPlayers(names: List<String>, listener: (Int) -> Unit) {
        // setItems hides and replaces the previous rows, so each call shows a fresh list.
        list.setItems(names, onClick = listener)
        render()
    }
}

/** A click on an online player asks to go to them, once, and tells them. */
class TeleportRequestInteractor(
    private val presenter: TeleportRequestPresenter,
    private val player: Player,
    private val teleportRepository: TeleportRepository,
    private val playerTeleportRepository: PlayerTeleportRepository,
    private val notificationManager: NotificationManager
) : Interactor {
    override fun onCreate(context: Context) {
        // This is a snapshot: players who join later don't appear, and one who has left can still
        // be clicked, because the click index is looked up in this list.
        val players = playerTeleportRepository.otherPlayers(player)
        presenter.setPlayers(players.map { it.name }) {
            val target = players[it]
            // When add returns false, the target gets no notification and only the asker sees a
            // message.
            if (teleportRepository.add(player, target, playerTeleportRepository.expiry)) {
                notificationManager.notify(target, "${player.name} asks to teleport to you (/apps, Teleport)")
                presenter.showMessage("${ChatColor.GREEN}Asked ${target.name}")
            } else presenter.showMessage("${ChatColor.RED}You already asked ${target.name}")
        }
    }
}

class TeleportRequestBlock @Inject constructor(
    player: Player,
    origin: Location,
    teleportRepository: TeleportRepository,
    playerTeleportRepository: PlayerTeleportRepository,
    notificationManager: NotificationManager
) : Block(player, origin) {
    private val view = TeleportRequestViewController(player, origin)
    private val interactor = TeleportRequestInteractor(view, player, teleportRepository, playerTeleportRepository, notificationManager)

    override fun interactor() = interactor

    override fun view() = view
}
