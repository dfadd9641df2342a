/*
 * Supplies the change delivery location component with coordinators for its nested map picker and
 * edit address info features. Both are backed by the same router, taken from the injected
 * Cicerone.
 */
package com.ixbevex.addresspicker

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class ChangeDeliveryLocationFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideMapPickerFeatureCoordinator(
            cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MapPickerFeature.Action> {
        // Map picker actions go straight to the host router, cast to the needed action type.
        return cicerone.router as FeatureCoordinator<MapPickerFeature.Action>
    }

    @Provides
    fun provideEditAddressInfoFeatureCoordinator(
            cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<EditAddressInfoFeature.Action> {
        return cicerone.router as FeatureCoordinator<EditAddressInfoFeature.Action>
    }

}
