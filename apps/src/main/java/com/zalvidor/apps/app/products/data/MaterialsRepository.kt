package com.zalvidor.apps.app.products.data

import javax.inject.Inject
import org.bukkit.Material

/** The materials a player may pick as an icon or item, a page at a time. */
class MaterialsRepository @Inject constructor() {
    private val materials = Material.values().filter { it.isItem }

    fun pageCount(pageSize: Int) = (materials.size + pageSize - 1) / pageSize

    fun page(index: Int, pageSize: Int): List<Material> = materials.drop(index * pageSize).take(pageSize)
}
