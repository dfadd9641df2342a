/*
 * Hosts a small navigation stack for choosing a delivery location: a map screen, then an optional
 * address-editing screen. newInstance packs the arguments into a Bundle, and typed delegates read
 * them back on each access and check their class. Those values shape the UI parameters given to
 * each child screen. The view model is built from a component that needs a parent component, and
 * it serves as the navigation host. Child screens report through onCommand, which either moves
 * within the stack or sends a confirmed or dismissed result to the injected coordinator.
 */
package addresspicker.changelocation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.navigation.CiceroneHost
import app.ui.NavContainerFragment
import addresspicker.AddressComponentFactory
import addresspicker.AddressFragments
import addresspicker.AddressInfoLayouts
import com.ixbevex.addresspicker.AddressMapPickerFeature
import addresspicker.MapPickerScreens
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.route.AppScreen
import javax.inject.Inject
import kotlin.reflect.KProperty

class MapPickerFragment : NavContainerFragment() {
    companion object {
        /**
         * Every parameter goes into the arguments bundle under the private keys below. A null
         * location or parent screen is stored as null, which the delegates then turn into their
         * null default.
         */
        fun newInstance(
            isShortFlow: Boolean, uiParams: AddressMapPickerFeature.UIParams,
            initLocation: DeliveryLocation.Defined?,
            pinnedLocation: Location?, parentScreen: AppScreen?
        ): MapPickerFragment {
            return MapPickerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_SHORT_FLOW, isShortFlow)
                    putSerializable(ARG_I_LOCATION, initLocation)
                    putSerializable(ARG_P_LOCATION, pinnedLocation)
                    putSerializable(ARG_UI_PARAMS, uiParams)
                    putSerializable(ARG_PARENT_SCREEN, parentScreen)
                }
            }
        }
        private const val ARG_IS_SHORT_FLOW = "arg_is_short_flow"
        private const val ARG_I_LOCATION = "arg_i_location"
        private const val ARG_P_LOCATION = "arg_p_location"
        private const val ARG_UI_PARAMS = "arg_ui_params"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
    }

    override val layoutRes: Int = AddressInfoLayouts.containerLayout


    /**
     * The factory runs createComponent only on first access of viewModel, which happens in
     * onCreate through attachFeature. So the parent fragment or activity component must already be
     * reachable at that point.
     */
    private val viewModel: AddressMapPickerFeature.DeliveryPresenter by viewModels(
        factoryProducer = { viewModelFactoryOf { createComponent(this) } }
    )
    /**
     * The view model itself is the navigation host, so navigation state is kept by the view model
     * rather than by this fragment instance.
     */
    override val ciceroneHost: CiceroneHost get() = viewModel

    /**
     * This name must match a branch in createFragment, or the start screen resolves to null.
     */
    override val initialScreen: String get() = "screen_map_picker"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is attached to the view model before super.onCreate runs.
        viewModel.attachFeature(this)
        super.onCreate(savedInstanceState)
    }

    override fun provide(): Any = ciceroneHost

    /**
     * Unknown names give null. For the map screen, allowBackButton is the inverse of isShortFlow,
     * and the screen is always modal with user location hidden. The edit screen casts data to
     * AddressPlace, so any other data throws ClassCastException. The map picker supplies an
     * AddressPlace when it calls replaceScreen.
     */
    override fun createFragment(screenName: String?, data: Any?): Fragment? {
        return when(screenName) {
            "screen_map_picker" -> {
                MapPickerScreens.createMapPickerFragment(uiParams = MapPickerScreens.MapPickerUiParams(
                    pageTitleRes = uiParams.titleRes,
                    buttonTitleRes = uiParams.buttonTextRes,
                    buttonStyle = uiParams.buttonStyle,
                    mainPinImg = uiParams.mainPinImgRes,
                    pinnedPinImg = uiParams.pinnedPinImgRes,
                    showBackButton = uiParams.showBackButton,
                    allowBackButton = !isShortFlow,
                    showSaveToFavoritesLink = uiParams.showSaveToFavoriteButton,
                    showUserLocation = false,
                    routeDirectionIcon = uiParams.routeDirection),
                    currentLocation = initLocation, favoritePlace = pinnedLocation,
                    isModal = true, parentScreen = parentScreen)
            }
            "screen_edit_address" -> {
                AddressFragments.createFragment(data as AddressPlace,
                    AddressFragments.AddressUIParams(
                        buttonStyle = uiParams.buttonStyle,
                        mainPinImg = uiParams.mainPinImgRes,
                        commitBtnRes = uiParams.buttonTextRes
                    ))
            }
            else -> null
        }
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when(action) {
            is MapPickerScreens.MapPickerAction -> {
                handleMapPickerAction(action)
            }
            is AddressFragments.AddressResult -> {
                handleAddressPickerAction(action)
            }
        }
    }

    /**
     * The setter is internal. The field must be set before any child action or root exit arrives,
     * or reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>
        internal set

    /**
     * Leaving the root screen reports the whole feature as dismissed, with no location.
     */
    override fun onRootScreenExit() {
        coordinator.execute(AddressMapPickerFeature.DeliveryResult.DeliveryDismissed())
    }

    /**
     * Each delegate reads the bundle again on every access. isShortFlow and uiParams are non-null
     * types with null defaults, so a missing key makes their final cast fail instead of returning
     * null.
     */
    private val isShortFlow: Boolean by ShortFlowArgumentDelegate(ARG_IS_SHORT_FLOW, null)
    private val initLocation: DeliveryLocation.Defined? by DefinedLocationArgumentDelegate(ARG_I_LOCATION, null)
    private val pinnedLocation: Location? by PinnedLocationArgumentDelegate(ARG_P_LOCATION, null)
    private val uiParams: AddressMapPickerFeature.UIParams by UiParamsArgumentDelegate(ARG_UI_PARAMS, null)
    private val parentScreen: AppScreen? by ParentScreenArgumentDelegate(
        ARG_PARENT_SCREEN,
        null
    )

    /**
     * A location confirmed on the edit screen is passed on with false as its second argument.
     * Dismissing only pops the edit screen through the router.
     */
    private fun handleAddressPickerAction(command: AddressFragments.AddressResult) {
        when(command) {
            is AddressFragments.AddressResult.LocationPicked -> {
                coordinator.execute(AddressMapPickerFeature.DeliveryResult
                    .DeliveryConfirmed(command.deliveryLocation, false))
            }
            is AddressFragments.AddressResult.AddressDismissed -> {
                router.exit()
            }
        }
    }

    /**
     * For SaveLocationAction with isAnimated true, the map screen is replaced by the edit screen,
     * which receives the location's AddressPlace. Otherwise the location is confirmed directly
     * with true as its second argument. DefaultAction pops the current screen.
     */
    private fun handleMapPickerAction(command: MapPickerScreens.MapPickerAction) {
        when(command) {
            is MapPickerScreens.MapPickerAction.DefaultAction -> {
                router.exit()
            }
            is MapPickerScreens.MapPickerAction.SaveLocationAction -> {
                if(command.isAnimated) router.replaceScreen("screen_edit_address", command.deliveryLocation.addressPlace)
                else coordinator.execute(AddressMapPickerFeature.DeliveryResult.DeliveryConfirmed(
                    command.deliveryLocation, true))
            }
            is MapPickerScreens.MapPickerAction.ClearAction -> {

            }
        }
    }

    // The parent component comes from the parent fragment if it provides one, otherwise from the activity.
    private fun createComponent(fragment: MapPickerFragment): AddressMapPickerFeature.DeliveryPresenter {
        val builder = AddressComponentFactory.create()
        // Each candidate component must be a DeliveryArgs, or the lookup moves on to the next
        // source. For example, a parent fragment that is a ComponentProvider of another type is
        // skipped in favour of the activity. If neither source qualifies, an Exception naming this
        // class is thrown.
        val parentComponent = (fragment.parentFragment as? ComponentProvider)?.component as? AddressMapPickerFeature.DeliveryArgs
            ?: (fragment.activity as? ComponentProvider)?.component as? AddressMapPickerFeature.DeliveryArgs
            ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
        return builder.create(parentComponent)
    }

    /**
     * A null arguments bundle or a missing key falls back to default. A stored value of another
     * class throws ClassCastException naming the key. For example, a plain Location stored under
     * ARG_I_LOCATION that is not a DeliveryLocation.Defined fails here instead of at the caller.
     */
    private class DefinedLocationArgumentDelegate(private val key: String, private val default: DeliveryLocation.Defined?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): DeliveryLocation.Defined? {
            val value: Any? = thisRef.arguments?.get(key) ?: default
            if (value != null && value !is DeliveryLocation.Defined) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as DeliveryLocation.Defined?
        }
    }

    /**
     * With the null default, a missing key reaches the cast as null and fails, because Boolean is
     * non-null.
     */
    private class ShortFlowArgumentDelegate(private val key: String, private val default: Boolean?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            val value: Any? = thisRef.arguments?.get(key) ?: default
            if (value != null && value !is Boolean) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as Boolean
        }
    }

    /**
     * Returns null when no pinned location was passed, which the map screen receives as
     * favoritePlace.
     */
    private class PinnedLocationArgumentDelegate(private val key: String,
                                                 private val default: Location?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): Location? {
            val value: Any? = thisRef.arguments?.get(key) ?: default
            if (value != null && value !is Location) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as Location?
        }
    }

    /**
     * As with the short-flow flag, the non-null return type means a missing UIParams entry fails
     * on the cast.
     */
    private class UiParamsArgumentDelegate(private val key: String, private val default: AddressMapPickerFeature.UIParams?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): AddressMapPickerFeature.UIParams {
            val value: Any? = thisRef.arguments?.get(key) ?: default
            if (value != null && value !is AddressMapPickerFeature.UIParams) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as AddressMapPickerFeature.UIParams
        }
    }

    /**
     * A null result is passed through unchanged as the map screen's parentScreen.
     */
    private class ParentScreenArgumentDelegate(private val key: String,
                                               private val default: AppScreen?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): AppScreen? {
            val value: Any? = thisRef.arguments?.get(key) ?: default
            if (value != null && value !is AppScreen) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as AppScreen?
        }
    }
}
