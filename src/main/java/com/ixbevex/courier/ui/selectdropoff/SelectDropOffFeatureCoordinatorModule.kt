/*
 * Supplies this feature's component with coordinators for its two child features. Each one is the
 * single Cicerone router, cast to a FeatureCoordinator for that child's Action type, so every
 * child action goes to the same HostRouter.
 */
package com.ixbevex.courier.ui.selectdropoff

import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
internal class SelectDropOffFeatureCoordinatorModule : HostModule() {

    /**
     * Generics are erased at runtime, so this cast checks only that the router is a
     * FeatureCoordinator; the Action type argument is never checked.
     */
    @Provides
    fun provideAddressMapPickerFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AddressMapPickerFeature.Action> =
        cicerone.router as FeatureCoordinator<AddressMapPickerFeature.Action>

    @Provides
    fun provideSelectContactFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SelectContactFeature.Action> =
        cicerone.router as FeatureCoordinator<SelectContactFeature.Action>
}
