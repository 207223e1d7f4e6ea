/*
 * Checks homes, warps and spawn through their screens: adding named places, teleporting under a
 * cooldown, the homes limit, name checks, prompts and the warp permission. add presses the add
 * button, types the name in chat and picks an icon. sees matches substrings, unlike
 * texts().contains, which needs an exact text.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.Impression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInPlayer

/** Homes, warps and spawn. */
class PlacesTest : StandInTest() {
    private val config get() = plugin.appManager.resources.config

    private fun StandInPlayer.go(app: String) = openApps().apply { press("Apps"); press(app) }

    /** icon null: the name is refused. */
    private fun StandInPlayer.add(kind: String, name: String, icon: String? = "STONE") = apply { press("+ Add $kind"); chat(name); icon?.let { press(it) } }

    private fun StandInPlayer.sees(text: String) = texts().any { text in it }

    @Test
    fun homesAreAddedAndListed() {
        val p = server.join("alice", op = true).go("Homes").add("home", "base")
        assertTrue(p.sees("base"))
        assertTrue(Impression("Homes") in plugin.appManager.environment.analyticsRepository.impressions)
    }

    @Test
    fun aClickTeleportsHomeAndTheCooldownRefusesTheNext() {
        val p = server.join("alice", op = true).go("Homes").add("home", "base")
        p.press("Close")
        p.moveTo(50.0, 70.0, 50.0)
        // base was set where alice stood when she added it, so the teleport brings her from x 50
        // back to x 10.5 and closes the app.
        p.go("Homes").press("base")
        assertEquals(10.5, p.location.x, 0.0)
        assertNull(plugin.appManager.getApp(p))
        p.go("Homes").press("base")
        // A second teleport straight away is refused by the 30 second cooldown.
        assertTrue(p.sees("You may teleport again in 30 s"))
    }

    @Test
    fun theMostHomesRefusesOneMoreUntilRaisedInHomeSettings() {
        config.homes.maxHomes = 1
        val p = server.join("alice", op = true).go("Homes").add("home", "a")
        // icon is null because the name is refused before any icon is asked for.
        p.add("home", "b", null)
        assertTrue(p.sees("You may have 1 homes at most"))
        // Through Admin's Home settings, + raises the limit, then the presses lead back to Homes,
        // where b now fits.
        listOf("< Back", "< Back", "Admin", "Home settings", "+", "< Back", "< Back", "Homes").forEach { p.press(it) }
        p.add("home", "b")
        assertTrue(p.texts().containsAll(listOf("a", "b")))
    }

    @Test
    fun emptyAndUsedNamesAreRefused() {
        val p = server.join("alice", op = true).go("Homes").add("home", "base").add("home", "", null)
        assertTrue(p.sees("The name is empty"))
        p.press("Type the name in chat")
        p.chat("BASE")
        // BASE collides with base, so names are compared without case.
        assertTrue(p.sees("BASE is taken"))
    }

    @Test
    fun aPromptEndsWithItsScreenAndTheNextLineIsChat() {
        val bob = server.join("bob")
        // Leaving the add screen cancels its prompt, so the next line reaches other players as
        // ordinary chat.
        val p = server.join("alice", op = true).go("Homes").apply { press("+ Add home"); press("< Back"); chat("hello there bob") }
        assertTrue("<alice> hello there bob" in bob.messages)
        assertTrue(p.sees("+ Add home"))
    }

    @Test
    fun onlyAPlayerWithThePermissionAddsWarpsAndEveryoneSeesThem() {
        server.join("alice", op = true).go("Warps").add("warp", "arena")
        val bob = server.join("bob", false, "apps.warps").go("Warps")
        assertTrue(bob.sees("arena"))
        // Bob holds only apps.warps, so he sees the warp but no add button.
        assertFalse(bob.sees("Add warp"))
        assertTrue(Impression("Warps") in plugin.appManager.environment.analyticsRepository.impressions)
    }

    @Test
    fun withPermissionsOffEveryoneMayAddWarps() {
        config.appConfigModel.usePermissions = false
        // With permissions off, bob opens Warps and gets the add button while holding no
        // permissions at all.
        assertTrue(server.join("bob").go("Warps").sees("+ Add warp"))
    }

    @Test
    fun aClickTeleportsToTheWarpAndTheCooldownRefusesTheNext() {
        server.join("alice", op = true).go("Warps").add("warp", "arena")
        val bob = server.join("bob", true).apply { moveTo(0.0, 80.0, 0.0) }
        bob.go("Warps").press("arena")
        // The warp's height, 64, replaces bob's 80.
        assertEquals(64.0, bob.location.y, 0.0)
        bob.go("Warps").press("arena")
        assertTrue(bob.sees("You may teleport again in 30 s"))
    }

    @Test
    fun spawnTeleportsToTheWorldsSpawnAndClosesTheApp() {
        val p = server.join("alice", op = true).go("Spawn")
        // Spawn acts as soon as it is pressed: one teleport to the world's spawn at 0.50, 64.00,
        // 0.50, then the app closes.
        assertEquals(listOf("teleported to world 0.50 64.00 0.50"), p.events)
        assertNull(plugin.appManager.getApp(p))
        assertEquals(emptyList<String>(), p.texts())
    }
}
