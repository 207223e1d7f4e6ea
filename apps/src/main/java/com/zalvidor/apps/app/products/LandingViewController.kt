/*
 * Builds a player's landing screen: title and message text from config, a container for app
 * blocks, Home, Apps and Pong buttons and, for permitted players, an admin button. A presenter
 * drives it through the LandingPresenter methods, which register button listeners or hand over the
 * apps container. createView must run before any of those calls, because the views are lateinit
 * fields assigned only there.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.PermissionNode
import com.zalvidor.apps.app.products.data.PermissionsRepository
import com.zalvidor.apps.app.views.Alignment
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import com.zalvidor.apps.app.views.ViewContainer
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

/**
 * The player is kept as a field for the permission check in createView, and is also passed with
 * origin to NavigationViewController.
 */
class LandingViewController(
    private val player: Player,
    origin: Location,
    private val resources: Resources,
    private val permissionsRepository: PermissionsRepository,
) : NavigationViewController(player, origin), LandingPresenter {

    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var appsContainer: ViewContainer
    private lateinit var homeButton: ButtonView
    private lateinit var appsButton: ButtonView
    private lateinit var pongButton: ButtonView
    /**
     * Nullable rather than lateinit because it stays null when the player lacks the admin
     * permission.
     */
    private var admin: ButtonView? = null

    /**
     * Like the home and pong variants, this throws UninitializedPropertyAccessException if called
     * before createView has assigned the button.
     */
    override fun addAppsListener(listener: () -> Unit) {
        appsButton.addListener(listener)
    }

    override fun addHomeListener(listener: () -> Unit) = homeButton.addListener(listener)

    override fun addPongListener(listener: () -> Unit) = pongButton.addListener(listener)

    override fun getAppsBlockContainer(): ViewContainer = appsContainer

    /**
     * When no admin button exists, the ?. call skips registration and the listener is dropped
     * without any error.
     */
    override fun addAdminListener(listener: () -> Unit) {
        admin?.addListener(listener)
    }

    override fun createView() {
        super.createView()
        // Title must be created first, since message and appsContainer pass it as a layout anchor;
        // reordering would read an uninitialized lateinit.
        title = addTextView(
            modifier = Modifier()
                .size(-1, -1)
                .alignTopToTopOf(this)
                .centerHorizontally()
                .margins(top = 400),
            text = resources.config.appConfigModel.title,
            scale = 14
        )
        message = addTextView(
            modifier = Modifier()
                .size(-1, -1)
                .alignTopToBottomOf(title)
                .centerHorizontally()
                .margins(top = 256),
            alignment = Alignment.LEFT,
            text = resources.config.appConfigModel.message,
            scale = 6,
            maxWidth = 300,
        )
        // Width is fixed at 300, while its top follows the title's top and its bottom follows this
        // controller's bottom, offset by the margins.
        appsContainer = addViewContainer(
            modifier = Modifier()
                .size(300, 0)
                .alignEndToEndOf(this)
                .alignTopToTopOf(title)
                .alignBottomToBottomOf(this)
                .margins(top = 100, right = 400, bottom = 200)
        )
        // Home and Apps share the same bottom anchor and margin and are mirrored by x offsets of
        // -200 and 200, so they sit on one row. Home is bold in both states, while Apps turns bold
        // only when selected.
        homeButton = addButtonView(
            modifier = Modifier()
                .size(-1, -1)
                .x(-200)
                .alignBottomToBottomOf(this)
                .margins(bottom = 500),
            text = "${ChatColor.GOLD}${ChatColor.BOLD}Home",
            textSelected = "${ChatColor.GOLD}${ChatColor.BOLD}Home"
        )
        appsButton = addButtonView(
            modifier = Modifier()
                .size(-1, -1)
                .x(200)
                .alignBottomToBottomOf(this)
                .margins(bottom = 500),
            text = "${ChatColor.GOLD}Apps",
            textSelected = "${ChatColor.GOLD}${ChatColor.BOLD}Apps"
        )
        // Pong sits at the bottom-start and admin at the top-start, both with a left margin of
        // 500, so they line up in one column.
        pongButton = addButtonView(
            modifier = Modifier().size(-1, -1).alignStartToStartOf(this).alignBottomToBottomOf(this).margins(left = 500, bottom = 250),
            text = "${ChatColor.GRAY}Pong",
            textSelected = "${ChatColor.WHITE}${ChatColor.BOLD}Pong"
        )
        // Admin entry point is only shown to players holding the admin permission
        if (permissionsRepository.checkPermission(player, PermissionNode.ADMIN)) {
            admin = addButtonView(
                modifier = Modifier()
                    .size(-1, -1)
                    .alignStartToStartOf(this)
                    .alignTopToTopOf(this)
                    .margins(left = 500, top = 250),
                text = "${ChatColor.RED}\uD83D\uDD75",
                textSelected = "${ChatColor.RED}${ChatColor.BOLD}\uD83D\uDD75",
                height = 14
            )
        }
    }
}
