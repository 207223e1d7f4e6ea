/*
 * Provides the list screen and the add screen for places, parameterised by title and kind.
 * PlacesInteractor fills PlacesViewController from PlacesRepository, teleports on a click and
 * opens addBlock when mayAdd allows it. AddPlaceInteractor drives AddPlaceViewController: it reads
 * a name from chat, checks it with repository.refusal, then opens IconSelectionBlock, and the icon
 * arriving in onResult completes repository.add.
 */
package com.zalvidor.apps.app.products.places

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.IconSelectionBlock
import com.zalvidor.apps.app.products.data.PlaceModel
import com.zalvidor.apps.app.products.data.PlacesRepository
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

// The list and add screens that homes and warps share.

interface PlacesPresenter : Presenter {
    fun setPlaces(places: List<PlaceModel>, listener: (PlaceModel) -> Unit)
    /** null removes the add button. */
    fun setAddListener(listener: (() -> Unit)?)
}

class PlacesViewController(player: Player, origin: Location, private val title: String, private val kind: String) :
    NavigationViewController(player, origin), PlacesPresenter {
    private lateinit var list: ListView
    private lateinit var add: ButtonView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}$title", scale = 12)
        list = addListView(Modifier().alignStartToStartOf(this).alignTopToBottomOf(title).margins(left = 1500, top = 150))
        add = addButtonView(Modifier().alignBottomToBottomOf(this).margins(bottom = 350), "${ChatColor.GREEN}+ Add $kind")
    }

    override fun setPlaces(places: List<PlaceModel>, listener: (PlaceModel) -> Unit) {
        // Names and icons are mapped in the same order, so the listener gets the place at the
        // clicked index.
        list.setItems(places.map { it.name }, places.map { ItemStack(it.icon) }) { listener(places[it]) }
        render()
    }

    override fun setAddListener(listener: (() -> Unit)?) = listener?.let { add.addListener(it) } ?: removeView(add)
}

/** A click on a place teleports the player there and closes the app, or tells how long the cooldown still runs. */
class PlacesInteractor(
    private val presenter: PlacesPresenter, private val player: Player, private val repository: PlacesRepository,
    private val addBlock: Block, private val mayAdd: () -> Boolean
) : Interactor {
    /**
     * Set in onCreate; the click listeners use it, so they depend on onCreate having run.
     */
    private lateinit var context: Context

    override fun onCreate(context: Context) {
        this.context = context
        // mayAdd is checked once per onCreate, and the button stays or goes until the screen is
        // created again.
        presenter.setAddListener(if (mayAdd()) { { context.open(addBlock) } } else null)
        show()
    }

    override fun onResult(bundle: Bundle) = show()

    private fun show() = presenter.setPlaces(repository.places(player)) { place ->
        val wait = repository.teleport(player, place)
        // A positive wait keeps the screen open with the seconds left, e.g. 12 gives You may
        // teleport again in 12 s; zero or less counts as a teleport and closes the app.
        if (wait > 0) return@setPlaces presenter.showMessage("${ChatColor.RED}You may teleport again in $wait s")
        player.sendMessage("${ChatColor.GREEN}Teleported to ${place.name}")
        context.close()
    }
}

interface AddPlacePresenter : Presenter {
    fun setNameListener(listener: () -> Unit)
}

class AddPlaceViewController(player: Player, origin: Location, private val kind: String) : NavigationViewController(player, origin), AddPlacePresenter {
    private lateinit var name: ButtonView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}New $kind", scale = 12)
        addTextView(Modifier().alignTopToBottomOf(title).margins(top = 150), "It will take you to where you stand now", scale = 6)
        // The hint and the button both hang from the title with their own margins, 150 and 500,
        // rather than from each other.
        name = addButtonView(Modifier().alignTopToBottomOf(title).margins(top = 500), "Type the name in chat")
    }

    override fun setNameListener(listener: () -> Unit) = name.addListener(listener)
}

/** Asks for a name in chat, then an icon, and saves the player's place under them; back to the list then. */
class AddPlaceInteractor(
    private val presenter: AddPlacePresenter, private val player: Player, private val iconSelectionBlock: IconSelectionBlock,
    private val repository: PlacesRepository, private val kind: String
) : Interactor {
    private lateinit var context: Context
    /**
     * Holds the trimmed name between the chat answer and the icon result; onResult saves under
     * whatever it holds.
     */
    private var name = ""

    override fun onCreate(context: Context) {
        this.context = context
        // The button lets the player ask again after a refused name, and onCreate also asks at
        // once.
        presenter.setNameListener(::askName)
        askName()
    }

    private fun askName() = context.readChat("${ChatColor.GOLD}Type the $kind's name:") { text ->
        name = text.trim()
        // refusal gives a reason text or null: a reason is shown and the player retries through
        // the button, while null moves on to the icon.
        repository.refusal(player, name)?.let { presenter.showMessage("${ChatColor.RED}$it") } ?: context.open(iconSelectionBlock)
    }

    override fun onResult(bundle: Bundle) {
        // Without a material in the bundle nothing is added and the screen stays open; with one,
        // the place is saved and back returns.
        repository.add(player, name, bundle.getData<Material>(IconSelectionBlock.MATERIAL) ?: return)
        context.back()
    }
}
