/*
 * Builds the edit address info screen in one of three modes and defines its Dagger component. Each
 * factory wraps its input in an AddressInfoFeature.Mode and passes it, with UIParams, to the
 * fragment. The component is created with an ObservableValue of AddressPlace bound as an instance,
 * and its Module exposes that value's Observable. The component also implements the address info
 * and map picker dependency interfaces, so those nested features can be built from it.
 */
package com.ixbevex.addresspicker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.addresspicker.ui.EditAddressInfoFragment
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import java.io.Serializable

object EditAddressInfoFeature {

    /**
     * Internal to this module; shouldTrackSave defaults to false, so callers must opt in to
     * tracking the save.
     */
    internal fun createAddFavoriteAddressFragment(
        addressPlace: AddressPlace,
        uiParams: UIParams,
        shouldTrackSave: Boolean = false
    ): Fragment {
        return EditAddressInfoFragment.create(
            mode = AddressInfoFeature.Mode.CreateFavoriteAddress(
                addressPlace = addressPlace,
                shouldTrackSave = shouldTrackSave
            ),
            uiParams = uiParams
        )
    }

    internal fun createEditFavoriteAddressFragment(
        id: String,
        uiParams: UIParams
    ): Fragment {
        return EditAddressInfoFragment.create(
            mode = AddressInfoFeature.Mode.EditFavoriteAddress(id = id),
            uiParams = uiParams
        )
    }

    /**
     * Public, unlike the other two factories, and it starts from a history entry rather than from
     * an address place or an id.
     */
    fun createConvertHistoryToFavoriteAddressFragment(
        historyLocation: DeliveryLocation.Defined.History,
        uiParams: UIParams
    ): Fragment {
        return EditAddressInfoFragment.create(
            mode = AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress(
                historyLocation = historyLocation
            ),
            uiParams = uiParams
        )
    }

    interface Dependencies : EditAddressInfoFeatureDependencies


    sealed class Action : FeatureAction {
        class Exit : Action()
        /**
         * Carries the resulting defined delivery location.
         */
        class Done(val deliveryLocation: DeliveryLocation.Defined) : Action()
    }

    /**
     * Serializable, so it can be put in a Bundle as fragment arguments.
     */
    data class UIParams(
        val buttonStyle: ActionButtonStyle,
        @DrawableRes val pinImgRes: Int,
        @StringRes val buttonTextRes: Int
    ) : Serializable

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            Module::class,
            EditAddressInfoFeatureCoordinatorModule::class
        ],
        dependencies = [Dependencies::class]
    )
    abstract class Component : HostComponent(), AddressInfoFeature.Dependencies, MapPickerFeature.Dependencies {

        abstract fun inject(fragment: EditAddressInfoFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance addressObservableValue: ObservableValue<AddressPlace>,
                dependencies: Dependencies
            ): Component
        }

    }

    @dagger.Module
    class Module {
        @Provides
        fun provideAddressObservable(addressObservableValue: ObservableValue<AddressPlace>): Observable<AddressPlace> {
            return addressObservableValue.value
        }
    }

}
