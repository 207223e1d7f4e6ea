/*
 * Holds one announcement; the call-to-action text and target default to null when absent.
 */
package com.zalvidor.apps.app.products.data

data class AnnouncementModel(
    val id: String,
    val title: String,
    val message: String,
    val authorId: String,
    val timestamp: Long,
    val ctaText: String? = null,
    val cta: String? = null
)
