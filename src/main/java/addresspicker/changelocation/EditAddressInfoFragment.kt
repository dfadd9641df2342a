/*
 * Hosts a nested navigation stack for adding or editing a saved address and routes the results of
 * its child screens. newInstance stores an optional id, an optional place and the required UI
 * params as arguments. initialScreen and routerData read them back, so the edit screen gets the
 * id, the add screen gets the place, and the map picker gets nothing. Child screens report through
 * onCommand, which moves the router forward, exits it, or tells the coordinator the feature is
 * dismissed. onCreate attaches the presenter before calling super.
 */
package addresspicker.changelocation

import addresspicker.AddressFragments
import addresspicker.AddressFragments.AddressResult
import addresspicker.AddressDismissed
import addresspicker.LocationPicked
import addresspicker.AddressFragments.AddressUIParams
import addresspicker.FavoriteAddressFragments
import addresspicker.FavoriteAddressFragments.FavoriteAddressPresenter
import addresspicker.FavoriteAddressDismissed
import addresspicker.MapPickerScreens
import addresspicker.MapPickerScreens.MapPickerAction
import addresspicker.MapPickerScreens.MapPickerAction.ClearAction
import addresspicker.DefaultAction
import addresspicker.SaveLocationAction
import addresspicker.MapPickerScreens.MapPickerUiParams
import addresspicker.PickerComponentFactory
import addresspicker.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.initFullScreen
import app.core.args.argument
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.ui.NavContainerFragment
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import javax.inject.Inject

class EditAddressInfoFragment : NavContainerFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<ProductListView>

    // The component is built from the dependencies exposed by the parent fragment or, failing that, the activity
    private val viewModel: FavoriteAddressPresenter by viewModels {
        viewModelFactoryOf {
            PickerComponentFactory.factory().create(
                (parentFragment as? ComponentProvider)?.component as? FavoriteAddressFragments.Dependencies
                    ?: (activity as? ComponentProvider)?.component as? FavoriteAddressFragments.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
        }
    }

    /**
     * если покадали существующий адрес то запускаем
     * экран его редактирования в противном случае экран добавления
     */
    private val favoriteId by argument<String?>(ARG_ID, null)
    private val addressPlace by argument<AddressPlace?>(ARG_ADDR, null)
    private val uiParams by argument<AddressUIParams>(ARG_UI_PARAMS)

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.attachFeature(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    /**
     * The presenter doubles as the navigation host, and provide hands out that same object.
     */
    override val ciceroneHost get() = viewModel

    override fun provide(): Any = ciceroneHost

    /**
     * The id takes priority over the place: with both set, the edit screen opens, and with
     * neither, the map picker opens.
     */
    override val initialScreen get() = when {
        favoriteId != null  -> SCREEN_EDIT
        addressPlace != null-> SCREEN_ADD
        else  -> SCREEN_MAP
    }

    /**
     * Follows the same priority as initialScreen, so the data passed to createFragment always has
     * the type its key expects; for the map screen it is null.
     */
    override val routerData: Any? get() {
        return favoriteId ?: addressPlace
    }

    @Suppress("NAME_SHADOWING")
    override fun createFragment(key: String?, data: Any?): Fragment? {
        return when (key) {
            // These casts rely on routerData or navigateTo supplying a String for edit and an
            // AddressPlace for add; any other type throws ClassCastException.
            SCREEN_EDIT -> AddressFragments.createEditFragment(addressId = data as String, uiParams = uiParams)
            SCREEN_ADD  -> AddressFragments.createFragment(addressPlace = data as AddressPlace, uiParams = uiParams)
            // The button text, style and pin image come from uiParams, while search, current
            // location and close are turned off; the data argument is not used here.
            SCREEN_MAP  -> MapPickerScreens.createMapPickerFragment(
                mapPickerUiParams = MapPickerUiParams(
                    title = R.string.facility_address_picker_title,
                    confirmButtonTextRes = uiParams.buttonTextRes,
                    confirmButtonStyle = uiParams.buttonStyle,
                    pinImageRes = uiParams.pinImgRes,
                    isSearchEnabled = false,
                    isCurrentLocationEnabled = false,
                    isCloseEnabled = false
                )
            )
            else -> null
        }
    }

    /**
     * Actions that are neither AddressResult nor MapPickerAction are silently ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is AddressResult -> handleSheetAction(action)
            is MapPickerAction -> handleMapPickerAction(action)
        }
    }

    /**
     * Picking a location on the map pushes the add screen with that place, so the flow goes map,
     * then add. DefaultAction steps back and ClearAction does nothing.
     */
    private fun handleMapPickerAction(action: MapPickerAction) {
        when (action) {
            is DefaultAction        -> router.exit()
            is SaveLocationAction   -> router.navigateTo(SCREEN_ADD, action.deliveryLocation.addressPlace)
            is ClearAction          -> {}
        }
    }

    /**
     * LocationPicked closes the whole feature through the coordinator, whereas AddressDismissed
     * only steps back inside this container.
     */
    private fun handleSheetAction(command: AddressResult) {
        when (command) {
            is LocationPicked       -> coordinator.execute(FavoriteAddressDismissed())
            is AddressDismissed     -> router.exit()
        }
    }

    /**
     * Sends the same event as LocationPicked, so the coordinator sees both paths the same way.
     */
    override fun onRootScreenExit() {
        coordinator.execute(FavoriteAddressDismissed()) // обработка закрытия самым верхним фрагментом
    }

    companion object {
        private const val ARG_ID = "arg_id"
        private const val ARG_ADDR = "arg_addr"
        private const val ARG_UI_PARAMS = "arg_ui_params"
        private const val SCREEN_EDIT = "screen_edit_favorite_address"
        private const val SCREEN_ADD = "screen_add_favorite_address"
        private const val SCREEN_MAP = "screen_map_picker"
        /**
         * The id and place are written only when non-null, so a missing key reads back as null
         * through the argument defaults; uiParams is always written and has no default.
         */
        fun newInstance(id: String?, place: AddressPlace?, uiParams: AddressUIParams) : EditAddressInfoFragment{
            val fragment = EditAddressInfoFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARG_UI_PARAMS, uiParams)
            if (id != null) arguments.putString(ARG_ID, id)
            if (place != null) arguments.putSerializable(ARG_ADDR, place)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_edit_address_info
}
