/*
 * Gives the edit address info component coordinators for the address info and map picker features
 * it hosts. Both are backed by the router of the injected Cicerone.
 */
package com.ixbevex.addresspicker

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class EditAddressInfoFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideAddressInfoFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<AddressInfoFeature.Action> {
        // Nested address info actions go to the same host router.
        return cicerone.router as FeatureCoordinator<AddressInfoFeature.Action>
    }

    @Provides
    fun provideMapPickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MapPickerFeature.Action> {
        return cicerone.router as FeatureCoordinator<MapPickerFeature.Action>
    }

}
