/*
 * Gives each screen element its box in screen units. layout places the view inside a parent's box
 * from its modifier's anchors, margins, size and offsets, and contains tests a point against that
 * box. Subclasses supply measure, render, hide and buttons.
 */
package com.zalvidor.apps.app.views

import com.zalvidor.apps.app.block.ViewController
import com.zalvidor.apps.data.Point

abstract class View(val modifier: Modifier) {
    var left = 0
    var top = 0
    var width = 0
    var height = 0

    open fun measure() = Dimensions(0, 0)

    fun layout(parent: View) {
        // Lazy, so measure runs only when an axis asks for the content size, that is, when its
        // width or height is negative.
        val content by lazy { measure() }
        val m = modifier
        // Margins are read in the order start, top, end, bottom: the start anchor moves inward by
        // the start margin and the end anchor moves back by the end margin.
        val (x, w) = axis(m.start?.invoke()?.plus(m.margins[0]), m.end?.invoke()?.minus(m.margins[2]), m.width, { content.width }, parent.left, parent.width)
        val (y, h) = axis(m.top?.invoke()?.plus(m.margins[1]), m.bottom?.invoke()?.minus(m.margins[3]), m.height, { content.height }, parent.top, parent.height)
        left = x + m.x
        top = y + m.y
        width = w
        height = h
    }

    private fun axis(from: Int?, to: Int?, size: Int, content: () -> Int, parentFrom: Int, parentSize: Int): Pair<Int, Int> {
        val length = when {
            // A positive size is fixed and a negative one takes the measured content. Zero
            // stretches between the two anchors, or is 0 when there is at most one anchor.
            size > 0 -> size
            size < 0 -> content()
            from != null && to != null -> to - from
            else -> 0
        }
        val start = when {
            // With both anchors the length is centred between them: from 100, to 500 and size 200
            // give a start of 100 + (400 - 200) / 2 = 200. With no anchor the length is centred in
            // the parent.
            from != null && to != null -> from + (to - from - length) / 2
            from != null -> from
            to != null -> to - length
            else -> parentFrom + (parentSize - length) / 2
        }
        return start to length
    }

    /**
     * Both axes are half-open, so a view of width or height 0 contains no point.
     */
    fun contains(point: Point) = point.x in left until left + width && point.y in top until top + height

    /** Shows the view to the controller's player, or brings what they see up to date. */
    open fun render(controller: ViewController) {}

    open fun hide() {}

    open fun buttons(): List<ButtonView> = emptyList()
}
