// Stand-in for the Minecraft server's inventory API (org.bukkit.inventory): only the members the
// plug-in calls, with plain behaviour.
package org.bukkit.inventory

import org.bukkit.Material

class ItemStack @JvmOverloads constructor(var type: Material, var amount: Int = 1) : Cloneable {
    public override fun clone(): ItemStack = ItemStack(type, amount)
    /**
     * Compares the type only, whereas Bukkit's isSimilar also compares durability and item
     * metadata.
     */
    fun isSimilar(other: ItemStack?): Boolean = other != null && other.type == type
    override fun equals(other: Any?) = other is ItemStack && other.type == type && other.amount == amount
    override fun hashCode() = type.hashCode() * 31 + amount
    override fun toString() = "ItemStack{$type x $amount}"
}

interface Inventory {
    val contents: Array<ItemStack?>
    fun addItem(vararg items: ItemStack): HashMap<Int, ItemStack>
    fun removeItem(vararg items: ItemStack): HashMap<Int, ItemStack>
    fun containsAtLeast(item: ItemStack, amount: Int): Boolean
}

interface PlayerInventory : Inventory {
    var itemInMainHand: ItemStack
}

interface InventoryView {
    val title: String
}

interface Recipe {
    val result: ItemStack
}

class ShapedRecipe(override val result: ItemStack, val shape: Array<String>, val ingredientMap: Map<Char, ItemStack?>) : Recipe

class ShapelessRecipe(override val result: ItemStack, val ingredientList: List<ItemStack>) : Recipe

class FurnaceRecipe(override val result: ItemStack, val input: Material) : Recipe
