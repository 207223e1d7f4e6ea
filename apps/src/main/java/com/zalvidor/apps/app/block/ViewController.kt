/*
 * Holds a screen's views in the order they were added, lays them out against itself and draws them
 * through the packet manager. The packet manager is present only while the screen is shown. create
 * clears and rebuilds the views, show attaches the packet manager and renders, and hide removes
 * every drawn view and detaches it. Until the screen is shown again, showText, updateText and
 * showItem do nothing and return null.
 */
package com.zalvidor.apps.app.block

import com.zalvidor.apps.PacketManager
import com.zalvidor.apps.app.views.Alignment
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.ItemView
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import com.zalvidor.apps.app.views.View
import com.zalvidor.apps.app.views.ViewContainer
import com.zalvidor.apps.data.CursorRepository
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.entity.TextDisplay
import org.bukkit.inventory.ItemStack

/**
 * A screen's root view: the whole screen, or a container's bounds for a child block. Views are laid
 * out in the order they were added, so a view may only be anchored to earlier ones.
 */
abstract class ViewController(private val player: Player, private val origin: Location) : View(Modifier()) {
    private val views = mutableListOf<View>()

    /** Set while the screen is shown. */
    var packetManager: PacketManager? = null

    init {
        // The root is sized to the cursor repository's screen width and height, so views anchored
        // to it use the same coordinates as the cursor.
        width = CursorRepository.WIDTH
        height = CursorRepository.HEIGHT
    }

    fun create(child: Boolean) {
        // Hiding before clearing removes the old views' entities; clearing first would lose track
        // of them and leave them in the world.
        hide()
        views.clear()
        this.child = child
        createView()
    }

    var child = false
        private set

    abstract fun createView()

    fun <T : View> add(view: T): T = view.also { views.add(it) }

    fun addTextView(
        modifier: Modifier, text: String, scale: Int = 8, alignment: Alignment = Alignment.CENTER, maxWidth: Int = 200
    ) = add(TextView(modifier, text, scale, alignment, maxWidth))

    fun addButtonView(modifier: Modifier, text: String, textSelected: String = "> $text <", scale: Int = 8, height: Int = 10) =
        add(ButtonView(modifier, text, textSelected, scale, height = height))

    fun addItemView(modifier: Modifier, item: ItemStack, size: Int = 80) = add(ItemView(modifier, item, size))

    fun addListView(modifier: Modifier, scale: Int = 7) = add(ListView(modifier, scale))

    fun addViewContainer(modifier: Modifier) = add(ViewContainer(modifier))

    fun removeView(view: View) {
        view.hide()
        views.remove(view)
    }

    fun showText(text: String, view: TextView) = packetManager?.showText(player, origin, text, view)

    fun updateText(display: TextDisplay, text: String, view: TextView) = packetManager?.updateText(display, origin, text, view)

    fun showItem(item: ItemStack, view: ItemView) = packetManager?.showItem(player, origin, item, view)

    fun show(packetManager: PacketManager) {
        this.packetManager = packetManager
        render()
    }

    fun render() {
        // Every view is laid out before any is drawn, so every anchor has its final place by the
        // time drawing starts.
        views.forEach { it.layout(this) }
        views.forEach { it.render(this) }
    }

    override fun hide() {
        views.forEach { it.hide() }
        packetManager = null
    }

    override fun buttons() = views.flatMap { it.buttons() }
}
