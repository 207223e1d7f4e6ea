package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.MarketRepository
import com.zalvidor.apps.app.products.data.OrderRepository
import com.zalvidor.apps.app.products.data.VaultRepository
import com.zalvidor.apps.app.views.Modifier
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
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "Purchase", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
