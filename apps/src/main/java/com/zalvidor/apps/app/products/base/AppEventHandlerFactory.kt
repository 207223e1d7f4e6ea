/*
 * Maps the player's cursor onto the current block's view: a move marks each button as selected
 * exactly when it holds the cursor and then redraws, and a click presses one button. Both return
 * at once when there is no view or no cursor.
 */
package com.zalvidor.apps.app.products.base

import com.zalvidor.apps.app.products.DefaultApp
import com.zalvidor.apps.app.products.EnvironmentScope
import com.zalvidor.apps.data.CursorRepository
import javax.inject.Inject

/** Turns a player's cursor moves and clicks into hovers and clicks on the buttons of their screen. */
@EnvironmentScope
class AppEventHandlerFactory @Inject constructor() {
    private val cursorRepository = CursorRepository()

    fun onMove(app: DefaultApp) {
        val view = app.currentBlock()?.view() ?: return
        val cursor = cursorRepository.getCursor(app.player) ?: return
        view.buttons().forEach { it.selected = it.contains(cursor) }
        view.render()
    }

    fun onClick(app: DefaultApp) {
        val view = app.currentBlock()?.view() ?: return
        val cursor = cursorRepository.getCursor(app.player) ?: return
        // Of overlapping buttons, the last one in list order is pressed.
        view.buttons().lastOrNull { it.contains(cursor) }?.click()
    }
}
