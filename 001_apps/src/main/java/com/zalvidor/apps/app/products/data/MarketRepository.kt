package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject

@EnvironmentScope
class MarketRepository @Inject constructor(
    private val resources: Resources,
    private val vaultRepository: VaultRepository
)
