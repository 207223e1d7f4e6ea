package com.zalvidor.apps.app.views

/** Text that shows textSelected while the cursor is on it and runs its listeners when clicked. */
class ButtonView(
    modifier: Modifier,
    text: String,
    var textSelected: String = "> $text <",
    scale: Int = 8,
    maxWidth: Int = 200,
    height: Int = 10
) : TextView(modifier, text, scale, Alignment.CENTER, maxWidth, height) {
    private val listeners = mutableListOf<() -> Unit>()
    var selected = false

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun click() = listeners.toList().forEach { it() }

    override fun shownText() = if (selected) textSelected else text

    override fun buttons() = listOf(this)
}
