package com.zalvidor.apps.app.products.applications

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.ApplicationsRepository
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class ApplicationsBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val applicationsRepository: ApplicationsRepository
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "Applications", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
