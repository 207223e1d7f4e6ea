/*
 * Edits the offer held in orderRepository.offer, which MyOffersBlock sets before it opens this
 * screen. Change price reads a number from chat and passes it to changePrice. Withdraw calls
 * withdraw and goes back straight away.
 */
package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.OrderRepository
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class OfferEditorBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val iconSelectionBlock: IconSelectionBlock,
    private val orderRepository: OrderRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "Edit offer")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            // Reads orderRepository.offer on every call, so the info shows the offer's label as it
            // stands after a price change.
            val show = { view.setInfo(orderRepository.offer.label()) }
            view.setActions(
                "Change price" to { readNumber("Type the new price", view) { orderRepository.changePrice(it); show() } },
                "Withdraw" to { orderRepository.withdraw(player); back() }
            )
            show()
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
