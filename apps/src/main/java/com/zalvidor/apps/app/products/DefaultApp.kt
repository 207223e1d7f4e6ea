/*
 * Runs one player's session as a stack of blocks and is the Context every block forwards its
 * navigation to. start injects the blocks, starts the cursor at the root block's origin and opens
 * one of the two landings. open, back and destroy keep only the top block shown, hiding or
 * destroying the one below as the stack changes.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.AppsManager
import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.data.Bundle
import com.zalvidor.apps.app.products.base.AppEventHandlerFactory
import com.zalvidor.apps.app.views.ViewContainer
import javax.inject.Inject
import org.bukkit.entity.Player

/** One player's session: a stack of screens, the top one shown. */
class DefaultApp(val environment: DefaultEnvironment, val player: Player, private val manager: AppsManager) : Context {
    @Inject lateinit var rootBlock: LandingBlock
    @Inject lateinit var rootV2Block: LandingV2Block
    @Inject lateinit var eventHandler: AppEventHandlerFactory

    private val stack = ArrayList<Block>()
    private val packetManager get() = environment.packetManager

    fun start(v2: Boolean) {
        // Injection has to come first, because rootBlock and the other lateinit fields are read on
        // the next lines.
        environment.component.subcomponent().app(this).build().inject(this)
        manager.cursorRepository.start(player, rootBlock.origin)
        open(if (v2) rootV2Block else rootBlock)
        packetManager.showCursor(player, rootBlock.origin)
    }

    fun currentBlock(): Block? = stack.lastOrNull()

    fun click() {
        eventHandler.onClick(this)
        render()
    }

    fun move() {
        eventHandler.onMove(this)
        packetManager.showCursor(player, rootBlock.origin)
    }

    fun render() {
        stack.lastOrNull()?.view()?.render()
    }

    override fun open(block: Block) {
        stack.lastOrNull()?.view()?.hide()
        stack.add(block)
        block.context = this
        block.onCreate(false)
        // onCreate may itself open another block; in that case this block is no longer on top and
        // must not be drawn over it.
        if (stack.lastOrNull() === block) block.view().show(packetManager)
    }

    /** A prompt the screen asked ends with it. */
    override fun back(result: Bundle?) {
        // With one block or none left there is nothing to go back to, so the whole app closes.
        if (stack.size <= 1) return close()
        manager.playerChatRepository.cancel(player)
        stack.removeAt(stack.size - 1).onDestroy()
        val top = stack.last()
        top.view().show(packetManager)
        top.onResult(result ?: Bundle())
        render()
    }

    override fun showChild(container: ViewContainer, block: Block) {
        block.context = this
        container.setBlock(block)
        render()
    }

    override fun close() = manager.close(player)

    override fun readChat(prompt: String, onText: (String) -> Unit) {
        player.sendMessage(prompt)
        manager.playerChatRepository.request(player) {
            onText(it)
            render()
        }
    }

    fun destroy() {
        // Blocks are destroyed top first, the reverse of the order they were opened in.
        stack.asReversed().forEach { it.onDestroy() }
        stack.clear()
        packetManager.hideCursor(player)
    }
}
