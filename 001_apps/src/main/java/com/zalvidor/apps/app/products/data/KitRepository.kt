package com.zalvidor.apps.app.products.data

import javax.inject.Inject

class KitRepository @Inject constructor(
    private val configFactory: ConfigFactory,
    private val vaultRepository: VaultRepository
)
