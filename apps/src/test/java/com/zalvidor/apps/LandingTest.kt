/*
 * Checks the first landing screen: its configured title, the admin button shown only to admins,
 * cursor selection, and closing.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.Impression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LandingTest : StandInTest() {

    @Test
    fun appsOpensTheLandingWithTheConfiguredTitleAndTheAdminButtonOnlyForAdmins() {
        plugin.appManager.resources.config.appConfigModel.title = "Hello there"
        val admin = server.join("alice", op = true).openApps()
        val player = server.join("bob").openApps()

        assertTrue(admin.texts().containsAll(listOf("Hello there", "Home", "Apps", "\uD83D\uDD75")))
        assertTrue(player.texts().contains("Hello there"))
        assertFalse(player.texts().contains("\uD83D\uDD75"))
        // Exact equality, so each opening records one Landing impression and nothing else is
        // recorded.
        assertEquals(listOf(Impression("Landing"), Impression("Landing")), plugin.appManager.environment.analyticsRepository.impressions)
    }

    @Test
    fun theButtonUnderTheCursorIsSelectedAndClosingRemovesTheScreen() {
        val player = server.join("bob").openApps()
        // aim only turns the head. single fails unless exactly one button is selected, and that
        // button's text must end with Apps.
        player.aim("Apps")
        assertTrue(plugin.appManager.getApp(player)!!.currentBlock()!!.view().buttons().single { it.selected }.text.endsWith("Apps"))

        player.press("Close")
        // Closing removes every shown text and the player's app.
        assertEquals(emptyList<String>(), player.texts())
        assertEquals(null, plugin.appManager.getApp(player))
    }

    @Test
    fun quittingClosesTheApp() {
        val player = server.join("bob").openApps()
        player.quit()
        assertEquals(null, plugin.appManager.getApp(player))
    }
}
