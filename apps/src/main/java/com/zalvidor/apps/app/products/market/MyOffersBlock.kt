/*
 * Shows the market fee and the player's own offers. New offer opens OfferCreatorBlock. A clicked
 * offer is stored in orderRepository.offer before OfferEditorBlock opens, because that block edits
 * whatever offer the field holds. onResult rereads myOffers, so the list can reflect changes made
 * in the creator or the editor.
 */
package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.data.MarketRepository
import com.zalvidor.apps.app.products.data.OfferModel
import com.zalvidor.apps.app.products.data.OrderRepository
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class MyOffersBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val offerCreatorBlock: OfferCreatorBlock,
    private val offerEditorBlock: OfferEditorBlock,
    private val marketRepository: MarketRepository,
    private val orderRepository: OrderRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "My offers")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            // %.0f rounds the fee to a whole number and %% prints a literal percent sign, e.g. a
            // fee of 4.6 shows Market fee: 5 %.
            view.setInfo("Market fee: %.0f %%".format(resources.config.market.fee))
            view.setActions("New offer" to { open(offerCreatorBlock) })
            onResult(Bundle())
        }

        override fun onResult(bundle: Bundle) = view.setItems(orderRepository.myOffers(player), OfferModel::label, { it.material }) {
            orderRepository.offer = it
            open(offerEditorBlock)
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
