/*
 * Drives the first landing screen. It fills the presenter's apps container with the favourites
 * list and switches it between favourites and all applications when the home and apps buttons are
 * pressed. The admin and pong buttons open screens of their own over the landing.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.applications.ApplicationsBlock
import com.zalvidor.apps.app.products.homes.HomesBlock
import com.zalvidor.apps.app.products.landing.AppsListBlock
import com.zalvidor.apps.app.products.market.MarketBlock
import com.zalvidor.apps.app.products.pong.PongBlock
import com.zalvidor.apps.app.products.settings.AdminBlock
import com.zalvidor.apps.app.products.teleport.TeleportBlock
import com.zalvidor.apps.app.products.warps.WarpsBlock

/** The apps container shows the favourite apps first; Apps shows every application there. */
class LandingInteractor(
    private val presenter: LandingPresenter,
    private val context: Context,
    private val homesBlock: HomesBlock,
    private val warpsBlock: WarpsBlock,
    private val teleportBlock: TeleportBlock,
    private val adminBlock: AdminBlock,
    private val marketBlock: MarketBlock,
    private val pongBlock: PongBlock,
    private val appsListBlock: AppsListBlock,
    private val applicationsBlock: ApplicationsBlock
) : Interactor {

    override fun onCreate(context: Context) {
        // The container starts on the favourites list before any button is pressed.
        this.context.showChild(presenter.getAppsBlockContainer(), appsListBlock)
        presenter.addHomeListener { this.context.showChild(presenter.getAppsBlockContainer(), appsListBlock) }
        presenter.addAppsListener { this.context.showChild(presenter.getAppsBlockContainer(), applicationsBlock) }
        presenter.addAdminListener { this.context.open(adminBlock) }
        presenter.addPongListener { this.context.open(pongBlock) }
    }

    /** Back from an app, the container's list is shown anew: favourites may have changed. */
    override fun onResult(bundle: Bundle) {
        // Shows again whichever block the container holds now, favourites or applications, so the
        // player's choice is kept; if the container holds none, nothing is shown.
        presenter.getAppsBlockContainer().block?.let { context.showChild(presenter.getAppsBlockContainer(), it) }
    }
}
