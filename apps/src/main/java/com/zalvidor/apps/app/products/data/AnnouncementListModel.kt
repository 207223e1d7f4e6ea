/*
 * Wraps the announcements in a mutable list, defaulting to empty.
 */
package com.zalvidor.apps.app.products.data

data class AnnouncementListModel(
    val announcements: MutableList<AnnouncementModel> = mutableListOf()
)
