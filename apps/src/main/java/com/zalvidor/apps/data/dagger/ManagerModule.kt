/*
 * Exposes the plug-in's server, its data folder and the plug-in itself as a JavaPlugin, each read
 * from the Apps instance handed to the component builder.
 */
package com.zalvidor.apps.data.dagger

import com.zalvidor.apps.Apps
import dagger.Module
import dagger.Provides
import java.io.File
import org.bukkit.Server
import org.bukkit.plugin.java.JavaPlugin

@Module
object ManagerModule {
    @Provides
    fun server(plugin: Apps): Server = plugin.server

    @Provides
    fun dataFolder(plugin: Apps): File = plugin.dataFolder

    @Provides
    fun plugin(plugin: Apps): JavaPlugin = plugin
}
