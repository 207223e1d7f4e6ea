/*
 * Shows the applications the repository lists for this player as a list of names with icons.
 * Clicking one opens that application's head block over the current screen. AppsViewController
 * adds the title and changes its layout depending on whether it is a screen of its own or a child.
 */
package com.zalvidor.apps.app.products.applications

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.products.data.ApplicationModel
import com.zalvidor.apps.app.products.data.ApplicationsRepository
import com.zalvidor.apps.app.views.ListView
import com.zalvidor.apps.app.views.Modifier
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

interface ApplicationsPresenter : Presenter {
    fun setApplications(applications: List<ApplicationModel>, listener: (ApplicationModel) -> Unit)
}

/** A list of apps with their icons, a screen of its own or a landing's child. */
open class AppsViewController(player: Player, origin: Location, private val title: String) : NavigationViewController(player, origin), ApplicationsPresenter {
    private lateinit var list: ListView

    override fun createView() {
        super.createView()
        // As a child the title sits at the container's top at scale 6; as a screen it sits 300
        // down at scale 12.
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = if (child) 0 else 300), "${ChatColor.GOLD}${ChatColor.BOLD}$title", scale = if (child) 6 else 12)
        // The list starts at the left edge. As a screen it is indented 1500, and in both cases it
        // sits 80 below the title.
        list = addListView(Modifier().alignStartToStartOf(this).alignTopToBottomOf(title).margins(left = if (child) 0 else 1500, top = 80))
    }

    override fun setApplications(applications: List<ApplicationModel>, listener: (ApplicationModel) -> Unit) {
        // Names and icons are listed in the same order, so the index passed back picks the
        // matching application.
        list.setItems(applications.map { it.appName }, applications.map { it.appIcon }) { listener(applications[it]) }
        render()
    }
}

class ApplicationsInteractor(private val presenter: ApplicationsPresenter, private val applicationsRepository: ApplicationsRepository, private val player: Player) : Interactor {
    /**
     * Any click opens the chosen head block through the context given to onCreate, even when this
     * block is a landing's child.
     */
    override fun onCreate(context: Context) = presenter.setApplications(applicationsRepository.applications(player)) { context.open(it.headBlock) }
}

class ApplicationsBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val applicationsRepository: ApplicationsRepository
) : Block(player, origin) {
    private val view = AppsViewController(player, origin, "Applications")
    private val interactor = ApplicationsInteractor(view, applicationsRepository, player)

    override fun interactor() = interactor

    override fun view() = view
}
