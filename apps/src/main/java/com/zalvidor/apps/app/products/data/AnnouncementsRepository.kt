/*
 * Loads announcements once from the Feed/announcements file, falling back to an empty model, and
 * rewrites that whole file after every add or remove.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject

@EnvironmentScope
class AnnouncementsRepository @Inject constructor(
    private val configFactory: ConfigFactory
) {
    private val list: AnnouncementListModel = configFactory.generateFile("Feed", "announcements", AnnouncementListModel::class.java) {
        AnnouncementListModel()
    }

    fun addAnnouncement(announcement: AnnouncementModel) {
        list.announcements.add(announcement)
        configFactory.saveFile("Feed", "announcements", list)
    }

    fun removeAnnouncement(announcement: AnnouncementModel) {
        // Removes only the first entry equal by data-class equality, yet saves the file even when
        // nothing matched.
        list.announcements.remove(announcement)
        configFactory.saveFile("Feed", "announcements", list)
    }

    /**
     * Returns the live list, so callers see later changes.
     */
    fun announcements(): List<AnnouncementModel> {
        return list.announcements
    }
}
