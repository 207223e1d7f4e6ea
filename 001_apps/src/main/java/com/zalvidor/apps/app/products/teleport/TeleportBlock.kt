package com.zalvidor.apps.app.products.teleport

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.PlayerTeleportRepository
import com.zalvidor.apps.app.products.data.TeleportRepository
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class TeleportBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val teleportRequestBlock: TeleportRequestBlock,
    private val teleportResponseBlock: TeleportResponseBlock,
    private val teleportRepository: TeleportRepository,
    private val playerTeleportRepository: PlayerTeleportRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "Teleport", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
