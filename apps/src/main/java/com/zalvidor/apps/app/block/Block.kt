package com.zalvidor.apps.app.block

import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.views.ViewContainer
import org.bukkit.Location
import org.bukkit.entity.Player

/** A screen. It is the Context of its interactor and hands navigation on to the app showing it. */
abstract class Block(val player: Player, val origin: Location) : Context {
    lateinit var context: Context

    abstract fun interactor(): Interactor

    abstract fun view(): ViewController

    /** child: shown inside another block's ViewContainer, without back and close. */
    open fun onCreate(child: Boolean) {
        view().create(child)
        (view() as? NavigationViewController)?.setNavigationListeners({ back() }, { close() })
        interactor().onCreate(this)
    }

    open fun onResult(bundle: Bundle) = interactor().onResult(bundle)

    open fun onDestroy() {
        interactor().onDestroy()
        view().hide()
    }

    override fun open(block: Block) = context.open(block)

    override fun back(result: Bundle?) = context.back(result)

    override fun showChild(container: ViewContainer, block: Block) = context.showChild(container, block)

    override fun close() = context.close()

    override fun readChat(prompt: String, onText: (String) -> Unit) = context.readChat(prompt, onText)
}
