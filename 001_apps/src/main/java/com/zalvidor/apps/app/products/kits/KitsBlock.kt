package com.zalvidor.apps.app.products.kits

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.KitRepository
import com.zalvidor.apps.app.products.data.PermissionsRepository
import com.zalvidor.apps.app.products.data.VaultRepository
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class KitsBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val createKitBlock: CreateKitBlock,
    private val kitRepository: KitRepository,
    private val vaultRepository: VaultRepository,
    private val permissionsRepository: PermissionsRepository
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "Kits", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
