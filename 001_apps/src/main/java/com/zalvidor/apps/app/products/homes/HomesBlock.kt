package com.zalvidor.apps.app.products.homes

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.HomesRepository
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class HomesBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val addHomeBlock: AddHomeBlock,
    private val homesRepository: HomesRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "Homes", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
