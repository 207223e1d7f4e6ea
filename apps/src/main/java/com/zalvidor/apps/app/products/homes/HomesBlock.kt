/*
 * Home list screen: PlacesViewController shows the homes, and PlacesInteractor reads
 * HomesRepository and can open AddHomeBlock. Each creation logs an impression named Homes.
 */
package com.zalvidor.apps.app.products.homes

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.HomesRepository
import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.places.PlacesInteractor
import com.zalvidor.apps.app.products.places.PlacesViewController
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class HomesBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val addHomeBlock: AddHomeBlock,
    private val homesRepository: HomesRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = PlacesViewController(player, origin, "Homes", "home")
    private val interactor = PlacesInteractor(view, player, homesRepository, addHomeBlock) { true }

    override fun interactor() = interactor

    override fun view() = view

    override fun onCreate(child: Boolean) {
        // The impression is logged after the base onCreate, for both child and non-child creation.
        super.onCreate(child)
        analyticsRepository.log(Impression("Homes"))
    }
}
