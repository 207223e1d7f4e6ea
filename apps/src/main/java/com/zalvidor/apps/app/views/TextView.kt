package com.zalvidor.apps.app.views

import com.zalvidor.apps.app.block.ViewController
import com.zalvidor.apps.font.getMCTextDimensions
import com.zalvidor.apps.font.getMCTextWidth
import org.bukkit.entity.TextDisplay

/**
 * Text measured in font pixels by the font measurer, times its scale in screen units. maxWidth is
 * the wrapping width in font pixels (-1: no wrapping); height is the height of one line.
 */
open class TextView(
    modifier: Modifier,
    var text: String,
    val scale: Int = 8,
    val alignment: Alignment = Alignment.CENTER,
    val maxWidth: Int = 200,
    val lineHeight: Int = 10
) : View(modifier) {
    private var display: TextDisplay? = null
    private var shown = ""

    open fun shownText() = text

    override fun measure(): Dimensions {
        val lines = text.getMCTextDimensions(maxWidth).height
        return Dimensions(text.getMCTextWidth(maxWidth) * scale, lines * lineHeight * scale)
    }

    override fun render(controller: ViewController) {
        if (controller.packetManager == null || shownText().isEmpty()) return hide()
        val state = "${shownText()}|$left|$top|$width|$height"
        if (state == shown) return
        display?.let { controller.updateText(it, shownText(), this) } ?: run { display = controller.showText(shownText(), this) }
        shown = state
    }

    override fun hide() {
        display?.remove()
        display = null
        shown = ""
    }
}
