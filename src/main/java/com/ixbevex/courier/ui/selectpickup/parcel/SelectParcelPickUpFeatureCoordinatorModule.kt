/*
 * Gives the nested address-picker and contact-selection features a coordinator each by exposing
 * the router of the shared Cicerone instance as that feature's FeatureCoordinator.
 */
package com.ixbevex.courier.ui.selectpickup.parcel

import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class SelectParcelPickUpFeatureCoordinatorModule : HostModule() {

  @Provides
  fun provideAddressMapPickerFeatureCoordinator(
      cicerone: Cicerone<HostRouter>
  ): FeatureCoordinator<AddressMapPickerFeature.Action> {
    // The type argument is erased, so at runtime the cast checks only FeatureCoordinator. Both
    // providers return the same router object.
    return cicerone.router as FeatureCoordinator<AddressMapPickerFeature.Action>
  }

  @Provides
  fun provideSelectContactFeatureCoordinator(
      cicerone: Cicerone<HostRouter>
  ): FeatureCoordinator<SelectContactFeature.Action> {
    return cicerone.router as FeatureCoordinator<SelectContactFeature.Action>
  }
}
