/*
 * Hosts a two-screen address flow: a map picker that starts first, and an edit-address screen,
 * each built in createFragment from the arguments that create() stores in a Bundle. The Dagger
 * component is built lazily through the fragment's ViewModel provider and injected in onCreate,
 * which sets the coordinator. Actions from the child screens come in through executeFeatureAction.
 * Each one either moves within the flow through the router or is passed on to the coordinator as
 * an AddressMapPickerFeature action. Leaving the whole flow reports Exit to the coordinator.
 */
package com.ixbevex.addresspicker.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.addresspicker.DaggerAddressMapPickerFeature_Component
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import javax.inject.Inject

class AddressMapPickerFragment : FlowFragment() {

    override val layoutRes: Int = R.layout.fragment_container

    /**
     * Set by featureComponent.inject in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<AddressMapPickerFeature.Action>

    // Dependencies come from the parent fragment, or from the host activity if the parent has none.
    private val featureComponent: AddressMapPickerFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Inside the anonymous factory, plain this would be the factory, so the qualified
                // this is needed to name the fragment. If neither owner's component is of the
                // Dependencies type, creation throws with this class name.
                return DaggerAddressMapPickerFeature_Component.factory().create(
                    dependencies = (parentFragment as? ComponentOwner)?.component as?
                            AddressMapPickerFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as?
                                AddressMapPickerFeature.Dependencies
                        ?: throw Exception(
                            "ParentComponent not provided for " +
                                    this@AddressMapPickerFragment.javaClass.name
                        ),
                ) as VM
            }
        }
    }

    /**
     * This key is matched in createFragment, so the flow always opens on the map picker.
     */
    override fun getStartScreen() = SCREEN_MAP_PICKER

    /**
     * These delegates read the Bundle filled by create(), and the keys must match the ones written
     * there.
     */
    private val isShortFlow
            by argument<Boolean>(ARG_IS_SHORT_FLOW)

    private val initLocation
            by argument<DeliveryLocation.Defined?>(ARG_INIT_LOCATION)

    private val pinnedLocation
            by argument<Location?>(ARG_PINNED_LOCATION)

    private val uiParams
            by argument<AddressMapPickerFeature.UIParams>(ARG_UI_PARAMS)

    private val parentScreen
            by argument<AppScreen?>(ARG_PARENT_SCREEN)

    /**
     * The cast works only if the generated component also implements HostComponent.
     */
    override fun getComponent(): HostComponent = featureComponent as HostComponent

    override val component: Any?
        get() = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate, so the coordinator and component are already
        // set when the base class starts its own creation work.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other type are ignored.
        if (action is MapPickerFeature.Action) {
            executeMapPickerFeatureAction(action)
        } else if (action is EditAddressInfoFeature.Action) {
            executeEditAddressInfoFeatureAction(action)
        }
    }

    private fun executeMapPickerFeatureAction(action: MapPickerFeature.Action) {
        when (action) {
            is MapPickerFeature.Action.Exit -> router.exit()
            is MapPickerFeature.Action.SelectAddress -> {
                // Saving to favorites first routes to the edit screen, passing the AddressPlace as
                // screen data. createFragment casts it back, so the two types must stay in step.
                if (action.saveToFavorite) {
                    router.navigateTo(
                        SCREEN_EDIT_ADDRESS,
                        action.deliveryLocation.addressPlace
                    )
                } else {
                    // A pin picked without saving to favorites is reported straight away and
                    // marked for analytics.
                    coordinator.execute(
                        AddressMapPickerFeature.Action.SelectAddress(
                            deliveryLocation = action.deliveryLocation,
                            shouldTrackAnalytics = true
                        )
                    )
                }
            }
        }
    }

    private fun executeEditAddressInfoFeatureAction(action: EditAddressInfoFeature.Action) {
        // An address confirmed on the edit screen is reported without analytics tracking. This
        // differs from the direct map pick, which sets the flag to true.
        when (action) {
            is EditAddressInfoFeature.Action.Done -> coordinator.execute(
                AddressMapPickerFeature.Action.SelectAddress(
                    deliveryLocation = action.deliveryLocation,
                    shouldTrackAnalytics = false
                )
            )
            is EditAddressInfoFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Called when the flow as a whole is left, as opposed to the router exits above, which step
     * back within the flow.
     */
    override fun onExit() {
        coordinator.execute(AddressMapPickerFeature.Action.Exit())
    }

    /**
     * Unknown screen keys return null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_EDIT_ADDRESS -> {
                with(EditAddressInfoFeature) {
                    createAddFavoriteAddressFragment(
                        addressPlace = data as AddressPlace,
                        uiParams = EditAddressInfoFeature.UIParams(
                            buttonStyle = uiParams.buttonStyle,
                            pinImgRes = uiParams.mainPinImgRes,
                            buttonTextRes = uiParams.buttonTextRes
                        )
                    )
                }
            }
            SCREEN_MAP_PICKER -> {
                with(MapPickerFeature) {
                    // The flow's UIParams are split into the child's own UIParams. For example,
                    // with isShortFlow true, showSaveToFavoriteButton is false, so the map picker
                    // hides that option.
                    createAddressSelectionFragment(
                        uiParams = MapPickerFeature.UIParams(
                            titleRes = uiParams.titleRes,
                            buttonTextRes = uiParams.buttonTextRes,
                            buttonStyle = uiParams.buttonStyle,
                            mainPinImgRes = uiParams.mainPinImgRes,
                            pinnedPinImgRes = uiParams.pinnedPinImgRes,
                            showBackButton = uiParams.showBackButton,
                            showSaveToFavoriteButton = !isShortFlow,
                            isShouldShowPreciseLocationTurnOnWarning =
                                uiParams.isShouldShowPreciseLocationTurnOnWarning
                        ),
                        initLocation = initLocation,
                        pinnedLocation = pinnedLocation,
                        parentScreen = parentScreen
                    )
                }
            }
            else -> null
        }
    }

    companion object {
        /**
         * These are Bundle keys shared by create() and the argument delegates. Renaming one on
         * only one side breaks the lookup.
         */
        private const val ARG_IS_SHORT_FLOW = "arg_is_short_flow"
        private const val ARG_INIT_LOCATION = "arg_i_location"
        private const val ARG_PINNED_LOCATION = "arg_p_location"
        private const val ARG_UI_PARAMS = "arg_ui_params"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"

        private const val SCREEN_MAP_PICKER = "screen_map_picker"
        private const val SCREEN_EDIT_ADDRESS = "screen_edit_address"

        /**
         * pinnedLocation and parentScreen default to null. Null values are still written under
         * their keys, and the nullable delegates read them back as null.
         */
        fun create(
            isShortFlow: Boolean,
            uiParams: AddressMapPickerFeature.UIParams,
            initLocation: DeliveryLocation.Defined?,
            pinnedLocation: Location? = null,
            parentScreen: AppScreen? = null
        ) = AddressMapPickerFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_SHORT_FLOW, isShortFlow)
                // putSerializable accepts only Serializable values, so DeliveryLocation.Defined,
                // Location, UIParams and AppScreen must all implement it for this to compile.
                putSerializable(ARG_INIT_LOCATION, initLocation)
                putSerializable(ARG_PINNED_LOCATION, pinnedLocation)
                putSerializable(ARG_UI_PARAMS, uiParams)
                putSerializable(ARG_PARENT_SCREEN, parentScreen)
            }
        }
    }
}
