/*
 * Supplies one Cicerone per feature-retain scope, wrapping a new HostRouter, so all host screens
 * in that scope share one router.
 */
package com.ixbevex.coreui.di

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
abstract class HostModule {

    @FeatureRetainScope
    @Provides
    fun provideCicerone(): Cicerone<HostRouter> {
        return Cicerone.create(HostRouter())
    }
}
