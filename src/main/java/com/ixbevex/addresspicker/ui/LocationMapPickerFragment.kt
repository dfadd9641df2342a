/*
 * Hosts a flow with a single map picker screen and turns that screen's actions into analytics
 * events and coordinator actions. It builds its own dependency-injection component from whichever
 * parent fragment or activity exposes the needed dependencies, and keeps that component in the
 * fragment's view-model store. onCreate injects the coordinator from the component before the base
 * class runs. When an address is selected, the tracked event depends on the chat flag read from
 * the arguments, and the chosen location and zoom go to the coordinator.
 */
package com.ixbevex.addresspicker.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.DaggerLocationMapPickerFeature_Component
import com.ixbevex.addresspicker.LocationMapPickerFeature
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackTappedUponSelectLocationEvent
import com.ixbevex.analytics.events.trackTappedUponSelectLocationToShareLocationWithChatEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import javax.inject.Inject

class LocationMapPickerFragment : FlowFragment() {

    override val layoutRes = R.layout.fragment_container
    override fun getStartScreen() = SCREEN_MAP_PICKER

    @Inject lateinit var coordinator: FeatureCoordinator<LocationMapPickerFeature.Action>

    /**
     * A missing argument fails at the final cast, so instances are expected to come from create,
     * which always sets it.
     */
    private val isFromChat: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_IS_FROM_CHAT)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_IS_FROM_CHAT has different class type")
        }
        value as Boolean
    }

    // The component lives in this fragment's ViewModelStore so it survives configuration changes.
    private val featureComponent: LocationMapPickerFeature.Component by createViewModelLazy(
        LocationMapPickerFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and returns the component, so the cast holds only
                 * because the lazy requests the component class itself.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createComponent() as VM
            }
        },
    )

    private fun createComponent(): LocationMapPickerFeature.Component {
        // Lookup order is parent fragment first, then activity; the first component that
        // implements the dependencies interface wins, and if neither does, creation throws.
        val parentComponent = (parentFragment as? ComponentOwner)?.component as? LocationMapPickerFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? LocationMapPickerFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        return DaggerLocationMapPickerFeature_Component.factory().create(dependencies = parentComponent)
    }

    /**
     * The feature component must also implement HostComponent, or this cast throws.
     */
    override fun getComponent(): HostComponent = featureComponent as HostComponent

    override val component: Any?
        get() = featureComponent

    companion object {

        fun create(isFromChat: Boolean): LocationMapPickerFragment {
            return LocationMapPickerFragment().apply {
                arguments = bundleOf(
                    ARG_IS_FROM_CHAT to isFromChat,
                )
            }
        }

        private const val ARG_IS_FROM_CHAT: String = "arg_is_from_chat"
        private const val SCREEN_MAP_PICKER: String = "screen_map_picker"

    }

    /**
     * Reading featureComponent here creates the component on first use, and injecting before
     * super.onCreate means the coordinator is already set when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) = with(featureComponent) {
        inject(this@LocationMapPickerFragment)
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the start screen key produces a fragment; any other key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {

            SCREEN_MAP_PICKER -> {

                // The title and the button use the same string, and the save-to-favourites button
                // is hidden.
                val params = MapPickerFeature.UIParams(
                    titleRes = com.ixbevex.coreui.R.string.common_address_selector_select_location,
                    buttonTextRes = com.ixbevex.coreui.R.string.common_address_selector_select_location,
                    buttonStyle = ActionButtonStyle.DeYork,
                    mainPinImgRes = R.drawable.ic_person_pin,
                    showSaveToFavoriteButton = false,
                )

                MapPickerFeature.createAddressSelectionFragment(
                    uiParams = params,
                )

            }

            else -> null
        }
    }

    /**
     * Actions from features other than the map picker are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction): Unit = when (action) {
        is MapPickerFeature.Action -> executeMapPickerFeatureAction(action)
        else -> Unit
    }

    private fun executeMapPickerFeatureAction(action: MapPickerFeature.Action) {
        when (action) {

            is MapPickerFeature.Action.Exit ->
                router.exit()

            is MapPickerFeature.Action.SelectAddress -> {

                // For example, a fragment made with create(true) tracks the share-with-chat event,
                // and one made with create(false) tracks the plain select-location event.
                if (isFromChat) {
                    Analytics.trackTappedUponSelectLocationToShareLocationWithChatEvent()
                } else {
                    Analytics.trackTappedUponSelectLocationEvent()
                }

                // Only the place's location and the map zoom are passed on; the rest of the
                // delivery location is dropped.
                coordinator.execute(
                    LocationMapPickerFeature.Action.SelectLocation(
                        location = action.deliveryLocation.addressPlace.location,
                        zoom = action.zoom,
                    )
                )

            }

            else -> Unit
        }
    }

    /**
     * This exit goes through the coordinator, while the map picker's Exit action only pops this
     * flow's router.
     */
    override fun onExit() {
        coordinator.execute(LocationMapPickerFeature.Action.Exit())
    }

}
