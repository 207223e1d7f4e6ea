/*
 * Builds the environment graph from a DefaultEnvironment and hands out builders for each app's
 * subcomponent.
 */
package com.zalvidor.apps.app.products

/** Implemented by the checked-in DaggerDefaultEnvironmentComponent, with DefaultEnvironmentModule. */
interface DefaultEnvironmentComponent {
    fun subcomponent(): DefaultAppComponent.Builder

    fun inject(environment: DefaultEnvironment)

    interface Builder {
        fun environment(environment: DefaultEnvironment): Builder

        fun build(): DefaultEnvironmentComponent
    }
}
