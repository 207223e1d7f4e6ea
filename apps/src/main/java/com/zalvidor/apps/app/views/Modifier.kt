package com.zalvidor.apps.app.views

/**
 * Where a view sits and how big it is, in screen units. A size of -1 wraps the content, 0 fills the
 * space between the two anchors of that axis. A view with no anchor on an axis is centred in its parent.
 */
class Modifier {
    var width = -1
    var height = -1
    var x = 0
    var y = 0
    var start: (() -> Int)? = null
    var end: (() -> Int)? = null
    var top: (() -> Int)? = null
    var bottom: (() -> Int)? = null
    var margins = intArrayOf(0, 0, 0, 0)

    fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }

    fun x(x: Int) = apply { this.x = x }

    fun y(y: Int) = apply { this.y = y }

    fun alignStartToStartOf(view: View) = apply { start = { view.left } }

    fun alignStartToEndOf(view: View) = apply { start = { view.left + view.width } }

    fun alignEndToEndOf(view: View) = apply { end = { view.left + view.width } }

    fun alignTopToTopOf(view: View) = apply { top = { view.top } }

    fun alignTopToBottomOf(view: View) = apply { top = { view.top + view.height } }

    fun alignBottomToBottomOf(view: View) = apply { bottom = { view.top + view.height } }

    fun centerHorizontally() = apply { start = null; end = null }

    fun margins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) = apply { margins = intArrayOf(left, top, right, bottom) }
}
