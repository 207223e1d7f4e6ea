/*
 * Builds the environment-wide component from itself and fills the repository fields from it during
 * construction, so they are ready once the constructor returns. Each player's DefaultApp gets its
 * own subcomponent from component.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.PacketManager
import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.ConfigFactory
import com.zalvidor.apps.app.products.data.MarketRepository
import javax.inject.Inject

/** What every player's app shares: its component holds the environment-wide repositories. */
class DefaultEnvironment(val resources: Resources) {
    @Inject lateinit var marketRepository: MarketRepository
    @Inject lateinit var configFactory: ConfigFactory
    @Inject lateinit var packetManager: PacketManager
    @Inject lateinit var analyticsRepository: AnalyticsRepository

    val component: DefaultEnvironmentComponent = DaggerDefaultEnvironmentComponent.builder().environment(this).build()

    init {
        component.inject(this)
    }
}
