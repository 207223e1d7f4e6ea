package com.zalvidor.apps.data.dagger

import com.zalvidor.apps.Apps

/** Implemented by the checked-in DaggerManagerComponent, with ManagerModule. */
interface ManagerComponent {
    fun inject(plugin: Apps)

    interface Builder {
        fun plugin(plugin: Apps): Builder

        fun build(): ManagerComponent
    }
}
