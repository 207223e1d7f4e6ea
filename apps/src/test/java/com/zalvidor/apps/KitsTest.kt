/*
 * Checks creating, saving and claiming kits. A fresh KitRepository, built over the plug-in's
 * config factory and vault repository, reads back what the screens saved. claim stores a kit
 * directly before bob opens the list.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.KitModel
import com.zalvidor.apps.app.products.data.KitRepository
import com.zalvidor.apps.app.products.data.VaultRepository
import org.bukkit.Material.GLASS
import org.bukkit.Material.STONE
import org.bukkit.inventory.ItemStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInPlayer

class KitsTest : StandInTest() {
    /**
     * Each call builds a new repository over the same config factory, so assertions read the saved
     * kits.
     */
    private fun kits() = KitRepository(plugin.appManager.environment.configFactory, VaultRepository(plugin.appManager.resources))
    private fun StandInPlayer.kitsApp() = openApps().apply { press("Apps"); press("Kits") }
    private fun claim(money: Double) = server.join("bob", false, "apps.kits").also {
        // The kit is saved before the list opens, so its button reads Starter - 5.00, with the
        // price shown to two decimals.
        kits().apply { kit = KitModel("Starter", STONE, linkedMapOf(STONE to 16, GLASS to 2), 5.0) }.save()
        server.economy.depositPlayer(it, money)
        it.kitsApp().press("Starter - 5.00")
    }

    @Test
    fun creatingAKitWithTwoItemsSavesIt() {
        val alice = server.join("alice", op = true).kitsApp()
        alice.press("Create kit")
        alice.press("Name")
        // Each prompt takes the next chat line: here the name, later an item amount, then the
        // price.
        alice.chat("Starter")
        listOf("Contents", "Add item", "STONE").forEach { alice.press(it) }
        alice.chat("16")
        listOf("Add item", "GLASS").forEach { alice.press(it) }
        alice.chat("2")
        listOf("< Back", "Price").forEach { alice.press(it) }
        alice.chat("5")
        alice.press("Save")
        assertTrue(alice.texts().contains("Starter - 5.00"))
        // The items compare as maps, so entry order does not matter here.
        assertEquals(mapOf(STONE to 16, GLASS to 2), kits().kits().single().items)
    }

    @Test
    fun anEmptyOrUsedNameIsRefused() {
        val kits = kits()
        // A repository with no kit set refuses to save. Starter then saves, and starter is refused
        // as already used, so names are compared without case.
        assertFalse(kits.save())
        kits.kit = KitModel("Starter")
        assertTrue(kits.save())
        kits.kit = KitModel("starter")
        assertFalse(kits.save())
    }

    @Test
    fun claimingTakesThePriceAndGivesTheItems() {
        val bob = claim(7.0)
        // 7.00 less the 5.00 price leaves 2.00, and the items arrive in the kit's order.
        assertEquals(2.0, server.economy.getBalance(bob), 0.0)
        assertEquals(listOf(ItemStack(STONE, 16), ItemStack(GLASS, 2)), bob.inventory.contents.filterNotNull())
    }

    @Test
    fun claimingWithTooLittleMoneyChangesNothing() {
        val bob = claim(4.0)
        // 4.00 is below 5.00, so the message names the price and nothing is taken or given.
        assertTrue(bob.texts().contains("You need 5.00"))
        assertEquals(4.0, server.economy.getBalance(bob), 0.0)
        assertEquals(listOf<ItemStack>(), bob.inventory.contents.filterNotNull())
    }

    @Test
    fun onlyPlayersWithTheKitCreatingPermissionSeeCreate() {
        assertFalse(server.join("bob", false, "apps.kits").kitsApp().texts().contains("Create kit"))
        // Create kit needs apps.kits.create in addition to apps.kits.
        assertTrue(server.join("alice", false, "apps.kits", "apps.kits.create").kitsApp().texts().contains("Create kit"))
    }
}
