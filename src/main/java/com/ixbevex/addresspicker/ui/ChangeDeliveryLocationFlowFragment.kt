/*
 * Runs a small navigation flow for changing a delivery location. It starts on a map picker screen
 * and can branch to an add-favorite-address screen. A Dagger feature component is built from the
 * parent fragment's or the activity's dependencies and kept in the ViewModelStore. That component
 * injects the fields in onCreate and supplies the Moxy presenter. Child screens report back
 * through executeFeatureAction, which passes chosen locations to the presenter or calls
 * router.exit(). createFragment turns the two screen keys into child fragments, and the start data
 * comes from the mode argument.
 */
package com.ixbevex.addresspicker.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.DaggerChangeDeliveryLocationFeature_Component
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationFlowPresenter
import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationView
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackTappedUponSelectLocationEvent
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class ChangeDeliveryLocationFlowFragment : FlowFragment(),
    ChangeDeliveryLocationView {
    companion object {

        /**
         * Screen keys passed to router.navigateTo and turned back into fragments by
         * createFragment; getStartScreen returns the select-location key as the first screen.
         */
        private const val SCREEN_SELECT_LOCATION = "screen_select_location"
        private const val SCREEN_ADD_FAVORITE_ADDRESS = "screen_add_to_favorite"

        private const val ARG_MODE = "arg_mode"

        /**
         * The mode is stored in the arguments bundle and read back lazily by the mode delegate, so
         * it is still there when the fragment is recreated.
         */
        fun create(
            mode: ChangeDeliveryLocationFeature.Mode
        ) = ChangeDeliveryLocationFlowFragment().apply { arguments = bundleOf(ARG_MODE to mode) }
    }

    /**
     * Set by featureComponent.inject in onCreate, so it must not be read before then.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChangeDeliveryLocationFeature.Action>
    /**
     * Read in createFragment to decide whether the map picker shows favorite-address options.
     */
    @Inject
    internal lateinit var sessionInteractor: SessionInteractor

    override val layoutRes: Int = R.layout.fragment_container

    private val mode: ChangeDeliveryLocationFeature.Mode by argument(ARG_MODE)

    // The component is kept in this fragment's ViewModelStore so it survives configuration changes
    private val featureComponent: ChangeDeliveryLocationFeature.Component by createViewModelLazy(
        ChangeDeliveryLocationFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds the feature component, so the
                 * cast only holds because this lazy asks for that class. It runs on first access
                 * and reads mode and parentComponent, so arguments and a parent must already be
                 * available.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerChangeDeliveryLocationFeature_Component.factory().create(mode, parentComponent()) as VM
            }
        }
    )

    /**
     * Both accessors return the same component, so child screens that look up their host through
     * either one get this feature's graph.
     */
    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = featureComponent

    /**
     * The presenter is taken from the component, so reading it also creates featureComponent if
     * that has not happened yet.
     */
    private val presenter: ChangeDeliveryLocationFlowPresenter by moxyPresenter { featureComponent.presenter }

    // Dependencies come from the parent fragment's component, or from the activity's one
    private fun parentComponent(): ChangeDeliveryLocationFeature.Dependencies =
        ((parentFragment as? ComponentOwner)?.component as? ChangeDeliveryLocationFeature.Dependencies)
            ?: ((activity as? ComponentOwner)?.component as? ChangeDeliveryLocationFeature.Dependencies)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's creation logic runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun executeFeatureAction(action: FeatureAction) {
        when(action) {
            is EditAddressInfoFeature.Action -> {
                executeEditAddressInfoFeatureAction(action)
            }
            is MapPickerFeature.Action -> {
                executeMapPickerFeatureAction(action)
            }
        }
    }

    private fun executeEditAddressInfoFeatureAction(action: EditAddressInfoFeature.Action) {
        when(action) {
            is EditAddressInfoFeature.Action.Done -> {
                // Done comes from the add-favorite screen and completes the selection with the
                // location that was edited there.
                presenter.selectDeliveryLocation(action.deliveryLocation)
            }
            is EditAddressInfoFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeMapPickerFeatureAction(action: MapPickerFeature.Action) {
        when(action) {
            is MapPickerFeature.Action.Exit -> {
                router.exit()
            }
            is MapPickerFeature.Action.SelectAddress -> {
                // For example, SelectAddress with saveToFavorite = true opens the favorite screen
                // with only the addressPlace, and the selection finishes later through
                // EditAddressInfoFeature Done. With false, the location is selected right away.
                if (action.saveToFavorite) {
                    router.navigateTo(SCREEN_ADD_FAVORITE_ADDRESS, action.deliveryLocation.addressPlace)
                } else {
                    // The analytics event is tracked only on this direct path, not when the
                    // selection finishes through the favorite screen.
                    Analytics.trackTappedUponSelectLocationEvent()
                    presenter.selectDeliveryLocation(action.deliveryLocation)
                }
            }
        }
    }

    override fun getStartScreen(): String = SCREEN_SELECT_LOCATION

    /**
     * Each mode type carries its own initDeliveryLocation, and the value becomes the data for the
     * start screen.
     */
    override fun getStartData(): Any? =
        when(val currentMode = mode) {
            is ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation -> {
                currentMode.initDeliveryLocation
            }
            is ChangeDeliveryLocationFeature.Mode.ChangeCheckoutDeliveryLocation -> {
                currentMode.initDeliveryLocation
            }
        }

    /**
     * data is whatever navigateTo or getStartData passed in. Unknown keys give null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when {
            screenKey == SCREEN_ADD_FAVORITE_ADDRESS -> {
                EditAddressInfoFeature.createAddFavoriteAddressFragment(
                    addressPlace = data as AddressPlace,
                    uiParams = EditAddressInfoFeature.UIParams(
                        buttonStyle = ActionButtonStyle.Cerulean,
                        pinImgRes = CoreUiR.drawable.ic_drop_off_pin,
                        buttonTextRes = CoreUiR.string.common_address_selector_select_delivery
                    )
                )
            }
            screenKey == SCREEN_SELECT_LOCATION -> {
                MapPickerFeature.createAddressSelectionFragment(
                    uiParams = MapPickerFeature.UIParams(
                        titleRes = CoreUiR.string.common_address_selector_search,
                        buttonTextRes = CoreUiR.string.common_address_selector_select_delivery,
                        buttonStyle = ActionButtonStyle.Cerulean,
                        mainPinImgRes = CoreUiR.drawable.ic_drop_off_pin,
                        showFavoriteAddresses = sessionInteractor.getSessionModeValue() == SessionMode.AUTHORIZED,
                        showSaveToFavoriteButton = sessionInteractor.getSessionModeValue() == SessionMode.AUTHORIZED
                    ),
                    initLocation = data as? DeliveryLocation.Defined
                )
            }
            else -> null
        }
    }

    override fun onExit() {
        // Exit is passed to the presenter instead of calling router.exit() directly.
        presenter.onExitClicked()
    }
}
