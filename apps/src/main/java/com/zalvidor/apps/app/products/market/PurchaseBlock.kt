/*
 * Shows the offer chosen in MarketBlock together with the buyer's balance, and buys it on Buy. The
 * offer is read from orderRepository.offer once per onCreate, so this screen keeps that offer even
 * if the field changes later.
 */
package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.products.data.MarketRepository
import com.zalvidor.apps.app.products.data.OrderRepository
import com.zalvidor.apps.app.products.data.VaultRepository
import com.zalvidor.apps.app.products.data.money
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class PurchaseBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val orderRepository: OrderRepository,
    private val marketRepository: MarketRepository,
    private val vaultRepository: VaultRepository
) : Block(player, origin) {
    private val view = ShopViewController(player, origin, "Purchase")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            val offer = orderRepository.offer
            val show = { view.setInfo("${offer.label()}\nYour balance: ${money(vaultRepository.balance(player))}") }
            view.setActions("Buy" to {
                // buy returns an error text or null; null means success and shows the amount and
                // material bought. show then redraws the balance.
                view.showMessage(marketRepository.buy(player, offer) ?: "You bought ${offer.amount} x ${offer.material}")
                show()
            })
            show()
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
