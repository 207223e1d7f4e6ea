/*
 * Checks the admin screen end to end, with players opening it through the apps command and
 * pressing buttons by aiming at their text. One test toggles the permission setting and follows it
 * through a restart into what another player sees. The other walks through each settings screen
 * and back.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.Impression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AdminTest : StandInTest() {

    @Test
    fun thePermissionsButtonTogglesUsePermissionsSavedAndReadByThePermissionFilter() {
        val admin = server.join("alice", op = true).openApps()
        val player = server.join("bob").openApps()
        player.press("Apps")
        // Permissions are on by default, so bob, who holds none, is not shown Homes.
        assertFalse(player.texts().contains("Homes"))

        admin.press("\uD83D\uDD75")
        assertTrue(plugin.appManager.environment.analyticsRepository.impressions.contains(Impression("Admin")))
        admin.press("Use permissions: on")
        assertTrue(admin.texts().contains("> Use permissions: off <"))

        // The toggle is read back from the reloaded config, so it must have been saved, not only
        // held in memory.
        restart()
        assertFalse(plugin.appManager.resources.config.appConfigModel.usePermissions)
        server.join("bob").openApps().press("Apps")
        assertTrue(server.getPlayer("bob")!!.let { (it as standin.StandInPlayer).texts() }.containsAll(listOf("Homes", "Warps")))
    }

    @Test
    fun theSettingsButtonsOpenTheirScreensAndBackReturnsToAdmin() {
        val admin = server.join("alice", op = true).openApps()
        admin.press("\uD83D\uDD75")
        for ((button, title) in listOf("Home" to "Home settings", "Warp" to "Warp settings", "Teleport" to "Teleport settings", "Market" to "Market settings")) {
            admin.press("$button settings")
            assertTrue(admin.texts().contains(title))
            assertTrue(admin.texts().contains("Cooldown: 30 s") || admin.texts().contains("Fee: 5 %"))
            admin.press("< Back")
            // first throws when no text equals Admin, so this line asserts that the Admin screen
            // is back.
            assertEquals("Admin", admin.texts().first { it == "Admin" })
        }
    }
}
