package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import javax.inject.Inject
import org.bukkit.entity.Player

/** The player's own offers, and the one being made or changed in this app. */
class OrderRepository @Inject constructor(
    private val resources: Resources,
    private val marketRepository: MarketRepository
) {
    lateinit var offer: OfferModel

    fun myOffers(player: Player) = marketRepository.offers.filter { it.seller == player.uniqueId }

    /** Takes the items from the seller and puts the offer up; false when they lack them. */
    fun create(player: Player): Boolean {
        if (!player.inventory.containsAtLeast(offer.item(), offer.amount)) return false
        player.inventory.removeItem(offer.item())
        marketRepository.add(offer)
        return true
    }

    fun changePrice(price: Double) {
        offer.price = price
        marketRepository.save()
    }

    /** Takes the offer off the market and gives the items back. */
    fun withdraw(player: Player) {
        if (marketRepository.remove(offer)) player.inventory.addItem(offer.item())
    }
}
