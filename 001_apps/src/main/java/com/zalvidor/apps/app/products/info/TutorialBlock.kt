package com.zalvidor.apps.app.products.info

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.data.CursorRepository
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class TutorialBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val cursorRepository: CursorRepository
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "Tutorial", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
