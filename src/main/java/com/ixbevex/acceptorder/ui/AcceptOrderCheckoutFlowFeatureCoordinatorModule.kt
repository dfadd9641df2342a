/*
 * Gives each child feature its FeatureCoordinator by reusing the flow's Cicerone router, so
 * actions from the address picker and from the checkout screen reach the same HostRouter object.
 */
package com.ixbevex.acceptorder.ui

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class AcceptOrderCheckoutFlowFeatureCoordinatorModule : HostModule() {
    @Provides
    fun provideAddressMapPickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<AddressMapPickerFeature.Action> {
        // The generic argument is erased at runtime, so the cast only checks that the router
        // implements FeatureCoordinator; a router that does not will throw ClassCastException when
        // Dagger provides this binding.
        return cicerone.router as FeatureCoordinator<AddressMapPickerFeature.Action>
    }

    @Provides
    fun provideAcceptOrderCheckoutFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<AcceptOrderCheckoutFeature.Action> {
        return cicerone.router as FeatureCoordinator<AcceptOrderCheckoutFeature.Action>
    }
}
