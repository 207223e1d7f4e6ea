package com.zalvidor.apps.app.products

import dagger.Module
import dagger.Provides
import org.bukkit.Location
import org.bukkit.entity.Player

@Module
class DefaultAppModule {
    @Provides
    fun player(app: DefaultApp): Player = app.player

    /** Where the player's eyes were when the app opened: the screen stands in front of it. */
    @Provides
    fun origin(player: Player): Location = player.eyeLocation
}
