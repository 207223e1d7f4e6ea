/*
 * Checks market offers, both through the screens and through marketRepository directly. It covers
 * creating an offer with a stock check, buying with a fee, refusals, price changes and withdrawal.
 * offer adds a listing of 6 dirt for 20.00 straight to the repository and takes nothing from the
 * seller.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.OfferModel
import org.bukkit.Material.DIRT
import org.bukkit.inventory.ItemStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInPlayer

class MarketTest : StandInTest() {
    /**
     * A getter, so after restart it reaches the reloaded plug-in's repository.
     */
    private val market get() = plugin.appManager.environment.marketRepository
    private fun StandInPlayer.items() = inventory.contents.filterNotNull()
    private fun StandInPlayer.market() = openApps().apply { press("Apps"); press("Market") }
    private fun offer(seller: StandInPlayer) = OfferModel(seller.uniqueId, seller.name, DIRT, 6, 20.0).also { market.add(it) }

    @Test
    fun creatingAnOfferTakesTheItemsAndIsRefusedWhenTheSellerLacksThem() {
        val alice = server.join("alice", op = true).apply { inventory.addItem(ItemStack(DIRT, 10)) }.market()
        listOf("My offers", "New offer", "Item", "DIRT", "Amount").forEach { alice.press(it) }
        // 11 is more than the 10 dirt she holds, so Create is refused and the form stays open for
        // a new amount.
        alice.chat("11")
        alice.press("Create")
        assertTrue(alice.texts().contains("You lack 11 x DIRT"))
        alice.press("Amount")
        alice.chat("6")
        alice.press("Price")
        alice.chat("20")
        alice.press("Create")
        assertTrue(alice.texts().contains("6 x DIRT for 20.00 (alice)"))
        // Creating the offer takes the 6 dirt: 10 - 6 leaves 4.
        assertEquals(listOf(ItemStack(DIRT, 4)), alice.items())
        restart()
        // Read after the restart, so the offer was saved.
        assertEquals(listOf(OfferModel(alice.uniqueId, "alice", DIRT, 6, 20.0)), market.offers)
    }

    @Test
    fun buyingPaysTheOfflineSellerThePriceLessTheFeeAndGivesTheItems() {
        plugin.appManager.resources.config.market.fee = 10.0
        // Alice quits at once, so the sale pays a seller who is offline.
        val alice = server.join("alice").apply { quit() }
        offer(alice)
        val bob = server.join("bob", op = true).market()
        server.economy.depositPlayer(bob, 25.0)
        bob.press("6 x DIRT for 20.00 (alice)")
        bob.press("Buy")
        // Bob pays 20.00 out of 25.00 and keeps 5.00. With a 10 % fee, alice receives 20.00 - 2.00
        // = 18.00.
        assertEquals(5.0, server.economy.getBalance(bob), 0.0)
        assertEquals(18.0, server.economy.getBalance(alice), 0.0)
        assertEquals(listOf(ItemStack(DIRT, 6)), bob.items())
        assertEquals(0, market.offers.size)
    }

    @Test
    fun buyingWithTooLittleMoneyChangesNothing() {
        offer(server.join("alice"))
        val bob = server.join("bob", op = true).market()
        server.economy.depositPlayer(bob, 19.0)
        bob.press("6 x DIRT for 20.00 (alice)")
        bob.press("Buy")
        // 19.00 is short of 20.00, so the balance, the items and the offer all stay as they were.
        assertTrue(bob.texts().contains("You need 20.00"))
        assertEquals(19.0, server.economy.getBalance(bob), 0.0)
        assertEquals(listOf<ItemStack>(), bob.items())
        assertEquals(1, market.offers.size)
    }

    @Test
    fun aSellerCannotBuyTheirOwnOffer() {
        val alice = server.join("alice")
        server.economy.depositPlayer(alice, 50.0)
        // buy returns the refusal message, and the offer stays even though alice holds 50.00.
        assertEquals("You cannot buy your own offer", market.buy(alice, offer(alice)))
        assertEquals(1, market.offers.size)
    }

    @Test
    fun editingChangesThePrice() {
        val alice = server.join("alice", op = true).market()
        offer(alice)
        listOf("My offers", "6 x DIRT for 20.00 (alice)", "Change price").forEach { alice.press(it) }
        alice.chat("10")
        assertTrue(alice.texts().contains("6 x DIRT for 10.00 (alice)"))
        // The new price shows both in the label and in the stored offer.
        assertEquals(10.0, market.offers.single().price, 0.0)
    }

    @Test
    fun withdrawingGivesTheItemsBack() {
        val alice = server.join("alice", op = true).market()
        offer(alice)
        listOf("My offers", "6 x DIRT for 20.00 (alice)", "Withdraw").forEach { alice.press(it) }
        // offer took none of her dirt, so the 6 she now holds all come from withdrawing.
        assertEquals(listOf(ItemStack(DIRT, 6)), alice.items())
        assertEquals(0, market.offers.size)
    }
}
