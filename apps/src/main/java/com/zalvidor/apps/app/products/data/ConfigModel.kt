package com.zalvidor.apps.app.products.data

/** Everything in config.json: the landing's texts and the settings the admin's config screens change. */
data class ConfigModel(
    val appConfigModel: AppConfigModel = AppConfigModel(),
    val homes: HomeConfigModel = HomeConfigModel(),
    val warps: WarpConfigModel = WarpConfigModel(),
    val teleport: TeleportConfigModel = TeleportConfigModel(),
    val market: MarketConfigModel = MarketConfigModel()
)

/** cooldown in seconds. */
data class HomeConfigModel(var maxHomes: Int = 3, var cooldown: Int = 30)

data class WarpConfigModel(var cooldown: Int = 30)

/** cooldown and expiry in seconds. */
data class TeleportConfigModel(var cooldown: Int = 30, var expiry: Int = 60)

/** fee: the percentage of a sale's price the seller does not get. */
data class MarketConfigModel(var fee: Double = 5.0)
