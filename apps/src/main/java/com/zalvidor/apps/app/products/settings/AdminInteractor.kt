/*
 * onCreate first shows the stored usePermissions value and then registers the listeners. A toggle
 * flips the flag in memory, calls resources.save() and then pushes the new value to the presenter,
 * so the label shows the value just saved. Each other button opens its config block through the
 * same context.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor

/** Shows and toggles usePermissions, saved, and opens the four config screens. */
class AdminInteractor(
    private val presenter: AdminPresenter,
    private val resources: Resources,
    private val homeConfigBlock: HomeConfigBlock,
    private val warpConfigBlock: WarpConfigBlock,
    private val teleportConfigBlock: TeleportConfigBlock,
    private val marketConfigBlock: MarketConfigBlock
) : Interactor {

    override fun onCreate(context: Context) {
        val config = resources.config.appConfigModel
        presenter.setPermissionsState(config.usePermissions)
        presenter.setPermissionsListener {
            config.usePermissions = !config.usePermissions
            resources.save()
            presenter.setPermissionsState(config.usePermissions)
        }
        presenter.setHomeListener { context.open(homeConfigBlock) }
        presenter.setWarpListener { context.open(warpConfigBlock) }
        presenter.setTeleportListener { context.open(teleportConfigBlock) }
        presenter.setMarketListener { context.open(marketConfigBlock) }
    }
}
