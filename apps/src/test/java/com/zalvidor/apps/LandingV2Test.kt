/*
 * Checks the second landing screen opened by /apps v2: its sections, its feed of config lines and
 * announcements, and an admin posting and removing announcements.
 */
package com.zalvidor.apps

import com.zalvidor.apps.app.products.data.AnnouncementListModel
import com.zalvidor.apps.app.products.data.AnnouncementModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LandingV2Test : StandInTest() {
    @Test
    fun v2ShowsTitleProfileFavoritesFeedAndApplicationsAnewWhenBack() {
        // The location line floors each coordinate: -3.7 becomes -4 and -0.4 becomes -1, where
        // truncation would give -3 and 0.
        val p = server.join("alice", op = true).apply { moveTo(-3.7, 64.0, -0.4) }.openApps("v2")
        assertTrue(p.texts().containsAll(listOf("Welcome to Apps!", "alice", "world -4, 64, -1", "Favorites", "Feed", "Applications", "Homes")))
        listOf("Preferences", "Favorite apps", "Add", "Tutorial", "Back", "Back").forEach { p.press(it) }
        // Tutorial is listed twice, once as the new favorite and once under Applications, so the
        // sections are rebuilt on return.
        assertEquals(2, p.texts().count { it == "Tutorial" })
    }

    @Test
    fun feedShowsConfigLinesAndAnnouncementsNewestFirstAndCtaRunsTheCommand() {
        // Written before the restart, so the feed line is read from config.json on load.
        File(plugin.appManager.resources.dataFolder, "config.json").writeText("""{"appConfigModel":{"feed":["Line one"]}}""")
        restart()
        plugin.appManager.environment.configFactory.saveFile("Feed", "announcements", AnnouncementListModel(mutableListOf(
            AnnouncementModel("1", "Old", "a", "x", 1), AnnouncementModel("2", "New", "b", "x", 2, "Go", "apps"))))
        val p = server.join("bob").openApps("v2")
        // The config line comes first, then New (last number 2) before Old (1). Remove and + Post
        // are absent because bob is not an op.
        assertEquals(listOf("Line one", "New", "b", "Go", "Old", "a"), p.texts().filter { it in setOf("Line one", "New", "b", "Go", "Old", "a", "Remove", "+ Post") })
        p.press("Go")
        // Go runs the apps command, which reopens the first landing screen, where Pong is listed.
        assertTrue(p.texts().contains("Pong"))
    }

    @Test
    fun adminPostsAnAnnouncementThatSurvivesARestartAndRemovesIt() {
        // Post takes two chat lines, Hello and World, which must still be shown after the restart.
        server.join("alice", op = true).openApps("v2").apply { press("Post"); chat("Hello"); chat("World") }
        restart()
        val p = server.join("alice", op = true).openApps("v2")
        assertTrue(p.texts().containsAll(listOf("Hello", "World")))
        p.press("Remove")
        assertFalse(p.texts().contains("Hello"))
    }
}
