/*
 * Builds one player's list of apps. There are eleven fixed entries, and each pairs a name, an icon
 * item and a head block with the PermissionNode that gates it. Only the entries
 * PermissionsRepository grants are kept, and they stay in the order written.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.homes.HomesBlock
import com.zalvidor.apps.app.products.info.TutorialBlock
import com.zalvidor.apps.app.products.kits.KitsBlock
import com.zalvidor.apps.app.products.market.MarketBlock
import com.zalvidor.apps.app.products.preferences.PreferencesBlock
import com.zalvidor.apps.app.products.recipe.RecipesBlock
import com.zalvidor.apps.app.products.settings.AdminBlock
import com.zalvidor.apps.app.products.spawn.SpawnBlock
import com.zalvidor.apps.app.products.teleport.TeleportBlock
import com.zalvidor.apps.app.products.warps.WarpsBlock
import com.zalvidor.apps.app.products.workbenches.WorkbenchesBlock
import javax.inject.Inject
import javax.inject.Provider
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

/**
 * Each Provider is asked for its block inside applications, so blocks are obtained on every call,
 * never when this repository is built. All eleven are obtained before the filter, including the
 * ones the player will not see. Example: with usePermissions off, checkPermission passes every
 * node but ADMIN. A player without apps.admin then gets ten entries, Homes through Preferences,
 * and a player with it gets all eleven.
 */
class ApplicationsRepository @Inject constructor(
    private val permissionsRepository: PermissionsRepository,
    private val homesBlock: Provider<HomesBlock>,
    private val warpsBlock: Provider<WarpsBlock>,
    private val teleportBlock: Provider<TeleportBlock>,
    private val marketBlock: Provider<MarketBlock>,
    private val adminBlock: Provider<AdminBlock>,
    private val preferencesBlock: Provider<PreferencesBlock>,
    private val workbenchesBlock: Provider<WorkbenchesBlock>,
    private val recipesBlock: Provider<RecipesBlock>,
    private val kitsBlock: Provider<KitsBlock>,
    private val tutorialBlock: Provider<TutorialBlock>,
    private val spawnBlock: Provider<SpawnBlock>
) {
    /** The apps the player may open, each with a new head block. */
    fun applications(player: Player): List<ApplicationModel> = listOf(
        ApplicationModel("Homes", ItemStack(Material.RED_BED), homesBlock.get(), PermissionNode.HOMES),
        ApplicationModel("Warps", ItemStack(Material.COMPASS), warpsBlock.get(), PermissionNode.WARPS),
        ApplicationModel("Spawn", ItemStack(Material.GRASS_BLOCK), spawnBlock.get(), PermissionNode.SPAWN),
        ApplicationModel("Teleport", ItemStack(Material.ENDER_PEARL), teleportBlock.get(), PermissionNode.TELEPORT),
        ApplicationModel("Market", ItemStack(Material.EMERALD), marketBlock.get(), PermissionNode.MARKET),
        ApplicationModel("Kits", ItemStack(Material.CHEST), kitsBlock.get(), PermissionNode.KITS),
        ApplicationModel("Workbenches", ItemStack(Material.CRAFTING_TABLE), workbenchesBlock.get(), PermissionNode.WORKBENCHES),
        ApplicationModel("Recipes", ItemStack(Material.BOOK), recipesBlock.get(), PermissionNode.RECIPES),
        ApplicationModel("Tutorial", ItemStack(Material.MAP), tutorialBlock.get(), PermissionNode.TUTORIAL),
        ApplicationModel("Preferences", ItemStack(Material.CLOCK), preferencesBlock.get(), PermissionNode.PREFERENCES),
        ApplicationModel("Admin", ItemStack(Material.NAME_TAG), adminBlock.get(), PermissionNode.ADMIN)
    ).filter { permissionsRepository.checkPermission(player, it.permissionNode) }
}
