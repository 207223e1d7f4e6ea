/*
 * Screen for filling the kit being made. Add item opens IconSelectionBlock, and the chosen
 * material comes back through onResult. The player then types an amount, which is added to
 * KitRepository's current kit before the list is redrawn.
 */
package com.zalvidor.apps.app.products.kits

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.KitRepository
import com.zalvidor.apps.app.products.market.ShopViewController
import com.zalvidor.apps.app.products.market.readNumber
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player

class AddKitContentBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val iconSelectionBlock: IconSelectionBlock,
    private val kitRepository: KitRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "Kit contents")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            view.setActions("Add item" to { open(iconSelectionBlock) })
            show()
        }

        override fun onResult(bundle: Bundle) {
            // A result without a material changes nothing.
            val material = bundle.getData<Material>(IconSelectionBlock.MATERIAL) ?: return
            // toInt truncates, so 2.9 adds 2. merge sums with any count already there, so 16 and
            // then 8 of one material gives 24.
            readNumber("Type the amount of $material", view) { kitRepository.kit.items.merge(material, it.toInt(), Int::plus); show() }
        }

        fun show() = kitRepository.kit.items.entries.toList().let { items -> view.setItems(items, { "${it.value} x ${it.key}" }, { it.key }) {} }
    }

    override fun interactor() = interactor

    override fun view() = view
}
