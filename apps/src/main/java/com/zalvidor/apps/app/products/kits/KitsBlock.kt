/*
 * Lists the kits with their prices and the player's balance, and claims a kit when it is clicked.
 * The interactor's onCreate adds a Create kit action only for players with the KITS_CREATE
 * permission, then hands off to onResult. onResult redraws the balance and the list, and each
 * claim calls it again so both show the new state.
 */
package com.zalvidor.apps.app.products.kits

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.data.KitRepository
import com.zalvidor.apps.app.products.data.PermissionNode
import com.zalvidor.apps.app.products.data.PermissionsRepository
import com.zalvidor.apps.app.products.data.VaultRepository
import com.zalvidor.apps.app.products.data.money
import com.zalvidor.apps.app.products.market.ShopViewController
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
    private val view = ShopViewController(player, origin, "Kits")
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            // Without the permission setActions is not called here, so this screen sets no action
            // for that player.
            if (permissionsRepository.checkPermission(player, PermissionNode.KITS_CREATE)) view.setActions("Create kit" to { open(createKitBlock) })
            // onResult never reads the bundle's contents, so an empty Bundle is enough to draw the
            // first state.
            onResult(Bundle())
        }

        override fun onResult(bundle: Bundle) {
            view.setInfo("Your balance: ${money(vaultRepository.balance(player))}")
            view.setItems(kitRepository.kits(), { "${it.name} - ${money(it.price)}" }, { it.icon }) {
                // claim's Boolean picks the message: true names the kit, and false names its price
                // as formatted by money.
                view.showMessage(if (kitRepository.claim(player, it)) "You got the kit ${it.name}" else "You need ${money(it.price)}")
                onResult(bundle)
            }
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
