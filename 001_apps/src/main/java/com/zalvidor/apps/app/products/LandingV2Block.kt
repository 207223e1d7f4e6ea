package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.applications.ApplicationsBlock
import com.zalvidor.apps.app.products.landing.AppsListBlock
import com.zalvidor.apps.app.products.landing.FeedBlock
import com.zalvidor.apps.app.products.landing.ProfileBlock
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

class LandingV2Block @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val profileBlock: ProfileBlock,
    private val appsListBlock: AppsListBlock,
    private val feedBlock: FeedBlock,
    private val applicationsBlock: ApplicationsBlock
) : Block(player, origin) {
    private val view = object : NavigationViewController(player, origin) {
        override fun createView() {
            super.createView()
            addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "LandingV2", scale = 12)
        }
    }
    private val interactor = object : Interactor {}

    override fun interactor() = interactor

    override fun view() = view
}
