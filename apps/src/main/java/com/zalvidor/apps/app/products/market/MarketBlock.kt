/*
 * Lists every market offer and passes a clicked one to PurchaseBlock through
 * orderRepository.offer, which the purchase screen reads in its own onCreate. A My offers action
 * opens MyOffersBlock. The interactor's onCreate sets that action and draws the list through
 * onResult. Apart from that, the block's onCreate override logs a Market impression each time it
 * runs.
 */
package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.data.MarketRepository
import com.zalvidor.apps.app.products.data.OfferModel
import com.zalvidor.apps.app.products.data.OrderRepository
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class MarketBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val myOffersBlock: MyOffersBlock,
    private val purchaseBlock: PurchaseBlock,
    private val marketRepository: MarketRepository,
    private val orderRepository: OrderRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "Market")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            view.setActions("My offers" to { open(myOffersBlock) })
            onResult(Bundle())
        }

        override fun onResult(bundle: Bundle) = view.setItems(marketRepository.offers, OfferModel::label, { it.material }) {
            // This must be set before open, because PurchaseBlock reads the offer when it is
            // created.
            orderRepository.offer = it
            open(purchaseBlock)
        }
    }

    override fun onCreate(child: Boolean) {
        super.onCreate(child)
        analyticsRepository.log(Impression("Market"))
    }

    override fun interactor() = interactor

    override fun view() = view
}
