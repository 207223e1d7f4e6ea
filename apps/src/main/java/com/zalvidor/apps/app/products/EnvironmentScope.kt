package com.zalvidor.apps.app.products

import javax.inject.Scope

/** One instance for the whole environment, shared by every player's app. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentScope
