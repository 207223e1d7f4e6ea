/*
 * Checks the Pong game and the tool applications: Workbenches, Recipes and the tutorial. open runs
 * the apps command and presses each name in turn. game reads the repository of the Pong block
 * currently shown, and fails if another block is current.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.pong.PongBlock
import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInPlayer

class PongAndToolsTest : StandInTest() {
    private fun StandInPlayer.open(vararg names: String) = apply { openApps(); names.forEach { press(it) } }
    private fun game(p: StandInPlayer) = (plugin.appManager.getApp(p)!!.currentBlock() as PongBlock).pongRepository

    @Test
    fun theBallBouncesOffTheWallAndOffThePaddleThatFollowsTheCursor() {
        val p = server.join("alice", op = true).open("Pong")
        // The tutorial test shows that look(0, 0) puts the cursor at 2000, 1200. Pitch 14 moves it
        // to y = 1200 + 2 x tan 14° x 1000 ≈ 1698, with x still 2000, where the paddle meets the
        // ball.
        p.look(0f, 14f)
        server.tick(35)
        // After 35 ticks the speeds read 40 and -20, and neither side has scored.
        assertEquals(listOf(40, -20), game(p).let { listOf(it.speedX, it.speedY) })
        assertTrue("You 0 : 0 Computer" in p.texts())
        assertTrue(Impression("Pong") in plugin.appManager.environment.analyticsRepository.impressions)
    }

    @Test
    fun aMissScoresForTheOtherSideAndLeavingStopsTheTicks() {
        val p = server.join("alice", op = true).open("Pong")
        val game = game(p)
        p.look(0f, 0f)
        // Looking straight ahead leaves the paddle at the centre, the ball gets past it, and the
        // computer scores.
        server.tick(35)
        assertTrue("You 0 : 1 Computer" in p.texts())
        p.press("Back")
        server.tick(10)
        // Ten more ticks after Back leave the ball at x 2000, the horizontal middle of the screen,
        // so the game no longer ticks.
        assertEquals(2000, game.ballX)
    }

    @Test
    fun theTutorialShowsTheCursorAndMovesOnWhenItsButtonIsClicked() {
        val p = server.join("alice", op = true).open("Apps", "Tutorial")
        p.look(0f, 0f)
        // Zero turn and zero pitch put the cursor at WIDTH / 2, HEIGHT / 2.
        assertTrue("Your cursor is at 2000, 1200" in p.texts())
        p.press("Next")
        assertTrue(p.texts().any { it.startsWith("Step 2 of 4") })
    }

    @Test
    fun workbenchesOpenACraftingTableAnEnchantingTableAndTheEnderChest() {
        val p = server.join("alice", op = true).open("Apps", "Workbenches", "Crafting table", "Enchanting table", "Ender chest")
        // Each press records one event, in order, and the app stays open between presses.
        assertEquals(listOf("opened crafting table", "opened enchanting table", "opened ender chest"), p.events)
    }

    @Test
    fun recipesShowTheHeldItemsRecipeOrThatThereIsNone() {
        val p = server.join("alice", op = true)
        // The held item is read when Recipes is pressed, so each case changes the hand first.
        p.inventory.itemInMainHand = ItemStack(Material.TORCH)
        p.open("Apps", "Recipes")
        assertTrue("Makes 4 x TORCH:\nCOAL\nSTICK" in p.texts())
        p.press("Back")
        p.inventory.itemInMainHand = ItemStack(Material.DIAMOND)
        p.press("Recipes")
        assertTrue("DIAMOND has no crafting recipe" in p.texts())
        p.press("Back")
        p.inventory.itemInMainHand = ItemStack(Material.IRON_INGOT)
        p.press("Recipes")
        assertTrue("Makes 9 x IRON_INGOT from:\nIRON_BLOCK" in p.texts())
    }
}
