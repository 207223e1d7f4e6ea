package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import javax.inject.Inject

class PlayerTeleportRepository @Inject constructor(
    private val resources: Resources,
    private val cooldownRepository: CooldownRepository
)
