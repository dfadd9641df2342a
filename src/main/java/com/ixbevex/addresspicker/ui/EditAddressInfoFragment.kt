/*
 * Hosts a two-screen flow for editing an address: an address-info screen it starts on and a map
 * picker for choosing a new location. Child screens report feature actions, which this fragment
 * routes: screen changes go through the router, while completion and exit are passed on to the
 * injected coordinator. A Dagger component, built once and kept as a ViewModel, supplies the
 * injected fields. A location chosen on the map is written into the injected ObservableValue
 * before the router goes back. Arguments must be set through create before mode or uiParams is
 * read.
 */
package com.ixbevex.addresspicker.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.AddressInfoFeature
import com.ixbevex.addresspicker.DaggerEditAddressInfoFeature_Component
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreUiRes

class EditAddressInfoFragment : FlowFragment() {

    @Inject
    lateinit var addressObservableValue: ObservableValue<AddressPlace>

    @Inject
    lateinit var coordinator: FeatureCoordinator<EditAddressInfoFeature.Action>

    override val layoutRes: Int = R.layout.fragment_container

    /**
     * Reads the mode from the arguments. A non-null value of another type throws a
     * ClassCastException naming the key. A missing argument also fails at the final cast, because
     * the target type is non-null.
     */
    private val mode: AddressInfoFeature.Mode by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_ADDRESS_INFO_MODE)
        if (value != null && value !is AddressInfoFeature.Mode) {
            throw ClassCastException("Property $ARG_ADDRESS_INFO_MODE has different class type")
        }
        value as AddressInfoFeature.Mode
    }

    /**
     * Reads the UI params with the same checks as mode. They supply the pin image, button text and
     * button style for both child screens.
     */
    private val uiParams: EditAddressInfoFeature.UIParams by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_UI_PARAMS)
        if (value != null && value !is EditAddressInfoFeature.UIParams) {
            throw ClassCastException("Property $ARG_UI_PARAMS has different class type")
        }
        value as EditAddressInfoFeature.UIParams
    }

    /**
     * The component is kept in the fragment's ViewModelStore, so the factory runs only when no
     * instance is stored yet. The factory ignores modelClass and always returns createComponent().
     */
    private val editComponent by viewModels<EditAddressInfoFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                createComponent() as VM
        }
    }

    /**
     * Each call builds a new component around a new ObservableValue. It throws when neither the
     * parent fragment nor the activity owns a component that implements Dependencies.
     */
    private fun createComponent(): EditAddressInfoFeature.Component {
        val address = ObservableValue<AddressPlace>()
        // Dependencies come from the parent fragment's component, falling back to the activity's
        val parentComponent =
            (parentFragment as? ComponentOwner)?.component as? EditAddressInfoFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? EditAddressInfoFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return DaggerEditAddressInfoFeature_Component
            .factory()
            .create(
                address,
                parentComponent
            )
    }

    override fun getComponent(): HostComponent = editComponent

    override val component: Any?
        get() = editComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so coordinator and addressObservableValue are
        // already set when the base class's onCreate runs.
        editComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other type match no branch and are ignored.
        when (action) {
            is AddressInfoFeature.Action -> executeAddressInfoFeatureAction(action)
            is MapPickerFeature.Action -> executeMapPickerFeatureAction(action)
        }
    }

    private fun executeAddressInfoFeatureAction(action: AddressInfoFeature.Action) {
        when (action) {
            is AddressInfoFeature.Action.ChangeAddress -> {
                // The current address travels as navigation data. createFragment casts it back to
                // AddressPlace to set the map's initial location.
                router.navigateTo(SCREEN_MAP_PICKER, action.addressPlace)
            }
            is AddressInfoFeature.Action.Done -> {
                // The child's Done is rewrapped as this flow's own Done, which carries the same
                // delivery location.
                coordinator.execute(EditAddressInfoFeature.Action.Done(action.deliveryLocation))
            }
            is AddressInfoFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeMapPickerFeatureAction(action: MapPickerFeature.Action) {
        when (action) {
            is MapPickerFeature.Action.Exit -> router.exit()
            is MapPickerFeature.Action.SelectAddress -> {
                // Only the addressPlace of the chosen location is kept. Exiting then returns to
                // the address-info screen.
                addressObservableValue.set(action.deliveryLocation.addressPlace)
                router.exit()
            }
        }
    }

    /**
     * Maps router screen keys to child fragments. Any unknown or null key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_ADDRESS_INFO -> {
                AddressInfoFeature.create(
                    args = AddressInfoFeature.Args(
                        mode = mode,
                        pinImgRes = uiParams.pinImgRes
                    )
                )
            }
            SCREEN_MAP_PICKER -> {
                val mapPickerUIParams = MapPickerFeature.UIParams(
                    titleRes = CoreUiRes.string.common_address_selector_select_location,
                    buttonTextRes = uiParams.buttonTextRes,
                    buttonStyle = uiParams.buttonStyle,
                    mainPinImgRes = uiParams.pinImgRes
                )
                MapPickerFeature.createAddressSelectionFragment(
                    uiParams = mapPickerUIParams,
                    initLocation = DeliveryLocation.Defined.Selected(data as AddressPlace)
                )
            }
            else -> null
        }
    }

    override fun onExit() {
        // Reached when the whole flow is left, so the coordinator is told the edit ended without a
        // result.
        coordinator.execute(EditAddressInfoFeature.Action.Exit())
    }

    override fun getStartScreen(): String = SCREEN_ADDRESS_INFO

    companion object {
        private const val ARG_UI_PARAMS = "arg_ui_params"
        private const val ARG_ADDRESS_INFO_MODE = "arg_address_info_mode"

        private const val SCREEN_ADDRESS_INFO = "screen_address_info"
        private const val SCREEN_MAP_PICKER = "screen_map_picker"

        /**
         * Both arguments are stored with putSerializable under the same keys the delegates read,
         * so Mode and UIParams must be Serializable.
         */
        internal fun create(
            mode: AddressInfoFeature.Mode,
            uiParams: EditAddressInfoFeature.UIParams
        ): EditAddressInfoFragment = EditAddressInfoFragment().apply {
            this.arguments = Bundle().apply {
                this.putSerializable(ARG_ADDRESS_INFO_MODE, mode)
                this.putSerializable(ARG_UI_PARAMS, uiParams)
            }
        }
    }
}
