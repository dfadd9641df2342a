/*
 * Defines the parcel pick-up selection feature: the actions it reports outward, the Dagger
 * component that injects its fragment, and a function that builds that fragment. The component is
 * created from Dependencies through its Factory. Because it also implements the address-picker and
 * contact-selection Dependencies, it can serve as the dependency source for those nested features.
 */
package com.ixbevex.courier.ui.selectpickup.parcel

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature

object SelectParcelPickUpFeature {

  /**
   * Exit carries no data, while SelectPlace hands the chosen PickUpPlace to whoever coordinates
   * this feature.
   */
  sealed class Action : FeatureAction {
    class Exit() : Action()
    data class SelectPlace(val pickUpPlace: PickUpPlace) : Action()
  }

  @FeatureRetainScope
  @dagger.Component(
      dependencies = [Dependencies::class],
      modules = [SelectParcelPickUpFeatureCoordinatorModule::class]
  )
  abstract class Component : HostComponent(), AddressMapPickerFeature.Dependencies, SelectContactFeature.Dependencies {

    abstract fun inject(fragment: SelectParcelPickUpFragment)

    @dagger.Component.Factory
    interface Factory {
      fun create(dependencies: Dependencies): Component
    }
  }

  interface Dependencies : SelectParcelPickUpFeatureDependencies

  /**
   * Both places may be null, and they are passed to the fragment unchanged.
   */
  fun createFragment(pickUpPlace: PickUpPlace.PickUpParcel?, dropOffPlace: DropOffPlace?): Fragment {
    return SelectParcelPickUpFragment.create(pickUpPlace = pickUpPlace, dropOffPlace = dropOffPlace)
  }
}
