/*
 * Holds each logged Impression in an in-memory list, in the order logged, with no limit or
 * deduplication.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject

data class Impression(val pageName: String)

/** Counts the screens players open. */
@EnvironmentScope
class AnalyticsRepository @Inject constructor() {
    val impressions = mutableListOf<Impression>()

    fun log(impression: Impression) {
        impressions.add(impression)
    }
}
