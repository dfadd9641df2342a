/*
 * Gives the location map picker component its one coordinator, for the nested map picker feature,
 * by casting the router of the injected Cicerone to that action type.
 */
package com.ixbevex.addresspicker

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class LocationMapPickerFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideMapPickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MapPickerFeature.Action> {
        return cicerone.router as FeatureCoordinator<MapPickerFeature.Action>
    }

}
