package com.zalvidor.apps.app.products.data

import javax.inject.Inject
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

/** items: the amount of each material. */
data class KitModel(var name: String = "", var icon: Material = Material.CHEST, val items: MutableMap<Material, Int> = linkedMapOf(), var price: Double = 0.0)

data class KitListModel(val kits: MutableList<KitModel> = mutableListOf())

/** The server's kits, saved in kits/kits.json, and the kit being made in this app. */
class KitRepository @Inject constructor(
    private val configFactory: ConfigFactory,
    private val vaultRepository: VaultRepository
) {
    var kit = KitModel()

    fun kits() = configFactory.generateFile("kits", "kits", KitListModel::class.java) { KitListModel() }.kits

    /** Saves the kit being made; false when its name is empty or used. */
    fun save(): Boolean {
        val kits = kits()
        if (kit.name.isBlank() || kits.any { it.name.equals(kit.name, true) }) return false
        kits.add(kit)
        configFactory.saveFile("kits", "kits", KitListModel(kits))
        return true
    }

    /** Takes the price through Vault and gives the items; false with too little money. */
    fun claim(player: Player, kit: KitModel): Boolean {
        if (!vaultRepository.withdraw(player, kit.price)) return false
        player.inventory.addItem(*kit.items.map { ItemStack(it.key, it.value) }.toTypedArray())
        return true
    }
}
