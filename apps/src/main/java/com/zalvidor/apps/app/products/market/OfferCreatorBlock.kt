/*
 * Builds a new offer in orderRepository.offer, one field per action. Item goes through
 * IconSelectionBlock and comes back in onResult, while Amount and Price are read from chat by
 * readNumber. Every change calls show to redraw the summary, and Create hands the finished offer
 * to orderRepository.create, going back on success and naming the missing items otherwise.
 */
package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.OfferModel
import com.zalvidor.apps.app.products.data.OrderRepository
import com.zalvidor.apps.app.products.data.money
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player

class OfferCreatorBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val iconSelectionBlock: IconSelectionBlock,
    private val orderRepository: OrderRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "New offer")
    private val interactor = object : Interactor {
        // A getter, so every action reads the offer the repository holds at that moment rather
        // than one captured at construction.
        val offer get() = orderRepository.offer

        override fun onCreate(context: Context) {
            // Starts from a fresh offer each time the screen is created, which drops any offer
            // left from an earlier visit.
            orderRepository.offer = OfferModel(player.uniqueId, player.name)
            // Amount truncates the typed number to an Int, e.g. 3.7 becomes 3; Price keeps the
            // Double as typed.
            view.setActions(
                "Item" to { open(iconSelectionBlock) },
                "Amount" to { readNumber("Type the amount", view) { offer.amount = it.toInt(); show() } },
                "Price" to { readNumber("Type the price", view) { offer.price = it; show() } },
                "Create" to { if (orderRepository.create(player)) back() else view.showMessage("You lack ${offer.amount} x ${offer.material}") }
            )
            show()
        }

        override fun onResult(bundle: Bundle) {
            // A bundle without a material leaves the item as it was; show still redraws.
            bundle.getData<Material>(IconSelectionBlock.MATERIAL)?.let { offer.material = it }
            show()
        }

        fun show() = view.setInfo("Item: ${offer.material}\nAmount: ${offer.amount}\nPrice: ${money(offer.price)}")
    }

    override fun interactor() = interactor

    override fun view() = view
}
