/*
 * Lets the player pick a material from pages of eight, shown as a list with icons and previous and
 * next buttons. The block builds the view controller and hands it to the interactor as its
 * presenter. The interactor keeps the page index, clamps it to the page count and returns the pick
 * in a Bundle under MATERIAL. back then passes that Bundle to the opening block's onResult.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.data.MaterialsRepository
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

interface IconSelectionPresenter : Presenter {
    fun setMaterials(materials: List<Material>, page: String, listener: (Material) -> Unit)
    fun setPageListeners(previous: () -> Unit, next: () -> Unit)
}

class IconSelectionViewController(player: Player, origin: Location) : NavigationViewController(player, origin), IconSelectionPresenter {
    private lateinit var page: TextView
    private lateinit var list: ListView
    private lateinit var previous: ButtonView
    private lateinit var next: ButtonView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 250), "${ChatColor.GOLD}${ChatColor.BOLD}Pick an icon", scale = 12)
        page = addTextView(Modifier().alignTopToBottomOf(title).margins(top = 50), "", scale = 6)
        list = addListView(Modifier().alignTopToBottomOf(page).margins(top = 100))
        previous = addButtonView(Modifier().x(-400).alignBottomToBottomOf(this).margins(bottom = 350), "< Previous")
        next = addButtonView(Modifier().x(400).alignBottomToBottomOf(this).margins(bottom = 350), "Next >")
    }

    override fun setMaterials(materials: List<Material>, page: String, listener: (Material) -> Unit) {
        this.page.text = page
        // Names and icons are built in the same order, so the index the list reports picks the
        // matching material.
        list.setItems(materials.map { it.name }, materials.map { ItemStack(it) }) { listener(materials[it]) }
        render()
    }

    override fun setPageListeners(previous: () -> Unit, next: () -> Unit) {
        this.previous.addListener(previous)
        this.next.addListener(next)
    }
}

/** Pages of materials; the pick goes back to the block that opened this one, under MATERIAL. */
class IconSelectionInteractor(private val presenter: IconSelectionPresenter, private val materialsRepository: MaterialsRepository) : Interactor {
    private var page = 0
    /**
     * The page count is taken once, when the interactor is built, and later changes to the
     * repository do not change it.
     */
    private val pages = materialsRepository.pageCount(PAGE_SIZE)

    override fun onCreate(context: Context) {
        page = 0
        // The listeners read page only when clicked, so previous and next step from whichever page
        // is shown at that moment.
        presenter.setPageListeners({ show(context, page - 1) }, { show(context, page + 1) })
        show(context, 0)
    }

    private fun show(context: Context, index: Int) {
        // Clamping keeps paging inside the range. With 3 pages, next on index 2 gives 3, which is
        // clamped back to 2, and previous on index 0 stays at 0.
        page = index.coerceIn(0, pages - 1)
        presenter.setMaterials(materialsRepository.page(page, PAGE_SIZE), "Page ${page + 1} of $pages") {
            context.back(Bundle().apply { add(IconSelectionBlock.MATERIAL, it) })
        }
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}

class IconSelectionBlock @Inject constructor(
    player: Player,
    origin: Location,
    materialsRepository: MaterialsRepository
) : Block(player, origin) {
    /**
     * The view controller is also the presenter handed to the interactor.
     */
    private val view = IconSelectionViewController(player, origin)
    private val interactor = IconSelectionInteractor(view, materialsRepository)

    override fun interactor() = interactor

    override fun view() = view

    companion object {
        const val MATERIAL = "material"
    }
}
