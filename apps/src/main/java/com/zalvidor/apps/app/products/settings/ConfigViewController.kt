package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

interface ConfigPresenter : Presenter {
    fun setSettings(settings: List<String>)
    /** listener gets the row and -1 or 1. */
    fun setChangeListener(listener: (Int, Int) -> Unit)
}

/** A settings screen: a row for each setting, with its value between a minus and a plus button. */
class ConfigViewController(player: Player, origin: Location, private val title: String, private val rows: Int) :
    NavigationViewController(player, origin), ConfigPresenter {
    private val values = mutableListOf<TextView>()
    private var listener: (Int, Int) -> Unit = { _, _ -> }

    override fun createView() {
        super.createView()
        values.clear()
        var above: TextView = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.RED}${ChatColor.BOLD}$title", scale = 12)
        repeat(rows) { row ->
            val value = addTextView(Modifier().alignTopToBottomOf(above).margins(top = 200), "")
            addButtonView(Modifier().x(-900).alignTopToTopOf(value), "${ChatColor.RED}-").addListener { listener(row, -1) }
            addButtonView(Modifier().x(900).alignTopToTopOf(value), "${ChatColor.GREEN}+").addListener { listener(row, 1) }
            values.add(value)
            above = value
        }
    }

    override fun setSettings(settings: List<String>) {
        settings.forEachIndexed { row, text -> values[row].text = text }
        render()
    }

    override fun setChangeListener(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }
}

/** One number a settings screen changes by step a click, never below 0. */
class Setting(val name: String, val unit: String, val step: Double, val get: () -> Double, val set: (Double) -> Unit)

/** Shows the settings and saves each change to the config, where the repositories read it. */
class ConfigInteractor(private val presenter: ConfigPresenter, private val resources: Resources, private val settings: List<Setting>) : Interactor {

    override fun onCreate(context: Context) {
        show()
        presenter.setChangeListener { row, sign ->
            val setting = settings[row]
            setting.set(maxOf(0.0, setting.get() + sign * setting.step))
            resources.save()
            show()
        }
    }

    private fun show() = presenter.setSettings(settings.map { "${it.name}: ${"%.0f".format(it.get())}${it.unit}" })
}
