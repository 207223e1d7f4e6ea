/*
 * Checks teleport requests. One player asks another from the Teleport application, and the target
 * gets a chat notice and accepts or denies from Requests to you. Accepting teleports the asker and
 * closes their app. Requests are refused when duplicated, when expired, or during the asker's
 * cooldown.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.Impression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInPlayer

class TeleportTest : StandInTest() {
    private fun StandInPlayer.teleportApp() = openApps().apply { press("Apps"); press("Teleport") }

    private fun StandInPlayer.ask(name: String) = teleportApp().apply { press("Ask to teleport"); press(name) }

    private fun StandInPlayer.requests() = teleportApp().apply { press("Requests to you") }

    /**
     * Counts the chat notices about alice, to show that a request was sent exactly once.
     */
    private fun StandInPlayer.notifications() = messages.count { "alice asks to teleport to you" in it }

    @Test
    fun aRequestIsNotifiedAndAcceptTeleportsTheAskerAndClosesTheirApp() {
        val bob = server.join("bob", op = true).apply { moveTo(100.0, 70.0, -20.0) }
        val alice = server.join("alice", op = true).ask("bob")
        assertEquals(1, bob.notifications())
        assertTrue(bob.teleportApp().texts().contains("Requests waiting for you: 1"))
        assertTrue(Impression("Teleport") in plugin.appManager.environment.analyticsRepository.impressions)
        bob.press("Requests to you")
        bob.press("Accept alice")
        // Alice is moved to bob's spot at 100, 70, -20, and her screen closes.
        assertEquals(listOf("teleported to ${bob.location}"), alice.events)
        assertFalse(bob.texts().contains("Accept alice"))
        assertEquals(emptyList<String>(), alice.texts())
    }

    @Test
    fun denyDropsTheRequest() {
        val bob = server.join("bob", op = true)
        val alice = server.join("alice", op = true).ask("bob")
        // Deny removes the request and moves no one.
        bob.requests().press("Deny")
        assertFalse(bob.texts().contains("Accept alice"))
        assertEquals(emptyList<String>(), alice.events)
    }

    @Test
    fun aSecondRequestToTheSamePlayerIsRefused() {
        val bob = server.join("bob", op = true)
        // Pressing bob again right after asking sends a second request, which is refused: there is
        // still one notice and one entry.
        server.join("alice", op = true).ask("bob").press("bob")
        assertEquals(1, bob.notifications())
        assertEquals(1, bob.requests().texts().count { it == "Accept alice" })
    }

    @Test
    fun aRequestOlderThanTheExpiryCannotBeAccepted() {
        val bob = server.join("bob", op = true)
        val alice = server.join("alice", op = true).ask("bob")
        bob.requests()
        // Expiry drops to 0 after the list is shown, so it is checked when accepting, not when
        // listing.
        plugin.appManager.resources.config.teleport.expiry = 0
        bob.press("Accept alice")
        assertTrue(bob.texts().contains("The request expired"))
        assertEquals(emptyList<String>(), alice.events)
    }

    @Test
    fun acceptDuringTheAskersCooldownTellsTheSecondsLeft() {
        val bob = server.join("bob", op = true)
        val alice = server.join("alice", op = true).ask("bob")
        bob.requests().press("Accept alice")
        alice.ask("bob")
        // The first accept started alice's cooldown, so the second is refused with 30 s left and
        // she is moved only once.
        bob.requests().press("Accept alice")
        assertTrue(bob.texts().contains("alice may teleport again in 30 s"))
        assertEquals(1, alice.events.size)
    }
}
