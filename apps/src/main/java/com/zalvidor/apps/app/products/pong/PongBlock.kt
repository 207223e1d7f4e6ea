/*
 * Plays pong against the computer, driven by PongRepository. PongInteractor starts the game, then
 * a Bukkit task advances it on each tick with step(player) and calls draw. draw copies the score,
 * the ball and both paddle positions into PongViewController, which turns them into offsets from
 * the middle before rendering. The task is cancelled in onDestroy, and PongBlock logs a Pong
 * impression on each onCreate.
 */
package com.zalvidor.apps.app.products.pong

import com.zalvidor.apps.Apps
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.products.data.AnalyticsRepository
import com.zalvidor.apps.app.products.data.Impression
import com.zalvidor.apps.app.products.data.PongRepository
import com.zalvidor.apps.app.products.data.PongRepository.Companion.BOTTOM
import com.zalvidor.apps.app.products.data.PongRepository.Companion.LEFT
import com.zalvidor.apps.app.products.data.PongRepository.Companion.RIGHT
import com.zalvidor.apps.app.products.data.PongRepository.Companion.TOP
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.scheduler.BukkitTask

interface PongPresenter : Presenter {
    fun draw(score: String, ballX: Int, ballY: Int, playerY: Int, otherY: Int)
}

/** The field's views sit by x/y offsets from the screen's middle (2000, 1200), where an unanchored view is centred. */
class PongViewController(player: Player, origin: Location) : NavigationViewController(player, origin), PongPresenter {
    private lateinit var score: TextView
    private lateinit var paddles: List<TextView>
    private lateinit var ball: TextView

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}Pong", scale = 12)
        score = addTextView(Modifier().alignTopToBottomOf(title).margins(top = 40), "", scale = 7)
        // Two gray lines of 80 dashes sit 60 outside TOP and BOTTOM, shifted by 1200 like every y.
        listOf(TOP - 60, BOTTOM + 60).forEach { addTextView(Modifier().y(it - 1200), "${ChatColor.GRAY}" + "-".repeat(80), scale = 6, maxWidth = -1) }
        // Only x is set here; draw gives each paddle its y.
        paddles = listOf(LEFT, RIGHT).map { addTextView(Modifier().x(it - 2000), "|", scale = 30) }
        ball = addTextView(Modifier(), "\u25cf")
    }

    override fun draw(score: String, ballX: Int, ballY: Int, playerY: Int, otherY: Int) {
        this.score.text = score
        // e.g. a ball at 2100, 1100 gets offsets of 100 and -100 from the middle.
        ball.modifier.x(ballX - 2000).y(ballY - 1200)
        // paddles[0], at LEFT, follows the player, and paddles[1], at RIGHT, follows the computer.
        paddles[0].modifier.y = playerY - 1200
        paddles[1].modifier.y = otherY - 1200
        render()
    }
}

/** Runs the game on the server's ticks while the screen is open. */
class PongInteractor(private val presenter: PongPresenter, private val pong: PongRepository, private val player: Player) : Interactor {
    /**
     * Set in onCreate, so onDestroy depends on onCreate having run.
     */
    private lateinit var task: BukkitTask

    override fun onCreate(context: Context) {
        pong.start()
        // Drawing right after start shows the game on screen before the first tick.
        draw()
        val plugin = JavaPlugin.getPlugin(Apps::class.java)
        // A delay of 1 and a period of 1 run step and draw once per server tick, starting with the
        // next tick.
        task = plugin.server.scheduler.runTaskTimer(plugin, Runnable { pong.step(player); draw() }, 1, 1)
    }

    override fun onDestroy() = task.cancel()

    private fun draw() = presenter.draw("You ${pong.playerScore} : ${pong.otherScore} Computer", pong.ballX, pong.ballY, pong.playerY, pong.otherY)
}

class PongBlock @Inject constructor(
    player: Player,
    origin: Location,
    val pongRepository: PongRepository,
    private val analyticsRepository: AnalyticsRepository
) : Block(player, origin) {
    private val view = PongViewController(player, origin)
    private val interactor = PongInteractor(view, pongRepository, player)

    override fun interactor() = interactor

    override fun view() = view

    override fun onCreate(child: Boolean) {
        super.onCreate(child)
        analyticsRepository.log(Impression("Pong"))
    }
}
