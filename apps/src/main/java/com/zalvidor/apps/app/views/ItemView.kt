/*
 * Shows an item as a display entity and redraws it only when the item type or position changes,
 * tracked as a text key.
 */
package com.zalvidor.apps.app.views

import com.zalvidor.apps.app.block.ViewController
import org.bukkit.entity.ItemDisplay
import org.bukkit.inventory.ItemStack

/** An item icon, a square of size screen units. */
class ItemView(modifier: Modifier, var item: ItemStack, val size: Int = 80) : View(modifier) {
    private var display: ItemDisplay? = null
    private var shown = ""

    override fun measure() = Dimensions(size, size)

    override fun render(controller: ViewController) {
        if (controller.packetManager == null) return
        val state = "${item.type}|$left|$top"
        // The key holds only type and position, so a changed amount or meta on the same type is
        // not redrawn.
        if (state == shown) return
        hide()
        display = controller.showItem(item, this)
        shown = state
    }

    override fun hide() {
        display?.remove()
        display = null
        shown = ""
    }
}
