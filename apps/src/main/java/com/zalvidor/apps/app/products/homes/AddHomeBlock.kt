/*
 * Screen for saving a new home: an AddPlaceViewController paired with an AddPlaceInteractor that
 * uses HomesRepository and can open IconSelectionBlock, both labelled home.
 */
package com.zalvidor.apps.app.products.homes

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.HomesRepository
import com.zalvidor.apps.app.products.places.AddPlaceInteractor
import com.zalvidor.apps.app.products.places.AddPlaceViewController
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class AddHomeBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val iconSelectionBlock: IconSelectionBlock,
    private val homesRepository: HomesRepository
) : Block(player, origin) {
    private val view = AddPlaceViewController(player, origin, "home")
    /**
     * The interactor receives the view it drives. Both are built with the block, so each
     * AddHomeBlock owns one pair.
     */
    private val interactor = AddPlaceInteractor(view, player, iconSelectionBlock, homesRepository, "home")

    override fun interactor() = interactor

    override fun view() = view
}
