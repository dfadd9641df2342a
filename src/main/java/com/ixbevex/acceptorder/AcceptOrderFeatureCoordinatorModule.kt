/*
 * Gives the address picker and checkout flow sub-features their coordinators by casting the router
 * of the injected Cicerone<HostRouter>. Both bindings return that same router object, so actions
 * from either sub-feature reach it.
 */
package com.ixbevex.acceptorder

import com.ixbevex.acceptorder.ui.AcceptOrderCheckoutFlowFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class AcceptOrderFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideAddressMapPickerFeatureCoordinator(cicerone: Cicerone<HostRouter>)
        : FeatureCoordinator<AddressMapPickerFeature.Action> {

        // At runtime the cast checks only that the router is a FeatureCoordinator. The action type
        // argument is erased and is not checked.
        return cicerone.router as FeatureCoordinator<AddressMapPickerFeature.Action>
    }

    @Provides
    fun provideAcceptOrderCheckoutFlowFeatureCoordinator(cicerone: Cicerone<HostRouter>)
        : FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action> {

        return cicerone.router as FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>
    }
}
