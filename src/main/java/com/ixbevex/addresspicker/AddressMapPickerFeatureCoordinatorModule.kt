/*
 * Dagger module that exposes the host's Cicerone router as the coordinator for both nested
 * features.
 */
package com.ixbevex.addresspicker

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class AddressMapPickerFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideMapPickerFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MapPickerFeature.Action> {
        // Both providers return the same router object, so actions from the map picker and from
        // edit-info reach one router.
        return cicerone.router as FeatureCoordinator<MapPickerFeature.Action>
    }

    @Provides
    fun provideEditAddressInfoFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<EditAddressInfoFeature.Action> {
        return cicerone.router as FeatureCoordinator<EditAddressInfoFeature.Action>
    }

}
