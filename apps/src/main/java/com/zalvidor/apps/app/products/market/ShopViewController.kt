/*
 * Provides the shared shop screen and a chat helper for numbers. createView lays out the title,
 * the info text and two list views, and each setter fills one of them and calls render. Because
 * those views are lateinit, the setters work only after createView has run. readNumber wraps
 * readChat so callers receive a parsed Double of at least 0, e.g. 12.5 reaches onNumber, while -3
 * or abc shows the no-number message instead.
 */
package com.zalvidor.apps.app.products.market

import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

interface ShopPresenter : Presenter {
    fun setInfo(text: String)
    fun <T> setItems(items: List<T>, label: (T) -> String, icon: (T) -> Material, listener: (T) -> Unit)
    fun setActions(vararg actions: Pair<String, () -> Unit>)
}

/** The market's and kits' screens: a title, info lines, a list of items with icons on the left, action buttons on the right. */
class ShopViewController(player: Player, origin: Location, private val title: String) : NavigationViewController(player, origin), ShopPresenter {
    private lateinit var info: TextView
    private lateinit var list: ListView
    private lateinit var actions: ListView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 250), "${ChatColor.GOLD}${ChatColor.BOLD}$title", scale = 12)
        info = addTextView(Modifier().alignTopToBottomOf(title).margins(top = 50), "", scale = 7)
        list = addListView(Modifier().alignStartToStartOf(this).alignTopToBottomOf(info).margins(left = 700, top = 100))
        actions = addListView(Modifier().alignEndToEndOf(this).alignTopToBottomOf(info).margins(right = 700, top = 100))
    }

    override fun setInfo(text: String) {
        info.text = text
        render()
    }

    override fun <T> setItems(items: List<T>, label: (T) -> String, icon: (T) -> Material, listener: (T) -> Unit) {
        // Labels and icons are mapped in the list's order, so the clicked index picks the matching
        // entry from items.
        list.setItems(items.map(label), items.map { ItemStack(icon(it)) }) { listener(items[it]) }
        render()
    }

    override fun setActions(vararg actions: Pair<String, () -> Unit>) {
        // this.actions is the list view, while the bare actions is the vararg; the vararg is
        // indexed the same way as the labels taken from it.
        this.actions.setItems(actions.map { it.first }) { actions[it].second() }
        render()
    }
}

/** Asks for a number in chat; onNumber gets it, unless the line is no number of at least 0. */
fun Context.readNumber(prompt: String, presenter: Presenter, onNumber: (Double) -> Unit) = readChat(prompt) { text ->
    text.toDoubleOrNull()?.takeIf { it >= 0 }?.let(onNumber) ?: presenter.showMessage("$text is no number")
}
