package com.zalvidor.apps.app.products.data

import javax.inject.Inject
import org.bukkit.entity.Player

class PreferencesRepository @Inject constructor(
    private val player: Player,
    private val configFactory: ConfigFactory,
    private val applicationsRepository: ApplicationsRepository
)
