/*
 * Loads the settings from config.json in the data folder, or uses defaults when the file is
 * missing. It then writes them straight back, pretty-printed, at construction, so the file exists
 * after the first start.
 */
package com.zalvidor.apps.app

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalvidor.apps.app.products.data.ConfigModel
import java.io.File
import javax.inject.Inject
import org.bukkit.Server
import org.bukkit.plugin.java.JavaPlugin

/** The server, the data folder and the settings, read from and saved to config.json there. */
class Resources @Inject constructor(val server: Server, val dataFolder: File, val plugin: JavaPlugin) {
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    private val file = File(dataFolder, "config.json")
    val config: ConfigModel = if (file.exists()) file.reader().use { gson.fromJson(it, ConfigModel::class.java) } else ConfigModel()

    init {
        save()
    }

    fun save() {
        dataFolder.mkdirs()
        file.writeText(gson.toJson(config))
    }
}
