/*
 * Hosts a child block that can be replaced. Setting a block destroys the previous one before
 * creating the new one, and render, hide and buttons all pass through to the current block's view,
 * which takes this container's box.
 */
package com.zalvidor.apps.app.views

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.ViewController

/** Holds a child block, whose view is laid out inside this container's bounds. */
class ViewContainer(modifier: Modifier) : View(modifier) {
    var block: Block? = null
        private set

    fun setBlock(block: Block) {
        // The old block is destroyed before the new one is created, so their lifetimes never
        // overlap.
        this.block?.onDestroy()
        this.block = block
        block.onCreate(true)
    }

    override fun render(controller: ViewController) {
        // With no block set, nothing is drawn.
        val view = block?.view() ?: return
        view.left = left
        view.top = top
        view.width = width
        view.height = height
        view.packetManager = controller.packetManager
        view.render()
    }

    override fun hide() {
        block?.view()?.hide()
    }

    override fun buttons() = block?.view()?.buttons() ?: emptyList()
}
