/*
 * Screen for adding a warp. It reuses the generic place-adding view and interactor, passes them
 * the string warp, uses WarpsRepository to store the result and uses IconSelectionBlock to pick
 * its icon.
 */
package com.zalvidor.apps.app.products.warps

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.WarpsRepository
import com.zalvidor.apps.app.products.places.AddPlaceInteractor
import com.zalvidor.apps.app.products.places.AddPlaceViewController
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class AddWarpsBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val iconSelectionBlock: IconSelectionBlock,
    private val warpsRepository: WarpsRepository
) : Block(player, origin) {
    private val view = AddPlaceViewController(player, origin, "warp")
    private val interactor = AddPlaceInteractor(view, player, iconSelectionBlock, warpsRepository, "warp")

    override fun interactor() = interactor

    override fun view() = view
}
