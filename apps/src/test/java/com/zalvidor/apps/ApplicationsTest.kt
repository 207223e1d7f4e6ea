/*
 * Checks which applications the Apps list offers, and how favorites on the landing screen follow
 * additions, removals and the permissions held at each join.
 */
package com.zalvidor.apps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInPlayer

class ApplicationsTest : StandInTest() {
    private val all = listOf("Homes", "Warps", "Spawn", "Teleport", "Market", "Kits", "Workbenches", "Recipes", "Tutorial", "Preferences", "Admin")

    /**
     * Keeps the shown order, so the equality checks below also check order.
     */
    private fun StandInPlayer.apps() = texts().filter { it in all }

    @Test
    fun permissionsDecideWhichApplicationsAPlayerSees() {
        val op = server.join("alice", op = true).openApps().apply { press("Apps") }
        // Bob holds only the homes and preferences permissions.
        val bob = server.join("bob", false, "apps.homes", "apps.preferences").openApps().apply { press("Apps") }
        assertEquals(all, op.apps())
        assertEquals(listOf("Homes", "Preferences"), bob.apps())
        plugin.appManager.resources.config.appConfigModel.usePermissions = false
        bob.openApps().press("Apps")
        // With permissions off, everyone sees every application except Admin.
        assertEquals(all - "Admin", bob.apps())
    }

    @Test
    fun clickingAnApplicationOpensItsHeadBlock() {
        val p = server.join("alice", op = true).openApps().apply { press("Apps"); press("Preferences") }
        assertTrue(p.texts().contains("Favorite apps"))
    }

    @Test
    fun addedAndRemovedFavoritesChangeTheLandingList() {
        val p = server.join("alice", op = true).openApps()
        // Warps and Homes are added as favorites, then pressing Warps in the favorite list removes
        // it, so the landing shows only Homes.
        listOf("Apps", "Preferences", "Favorite apps", "Add", "Warps", "Add", "Homes", "Warps", "Back", "Back", "Home").forEach { p.press(it) }
        assertEquals(listOf("Homes"), p.apps())
    }

    @Test
    fun aFavoriteThePlayerMayNoLongerOpenIsLeftOut() {
        val bob = server.join("bob", false, "apps.homes", "apps.preferences").openApps()
        listOf("Apps", "Preferences", "Favorite apps", "Add", "Homes").forEach { bob.press(it) }
        bob.quit()
        // Favorites survive a quit, but each join filters them by the permissions held at that
        // time: without apps.homes the list is empty, and with it Homes returns.
        server.join("bob", false, "apps.preferences").openApps().apply { assertEquals(emptyList<String>(), apps()) }.quit()
        assertEquals(listOf("Homes"), server.join("bob", false, "apps.homes").openApps().apps())
    }
}
