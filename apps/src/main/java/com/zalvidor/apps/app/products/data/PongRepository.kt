package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.data.CursorRepository
import javax.inject.Inject
import kotlin.math.abs
import org.bukkit.entity.Player

/** A game of pong in screen units: the player's paddle (left) follows their cursor's height, the other one the ball. */
class PongRepository @Inject constructor(
    private val cursorRepository: CursorRepository
) {
    var ballX = 0
    var ballY = 0
    var speedX = 0
    var speedY = 0
    var playerY = 0
    var otherY = 0
    var playerScore = 0
    var otherScore = 0

    fun start() {
        ballX = MIDDLE_X
        ballY = MIDDLE_Y
        speedX = -40
        speedY = 20
        playerY = MIDDLE_Y
        otherY = MIDDLE_Y
        playerScore = 0
        otherScore = 0
    }

    /** One tick. A ball that passes a paddle scores for the other side and starts again from the middle. */
    fun step(player: Player) {
        playerY = cursorRepository.getCursor(player)!!.y.coerceIn(TOP, BOTTOM)
        otherY += (ballY - otherY).coerceIn(-15, 15)
        ballX += speedX
        ballY += speedY
        if (ballY !in TOP..BOTTOM) {
            ballY = 2 * ballY.coerceIn(TOP, BOTTOM) - ballY
            speedY = -speedY
        }
        val paddle = when {
            ballX <= LEFT && speedX < 0 -> playerY
            ballX >= RIGHT && speedX > 0 -> otherY
            else -> return
        }
        if (abs(ballY - paddle) <= PADDLE / 2) return run { speedX = -speedX }
        if (speedX < 0) otherScore++ else playerScore++
        ballX = MIDDLE_X
        ballY = MIDDLE_Y
    }

    companion object {
        const val LEFT = 600
        const val RIGHT = 3400
        const val TOP = 650
        const val BOTTOM = 1850
        const val MIDDLE_X = 2000
        const val MIDDLE_Y = 1250
        const val PADDLE = 300
    }
}
