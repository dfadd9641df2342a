/*
 * Hosts a small navigation flow for creating or editing a favorite address, choosing among an edit
 * screen, an add screen and a map picker based on the arguments built by create. Its dependency
 * component is kept in the fragment's ViewModelStore and injects the coordinator in onCreate.
 * Actions from child screens come in through executeFeatureAction and either move the local router
 * or end the whole flow via the coordinator. createFragment turns each screen key and its data
 * into the child fragment, so the data type passed with a key must match what that key expects.
 */
package com.ixbevex.addresspicker.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.DaggerCreateFavoriteAddressFeature_Component
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import javax.inject.Inject

class CreateFavoriteAddressFragment : FlowFragment() {
    /**
     * Set by featureComponent.inject in onCreate, so it must not be read before onCreate has run.
     */
    @Inject lateinit var coordinator: FeatureCoordinator<CreateFavoriteAddressFeature.Action>

    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = featureComponent

    // Dependencies come from the parent fragment's component, falling back to the activity's
    private val featureComponent: CreateFavoriteAddressFeature.Component by viewModels {
        // Runs only when the ViewModelStore has no cached component, so the component is built
        // once and reused when the fragment is recreated after a configuration change.
        val componentProvider = {
            DaggerCreateFavoriteAddressFeature_Component.factory().create(
                (parentFragment as? ComponentOwner)?.component as? CreateFavoriteAddressFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? CreateFavoriteAddressFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
        }
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return componentProvider() as VM
            }
        }
    }

    /**
     * Absent from the arguments when create received a null favId, so it reads as null.
     */
    private val favoriteId by argument<String?>(ARG_FAV_ID, null)

    private val addressPlace by argument<AddressPlace?>(ARG_ADDR, null)

    private val uiParams by argument<EditAddressInfoFeature.UIParams>(ARG_UI_PARAMS)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the coordinator is already set while the base
        // class's onCreate runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override val layoutRes: Int = R.layout.fragment_container

    /**
     * Order sets priority. If both a favorite id and an address are given, the edit screen wins
     * and the address is ignored. With neither, the flow starts on the map picker.
     */
    override fun getStartScreen() = when {
        favoriteId != null -> SCREEN_EDIT_FAVORITE_ADDRESS
        addressPlace != null -> SCREEN_ADD_FAVORITE_ADDRESS
        else -> SCREEN_MAP_PICKER
    }

    /**
     * Pairs with getStartScreen: a String id for the edit screen, an AddressPlace for the add
     * screen, and null for the map picker, which ignores its data.
     */
    override fun getStartData() = favoriteId ?: addressPlace

    override fun onExit() {
        coordinator.execute(
            CreateFavoriteAddressFeature.Action.Exit()
        )
    }

    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is EditAddressInfoFeature.Action -> executeEditAddressInfoFeatureAction(action)
            is MapPickerFeature.Action -> executeMapPickerFeatureAction(action)
        }
    }

    /**
     * Done ends the whole flow through the coordinator, while Exit only pops the current child
     * screen with the router.
     */
    private fun executeEditAddressInfoFeatureAction(action: EditAddressInfoFeature.Action) {
        when (action) {
            is EditAddressInfoFeature.Action.Done -> {
                coordinator.execute(CreateFavoriteAddressFeature.Action.Exit())
            }
            is EditAddressInfoFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeMapPickerFeatureAction(action: MapPickerFeature.Action) {
        when (action) {
            is MapPickerFeature.Action.Exit -> {
                router.exit()
            }
            is MapPickerFeature.Action.SelectAddress -> {
                // Passes the chosen AddressPlace as screen data, which createFragment casts back
                // for the add screen.
                router.navigateTo(SCREEN_ADD_FAVORITE_ADDRESS, action.deliveryLocation.addressPlace)
            }
        }
    }

    /**
     * The casts throw if a key arrives with the wrong data type. For example, the add screen must
     * get an AddressPlace. Unknown keys yield null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        when (screenKey) {
            SCREEN_EDIT_FAVORITE_ADDRESS -> return EditAddressInfoFeature.createEditFavoriteAddressFragment(
                data as String, uiParams = uiParams)
            SCREEN_ADD_FAVORITE_ADDRESS -> return EditAddressInfoFeature.createAddFavoriteAddressFragment(
                data as AddressPlace, uiParams = uiParams)
            SCREEN_MAP_PICKER-> return MapPickerFeature.createAddressSelectionFragment(
                MapPickerFeature.UIParams(
                    titleRes = com.ixbevex.coreui.R.string.common_address_selector_select_location,
                    buttonTextRes = uiParams.buttonTextRes,
                    buttonStyle = uiParams.buttonStyle,
                    mainPinImgRes = uiParams.pinImgRes
                ))
        }
        return null
    }

    companion object {
        private const val ARG_ADDR = "arg_addr"
        private const val ARG_FAV_ID = "arg_id"
        private const val ARG_UI_PARAMS = "arg_ui_params"

        private const val SCREEN_EDIT_FAVORITE_ADDRESS = "screen_edit_favorite_address"
        private const val SCREEN_ADD_FAVORITE_ADDRESS = "screen_add_favorite_address"
        private const val SCREEN_MAP_PICKER = "screen_map_picker"

        /**
         * Null ids and places are left out of the bundle, so the delegates fall back to null.
         * uiParams has no default and is always stored.
         */
        internal fun create(favId: String?, addressPlace: AddressPlace?, uiParams: EditAddressInfoFeature.UIParams): CreateFavoriteAddressFragment {
            return CreateFavoriteAddressFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_UI_PARAMS, uiParams)
                    favId?.let { putString(ARG_FAV_ID, it) }
                    addressPlace?.let { putSerializable(ARG_ADDR, it) }
                }
            }
        }
    }
}
