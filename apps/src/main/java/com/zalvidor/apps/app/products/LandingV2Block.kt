/*
 * Builds the second landing from four containers set side by side below the config title. It fills
 * them with the profile, favourites, feed and applications blocks in that order, and fills them
 * again on return from a screen.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.applications.ApplicationsBlock
import com.zalvidor.apps.app.products.landing.AppsListBlock
import com.zalvidor.apps.app.products.landing.FeedBlock
import com.zalvidor.apps.app.products.landing.ProfileBlock
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.ViewContainer
import javax.inject.Inject
import org.bukkit.Location
import org.bukkit.entity.Player

/** The second landing: the config's title over profile, favourites, feed and applications side by side. */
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
        lateinit var containers: List<ViewContainer>

        override fun createView() {
            super.createView()
            val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), resources.config.appConfigModel.title, scale = 12)
            // The four x values are 900 apart and each container is 800 wide. Each container
            // reaches from 200 below the title down to 400 above the screen's foot, which is why
            // its height is given as 0.
            containers = listOf(-1350, -450, 450, 1350).map {
                addViewContainer(Modifier().size(800, 0).x(it).alignTopToBottomOf(title).alignBottomToBottomOf(this).margins(top = 200, bottom = 400))
            }
        }
    }
    private val interactor = object : Interactor {
        // zip pairs each container with the block at the same position, so the first container
        // gets profileBlock and the last gets applicationsBlock.
        override fun onCreate(context: Context) =
            view.containers.zip(listOf(profileBlock, appsListBlock, feedBlock, applicationsBlock)).forEach { (c, b) -> context.showChild(c, b) }

        /** Back from an app, the blocks are shown anew: favourites may have changed. */
        override fun onResult(bundle: Bundle) = onCreate(this@LandingV2Block)
    }

    override fun interactor() = interactor

    override fun view() = view
}
