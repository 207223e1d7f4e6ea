/*
 * Lets the player open a crafting table, an enchanting table or their ender chest from a list,
 * without such a block in the world. The interactor passes three names and three materials to the
 * view in matching order. The view wraps each material in an ItemStack to use as that row's icon,
 * and the click index selects the action.
 */
package com.zalvidor.apps.app.products.workbenches

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

interface WorkbenchesPresenter : Presenter {
    fun setWorkbenches(names: List<String>, icons: List<Material>, listener: (Int) -> Unit)
}

class WorkbenchesViewController(player: Player, origin: Location) : NavigationViewController(player, origin), WorkbenchesPresenter {
    private lateinit var list: ListView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}Workbenches", scale = 12)
        list = addListView(Modifier().alignTopToBottomOf(title).margins(top = 200))
    }

    override fun setWorkbenches(names: List<String>, icons: List<Material>, listener: (Int) -> Unit) {
        // Icons are matched to names by position; ListView leaves a row without an icon when the
        // icon list is shorter.
        list.setItems(names, icons.map { ItemStack(it) }, listener)
        render()
    }
}

/** Opens a crafting table, an enchanting table or the player's ender chest anywhere. */
class WorkbenchesInteractor(private val presenter: WorkbenchesPresenter, private val player: Player) : Interactor {
    override fun onCreate(context: Context) = presenter.setWorkbenches(
        listOf("Crafting table", "Enchanting table", "Ender chest"),
        listOf(Material.CRAFTING_TABLE, Material.ENCHANTING_TABLE, Material.ENDER_CHEST)
    ) {
        // The index order must match the names above: 0 is the crafting table, 1 the enchanting
        // table, and any other index the ender chest.
        when (it) {
            // A null location with force set to true opens the table at the player's position even
            // though no crafting table stands there.
            0 -> player.openWorkbench(null, true)
            1 -> player.openEnchanting(null, true)
            else -> player.openInventory(player.enderChest)
        }
    }
}

class WorkbenchesBlock @Inject constructor(
    player: Player,
    origin: Location
) : Block(player, origin) {
    private val view = WorkbenchesViewController(player, origin)
    private val interactor = WorkbenchesInteractor(view, player)

    override fun interactor() = interactor

    override fun view() = view
}
