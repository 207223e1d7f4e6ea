package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.products.EnvironmentScope
import java.io.File
import javax.inject.Inject

/** JSON files in the data folder: folder/name.json. */
@EnvironmentScope
class ConfigFactory @Inject constructor(private val resources: Resources) {

    /** The file's content, or default() saved as the file when there is none. */
    fun <T> generateFile(folder: String, name: String, type: Class<T>, default: () -> T): T {
        val file = file(folder, name)
        if (file.exists()) file.reader().use { resources.gson.fromJson(it, type) }?.let { return it }
        return default().also { saveFile(folder, name, it as Any) }
    }

    fun saveFile(folder: String, name: String, data: Any) {
        val file = file(folder, name)
        file.parentFile.mkdirs()
        file.writeText(resources.gson.toJson(data))
    }

    private fun file(folder: String, name: String) = File(File(resources.dataFolder, folder), "$name.json")
}
