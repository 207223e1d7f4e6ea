/*
 * Exposes the environment's Resources to everything in its graph.
 */
package com.zalvidor.apps.app.products

import com.zalvidor.apps.app.Resources
import dagger.Module
import dagger.Provides

@Module
class DefaultEnvironmentModule {
    @Provides
    fun resources(environment: DefaultEnvironment): Resources = environment.resources
}
