/*
 * Builds the landing feed. FeedBlock gathers the config's feed lines, the announcements sorted
 * newest first and the player's admin flag. It passes them to FeedViewController.setFeed, along
 * with callbacks for a call-to-action, a removal and a new post. setFeed stores a builder in
 * content and calls create, and createView replays that builder under the title, placing each view
 * below the one before it through last. Each removal or post ends by calling the interactor's
 * onCreate again, which passes fresh lists to setFeed and redraws.
 */
package com.zalvidor.apps.app.products.landing

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.products.data.AnnouncementModel
import com.zalvidor.apps.app.products.data.AnnouncementsRepository
import com.zalvidor.apps.app.products.data.PermissionNode
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.View
import java.util.UUID
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

interface FeedPresenter {
    fun setFeed(lines: List<String>, announcements: List<AnnouncementModel>, admin: Boolean, cta: (String) -> Unit, remove: (AnnouncementModel) -> Unit, post: () -> Unit)
}

/** A column that is built anew from the feed each time it changes. */
class FeedViewController(player: Player, origin: Location) : NavigationViewController(player, origin), FeedPresenter {
    /**
     * Replayed by createView after the title; it stays empty until setFeed runs, so a build before
     * that shows only the title.
     */
    private var content: () -> Unit = {}
    /**
     * The view that the next text or button goes under; createView resets it to the title, so each
     * rebuild starts the chain again.
     */
    private var last: View = this

    override fun createView() {
        super.createView()
        last = addTextView(Modifier().alignTopToTopOf(this), "${ChatColor.GOLD}${ChatColor.BOLD}Feed", scale = 6)
        content()
    }

    private fun text(text: String, scale: Int = 5) {
        last = addTextView(Modifier().alignTopToBottomOf(last).margins(top = 30), text, scale, maxWidth = 150)
    }

    private fun button(text: String, listener: () -> Unit) {
        last = addButtonView(Modifier().alignTopToBottomOf(last).margins(top = 20), text, scale = 5).apply { addListener(listener) }
    }

    override fun setFeed(lines: List<String>, announcements: List<AnnouncementModel>, admin: Boolean, cta: (String) -> Unit, remove: (AnnouncementModel) -> Unit, post: () -> Unit) {
        content = {
            lines.forEach { text(it) }
            announcements.forEach { a ->
                text("${ChatColor.BOLD}${a.title}", 6)
                text(a.message)
                // The button runs the cta command; without ctaText it shows the command with a
                // leading slash, e.g. a cta of spawn shows /spawn.
                a.cta?.let { button("${ChatColor.AQUA}${a.ctaText ?: "/$it"}") { cta(it) } }
                if (admin) button("${ChatColor.RED}Remove") { remove(a) }
            }
            if (admin) button("${ChatColor.GREEN}+ Post", post)
        }
        // content is assigned before create is called, so the rebuild lays out this feed.
        create(child)
    }
}

/** The config's feed lines and the announcements, newest first; an admin posts and removes them. */
class FeedBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val resources: Resources,
    private val announcementsRepository: AnnouncementsRepository
) : Block(player, origin) {
    private val view = FeedViewController(player, origin)
    private val interactor = object : Interactor {
        override fun onCreate(context: Context) {
            view.setFeed(
                resources.config.appConfigModel.feed,
                announcementsRepository.announcements().sortedByDescending { it.timestamp },
                player.hasPermission(PermissionNode.ADMIN.node),
                { player.performCommand(it) },
                { announcementsRepository.removeAnnouncement(it); onCreate(context) }
            ) {
                // Two nested chat reads, the title first and then the message. The new
                // announcement gets a random id, the poster's UUID and the current time in ms, so
                // the descending sort puts it first.
                context.readChat("${ChatColor.GOLD}Type the announcement's title") { title ->
                    context.readChat("${ChatColor.GOLD}Type its message") { message ->
                        announcementsRepository.addAnnouncement(AnnouncementModel(UUID.randomUUID().toString(), title, message, player.uniqueId.toString(), System.currentTimeMillis()))
                        onCreate(context)
                    }
                }
            }
        }
    }

    override fun interactor() = interactor

    override fun view() = view
}
