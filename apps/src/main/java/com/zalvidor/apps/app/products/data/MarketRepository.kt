package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.products.EnvironmentScope
import java.util.UUID
import javax.inject.Inject
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

data class OfferModel(val seller: UUID, val sellerName: String, var material: Material = Material.AIR, var amount: Int = 1, var price: Double = 0.0) {
    fun item() = ItemStack(material, amount)

    fun label() = "$amount x $material for ${money(price)} ($sellerName)"
}

data class OfferListModel(val offers: MutableList<OfferModel> = mutableListOf())

/** Every offer on the server, saved in market/offers.json. */
@EnvironmentScope
class MarketRepository @Inject constructor(
    private val resources: Resources,
    private val vaultRepository: VaultRepository
) {
    private val files = ConfigFactory(resources)
    private val list = files.generateFile("market", "offers", OfferListModel::class.java) { OfferListModel() }
    val offers get() = list.offers.toList()

    fun save() = files.saveFile("market", "offers", list)

    fun add(offer: OfferModel) {
        list.offers.add(offer)
        save()
    }

    /** False when the offer was sold or withdrawn already. */
    fun remove(offer: OfferModel) = list.offers.remove(offer).also { save() }

    /** Moves the price, less the fee, from buyer to seller and the items to the buyer. Null when done, else why not. */
    fun buy(buyer: Player, offer: OfferModel): String? = when {
        offer.seller == buyer.uniqueId -> "You cannot buy your own offer"
        offer !in offers -> "This offer is gone"
        !vaultRepository.withdraw(buyer, offer.price) -> "You need ${money(offer.price)}"
        else -> {
            remove(offer)
            vaultRepository.deposit(resources.server.getOfflinePlayer(offer.seller), offer.price * (100 - resources.config.market.fee) / 100)
            buyer.inventory.addItem(offer.item())
            null
        }
    }
}
