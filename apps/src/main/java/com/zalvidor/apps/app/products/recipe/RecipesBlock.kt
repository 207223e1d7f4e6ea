/*
 * Shows a crafting recipe for the item in the main hand. In onCreate, RecipesInteractor asks the
 * server for that item's recipes, formats the first shaped or shapeless one as text and passes it
 * to RecipesViewController.setRecipe. setRecipe sets the text view under the title and renders.
 * The text is built once per creation, so a different held item needs the screen to be opened
 * again.
 */
package com.zalvidor.apps.app.products.recipe

import com.zalvidor.apps.Apps
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.inventory.ShapelessRecipe
import org.bukkit.plugin.java.JavaPlugin

interface RecipesPresenter : Presenter {
    fun setRecipe(text: String)
}

class RecipesViewController(player: Player, origin: Location) : NavigationViewController(player, origin), RecipesPresenter {
    private lateinit var recipe: TextView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}Recipes", scale = 12)
        recipe = addTextView(Modifier().alignTopToBottomOf(title).margins(top = 200), "", maxWidth = 300)
    }

    override fun setRecipe(text: String) {
        recipe.text = text
        render()
    }
}

/** The first crafting recipe the server has for the item in the player's hand: a shape as rows of ingredients, or a list. */
class RecipesInteractor(private val presenter: RecipesPresenter, private val player: Player) : Interactor {
    override fun onCreate(context: Context) {
        val item = player.inventory.itemInMainHand
        // Other recipe kinds, such as furnace recipes, are skipped by the filter, and with none
        // left the else branch names the item's type. A shaped row becomes one line of ingredient
        // types with - for a char that maps to no item, e.g. row # # with # set to STICK reads
        // STICK - STICK.
        presenter.setRecipe(when (val recipe = JavaPlugin.getPlugin(Apps::class.java).server.getRecipesFor(item).firstOrNull { it is ShapedRecipe || it is ShapelessRecipe }) {
            is ShapedRecipe -> "Makes ${recipe.result.amount} x ${recipe.result.type}:\n" + recipe.shape.joinToString("\n") { row -> row.map { recipe.ingredientMap[it]?.type ?: "-" }.joinToString(" ") }
            is ShapelessRecipe -> "Makes ${recipe.result.amount} x ${recipe.result.type} from:\n" + recipe.ingredientList.joinToString(" ") { it.type.name }
            else -> "${item.type} has no crafting recipe"
        })
    }
}

class RecipesBlock @Inject constructor(
    player: Player,
    origin: Location
) : Block(player, origin) {
    private val view = RecipesViewController(player, origin)
    private val interactor = RecipesInteractor(view, player)

    override fun interactor() = interactor

    override fun view() = view
}
