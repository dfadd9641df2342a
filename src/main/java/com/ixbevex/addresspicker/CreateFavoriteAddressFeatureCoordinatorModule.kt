/*
 * Gives the create favorite address component coordinators for its nested map picker and edit
 * address info features. Each one is the router of the injected Cicerone, cast to the needed
 * action type.
 */
package com.ixbevex.addresspicker

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class CreateFavoriteAddressFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideMapPickerFeatureCoordinator(
            cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MapPickerFeature.Action> {
        return cicerone.router as FeatureCoordinator<MapPickerFeature.Action>
    }

    @Provides
    fun provideEditAddressInfoFeatureCoordinator(
            cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<EditAddressInfoFeature.Action> {
        // The same router as above, typed for edit address info actions.
        return cicerone.router as FeatureCoordinator<EditAddressInfoFeature.Action>
    }

}
