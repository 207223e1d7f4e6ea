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
)
