package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.views.ViewContainer

/**
 * View contract for the landing screen; every listener is a no-argument callback.
 */
interface LandingPresenter : Presenter {
    fun addAdminListener(listener: () -> Unit)
    fun addAppsListener(listener: () -> Unit)
    fun addHomeListener(listener: () -> Unit)
    fun addPongListener(listener: () -> Unit)
    fun getAppsBlockContainer(): ViewContainer
}
