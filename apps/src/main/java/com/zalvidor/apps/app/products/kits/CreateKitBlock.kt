/*
 * Screen for making a kit. onCreate replaces KitRepository's current kit with a blank one, and the
 * actions then edit its name, icon, contents and price, redrawing the fields after each change.
 * Save stores the kit and goes back, or shows a message when the name is blank or already taken.
 */
package com.zalvidor.apps.app.products.kits

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.KitModel
import com.zalvidor.apps.app.products.data.KitRepository
import com.zalvidor.apps.app.products.data.money
import com.zalvidor.apps.app.products.market.ShopViewController
import com.zalvidor.apps.app.products.market.readNumber
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player

class CreateKitBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val iconSelectionBlock: IconSelectionBlock,
    private val addKitContentBlock: AddKitContentBlock,
    private val kitRepository: KitRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "New kit")
    private val interactor = object : Interactor {
        // A getter, so the kit replaced in onCreate is the one edited afterwards.
        val kit get() = kitRepository.kit

        override fun onCreate(context: Context) {
            kitRepository.kit = KitModel()
            view.setActions(
                "Name" to { readChat("Type the kit's name") { kit.name = it.trim(); show() } },
                "Icon" to { open(iconSelectionBlock) },
                "Contents" to { open(addKitContentBlock) },
                "Price" to { readNumber("Type the price", view) { kit.price = it; show() } },
                "Save" to { if (kitRepository.save()) back() else view.showMessage("Type a name no kit has") }
            )
            show()
        }

        override fun onResult(bundle: Bundle) {
            bundle.getData<Material>(IconSelectionBlock.MATERIAL)?.let { kit.icon = it }
            // Redraws for any result; only a result carrying a material changes the icon.
            show()
        }

        fun show() = view.setInfo("Name: ${kit.name}\nIcon: ${kit.icon}\nPrice: ${money(kit.price)}\nItems: ${kit.items.size}")
    }

    override fun interactor() = interactor

    override fun view() = view
}
