/*
 * Defines what an admin view offers: an on/off permissions state, plus a no-argument callback for
 * permissions and for each of home, warp, teleport and market.
 */
package com.zalvidor.apps.app.products.settings

import com.zalvidor.apps.app.block.Presenter

interface AdminPresenter: Presenter {

    fun setPermissionsState(active: Boolean)
    fun setPermissionsListener(listener: () -> Unit)

    fun setHomeListener(listener: () -> Unit)
    fun setWarpListener(listener: () -> Unit)
    fun setTeleportListener(listener: () -> Unit)
    fun setMarketListener(listener: () -> Unit)

}
