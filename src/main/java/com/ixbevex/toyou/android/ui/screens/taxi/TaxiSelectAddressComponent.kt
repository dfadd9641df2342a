/*
 * Activity-scoped Dagger component that depends on AppComponent and provides the address map
 * picker feature with its dependencies. The factory binds the picker's action coordinator, so the
 * activity must supply it before calling inject.
 */
package com.ixbevex.toyou.android.ui.screens.taxi

import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.toyou.android.di.AppComponent
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface TaxiSelectAddressComponent : AddressMapPickerFeature.Dependencies {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance addressMapPickerCoordinator: FeatureCoordinator<AddressMapPickerFeature.Action>,
            appComponent: AppComponent
        ): TaxiSelectAddressComponent
    }

    fun inject(activity: TaxiSelectAddressActivity)

}
