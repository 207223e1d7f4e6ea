package com.zalvidor.apps.app.block

import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.views.ViewContainer

/** What an interactor navigates with. */
interface Context {
    /** Shows block over the current screen. */
    fun open(block: Block)

    /** Leaves the current screen; the one below gets result, an empty one when none is given. */
    fun back(result: Bundle? = null)

    /** Shows block inside container. */
    fun showChild(container: ViewContainer, block: Block)

    fun close()

    /** Asks the player to type a line in chat; onText gets it. */
    fun readChat(prompt: String, onText: (String) -> Unit)
}
