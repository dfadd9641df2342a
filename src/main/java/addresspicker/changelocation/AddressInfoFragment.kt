/*
 * Hosts a nested navigation stack for editing an address. It opens on the address info screen and
 * can push a map picker seeded with a chosen place. createFragment builds each screen from its
 * key, and onCommand sends actions from the child screens either to the router or outward through
 * coordinator. The presenter is a ViewModel built lazily by createComponent, and onCreate
 * registers this fragment with it before the base class sets up.
 */
package addresspicker.changelocation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.availability.LocationSelection
import app.card.initFullScreen
import app.chat.state.ValueStream
import app.core.args.parseArgument
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import com.ixbevex.addresspicker.AddressInfoFeature
import addresspicker.AddressInfoLayouts
import com.ixbevex.addresspicker.EditAddressInfoFeature
import addresspicker.MapPickerScreens
import addresspicker.SearchComponentFactory
import analytics2.ValueSource
import com.ixbevex.coreentity.entity.geo.AddressPlace

internal class AddressInfoFragment: NavContainerFragment() {
    companion object {
        /**
         * Both values are stored as serializable under the same keys that uiParams and mode read
         * back, so the keys here and in the delegates must stay identical.
         */
        fun newInstance(mode: AddressInfoFeature.Mode, uiParams: EditAddressInfoFeature.UIParams): AddressInfoFragment {
            val args = Bundle().apply {
                putSerializable("arg_address_info_mode", mode)
                putSerializable("arg_ui_params", uiParams)
            }
            return AddressInfoFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Both lateinit properties must be assigned before an action that uses them arrives, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>
    override val layoutRes = AddressInfoLayouts.fragment_address_info
    private val uiParams by parseArgument<EditAddressInfoFeature.UIParams>("arg_ui_params", null)
    private val mode by parseArgument<AddressInfoFeature.Mode>("arg_address_info_mode", null)
    /**
     * Receives the delivery location mapped from the map picker when it saves.
     */
    lateinit var addressObservableValue: ValueStream<Any?>

    /**
     * Unknown keys yield null. For the map picker, data is cast to AddressPlace, so navigating
     * there with any other data throws ClassCastException.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "screen_address_info" -> AddressInfoFeature.createFragment(
                AddressInfoFeature.AddressInfoArgs(mode, uiParams.pinImgRes)
            )
            "screen_map_picker" -> {
                // The picker is shown read-only for search, my-location and skip, while its button
                // and pin come from the caller's uiParams.
                MapPickerScreens.createMapPickerFragment(
                    params = MapPickerScreens.MapPickerUiParams(
                        titleRes = ResourceIds.select_delivery_location,
                        buttonTextRes = uiParams.buttonTextRes,
                        buttonStyle = uiParams.buttonStyle,
                        mainPinImgRes = uiParams.pinImgRes,
                        isSearchEnabled = false,
                        isMyLocationEnabled = false,
                        isSkipEnabled = false,
                    ),
                    locationSelection = LocationSelection.SavedLocation.SelectedLocation(data as AddressPlace),
                )
            }
            else -> null
        }
    }

    /**
     * Actions of any other type match no branch and are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when(action) {
            is AddressInfoFeature.AddressInfoAction -> handleAddressInfoAction(action)
            is MapPickerScreens.MapPickerAction -> handleMapPickerAction(action)
        }
    }

    private fun handleAddressInfoAction(action: AddressInfoFeature.AddressInfoAction) {
        // Picking a place pushes the map picker with that place as its data. A picked delivery
        // location goes outward through coordinator, and reset pops the current screen.
        when (action) {
            is AddressInfoFeature.AddressInfoAction.SelectAddressPlaceAction -> getRouter().navigateTo(
                key = "screen_map_picker",
                data = action.addressPlace
            )
            is AddressInfoFeature.AddressInfoAction.SelectDeliveryLocationAction -> coordinator.execute(
                EditAddressInfoFeature.Output.LocationPicked(action.deliveryLocation)
            )
            is AddressInfoFeature.AddressInfoAction.ResetAction -> getRouter().exit()
        }
    }

    private fun handleMapPickerAction(action: MapPickerScreens.MapPickerAction) {
        when (action) {
            is MapPickerScreens.MapPickerAction.DefaultAction -> getRouter().exit()
            is MapPickerScreens.MapPickerAction.SaveLocationAction -> {
                // The value is published before exit, so observers get it before the picker leaves
                // the stack.
                addressObservableValue.setValue(action.deliveryLocation.mapToDeliveryLocationEntity())
                getRouter().exit()
            }
            is MapPickerScreens.MapPickerAction.LocationChangedAction -> Unit
        }
    }

    /**
     * Called when back navigation leaves the root screen, and reports the dismissal outward.
     */
    override fun onRootScreenExit() {
        coordinator.execute(EditAddressInfoFeature.Output.AddressDismissed())
    }

    override val ciceroneHost: BaseComponentActivity get() {
        return component
    }

    override val initialScreen: String get() {
        return "screen_address_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here creates the presenter through createComponent on first use. This
        // fragment is attached to it before super.onCreate runs.
        component.attachFeature(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    override fun provide(): Any {
        return ciceroneHost
    }

    /**
     * The factory ignores modelClass and casts whatever createComponent returns. viewModels keeps
     * one presenter per fragment across configuration changes.
     */
    private val component by viewModels<EditAddressInfoFeature.AddressPresenter> {
        object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return createComponent(this@AddressInfoFragment) as T
            }
        }
    }

    // The parent component comes from the parent fragment, falling back to the activity.
    private fun createComponent(fragment: AddressInfoFragment): EditAddressInfoFeature.AddressPresenter {
        // Each presenter gets a fresh ValueStream. Each candidate must be a ValueSource whose
        // provide returns an AddressScope, otherwise the lookup falls through and finally throws.
        return SearchComponentFactory.factory().create(
            observableValue = ValueStream(),
            parentComponent = (fragment.parentFragment as? ValueSource)?.provide() as? EditAddressInfoFeature.AddressScope
                ?: (fragment.activity as? ValueSource)?.provide() as? EditAddressInfoFeature.AddressScope
                ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}"),
        )
    }
}
