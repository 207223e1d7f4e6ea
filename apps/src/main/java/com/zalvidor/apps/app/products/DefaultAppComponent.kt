package com.zalvidor.apps.app.products

/** One player's app; implemented inside DaggerDefaultEnvironmentComponent, with DefaultAppModule. */
interface DefaultAppComponent {
    fun inject(app: DefaultApp)

    interface Builder {
        fun app(app: DefaultApp): Builder

        fun build(): DefaultAppComponent
    }
}
