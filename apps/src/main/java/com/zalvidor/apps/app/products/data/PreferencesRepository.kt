package com.zalvidor.apps.app.products.data

import javax.inject.Inject
import org.bukkit.entity.Player

/** Favourite apps by name. */
data class PreferencesModel(val favorites: MutableList<String> = mutableListOf())

/** The player's favourite apps, saved as Preferences/<uuid>.json; one they may no longer open is left out. */
class PreferencesRepository @Inject constructor(
    private val player: Player,
    private val configFactory: ConfigFactory,
    private val applicationsRepository: ApplicationsRepository
) {
    private val name = player.uniqueId.toString()
    private val model = configFactory.generateFile("Preferences", name, PreferencesModel::class.java) { PreferencesModel() }

    fun favorites() = applicationsRepository.applications(player).filter { it.appName in model.favorites }

    fun add(app: ApplicationModel) = save { model.favorites.add(app.appName) }

    fun remove(app: ApplicationModel) = save { model.favorites.remove(app.appName) }

    private fun save(change: () -> Unit) {
        change()
        configFactory.saveFile("Preferences", name, model)
    }
}
