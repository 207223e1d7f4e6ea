package com.zalvidor.apps.app.block

interface Presenter {
    /** A line at the foot of the screen: a result or why something was refused. */
    fun showMessage(message: String)
}
