/*
 * Holds rows made of an optional icon and a button; setItems rebuilds them and each render lays
 * them out again. Every row is 10 × scale + gap tall; with scale 7 and gap 20 that is 90 units, so
 * three rows measure 270 high. The width is that of the widest row, where an icon adds its size
 * plus the gap.
 */
package com.zalvidor.apps.app.views

import com.zalvidor.apps.app.block.ViewController
import org.bukkit.inventory.ItemStack

/** A column of buttons, each with an optional item icon before it. */
class ListView(modifier: Modifier, private val scale: Int = 7) : View(modifier) {
    private var rows = listOf<Pair<ItemView?, ButtonView>>()
    private val gap = 20

    fun setItems(labels: List<String>, icons: List<ItemStack?> = emptyList(), onClick: (Int) -> Unit) {
        // Old rows are hidden before they are dropped, so the displays of old icons are removed.
        hide()
        rows = labels.mapIndexed { index, label ->
            val icon = icons.getOrNull(index)?.let { ItemView(Modifier(), it, 10 * scale) }
            icon to ButtonView(Modifier(), label, scale = scale).apply { addListener { onClick(index) } }
        }
    }

    private fun rowWidth(row: Pair<ItemView?, ButtonView>) = (row.first?.let { it.size + gap } ?: 0) + row.second.measure().width

    override fun measure() = Dimensions(rows.maxOfOrNull { rowWidth(it) } ?: 0, rows.size * (10 * scale + gap))

    override fun render(controller: ViewController) {
        var y = top
        rows.forEach { (icon, button) ->
            val size = button.measure()
            // Icons are drawn at the button's height, while their horizontal spacing uses their
            // own size.
            icon?.apply { left = this@ListView.left; top = y; width = size.height; height = size.height }
            button.left = left + (icon?.let { it.size + gap } ?: 0)
            button.top = y
            button.width = size.width
            button.height = size.height
            icon?.render(controller)
            button.render(controller)
            y += 10 * scale + gap
        }
    }

    override fun hide() = rows.forEach { it.first?.hide(); it.second.hide() }

    override fun buttons() = rows.map { it.second }
}
