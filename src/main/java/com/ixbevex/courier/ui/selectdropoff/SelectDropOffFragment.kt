/*
 * Lets the user choose a courier drop-off on a two-page pager, either as an address on a map or as
 * a contact. The child pages report their actions through executeFeatureAction, and these are
 * turned into SelectDropOffFeature actions sent to the injected coordinator. The drop-off and
 * pick-up places stored in the arguments by create are read through delegates. They decide the
 * starting page, the map's initial and pinned locations, and which analytics event a page change
 * sends. The feature component is built from the parent fragment's or the activity's component and
 * must inject this fragment before super.onCreate runs.
 */
package com.ixbevex.courier.ui.selectdropoff

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.CourierDropOffType
import com.ixbevex.analytics.events.trackCourierCheckoutSelectedDropOffTypeEvent
import com.ixbevex.analytics.events.trackCourierWizardSelectedDropOffTypeEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentSelectDropoffBinding
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class SelectDropOffFragment : HostFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<SelectDropOffFeature.Action>
    override val layoutRes: Int = R.layout.fragment_select_dropoff
    /**
     * Null when there are no arguments or no value under ARG_DROP_OFF; a value of any other type
     * throws instead of being cast quietly.
     */
    private var dropOffPlace: DropOffPlace? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_DROP_OFF)
        if (value != null && value !is DropOffPlace) {
            throw ClassCastException("Property $ARG_DROP_OFF has different class type")
        }
        value
    }
    /**
     * Same rules as dropOffPlace, keyed by ARG_PICK_UP.
     */
    private var pickUpPlace: PickUpPlace? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PICK_UP)
        if (value != null && value !is PickUpPlace) {
            throw ClassCastException("Property $ARG_PICK_UP has different class type")
        }
        value
    }
    /**
     * Kept in a ViewModel scope so one component survives configuration changes; the factory
     * ignores modelClass and always builds this component.
     */
    private val featureComponent by viewModels<SelectDropOffFeature.Component>(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val fragment = this@SelectDropOffFragment
                // Dependencies come from the parent fragment first, then from the activity
                val dependencies =
                    (fragment.parentFragment as? ComponentOwner)?.component as? SelectDropOffFeature.Dependencies
                        ?: (fragment.activity as? ComponentOwner)?.component as? SelectDropOffFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
                // The unchecked cast holds because this delegate only ever asks for
                // SelectDropOffFeature.Component.
                return DaggerSelectDropOffFeature_Component.factory().create(dependencies) as T
            }
        }
    })

    /**
     * Bound from requireView, so it is valid only while the view exists, from onViewCreated
     * onward.
     */
    private val binding by viewBindings {
        FragmentSelectDropoffBinding.bind(
            requireView())
    }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means coordinator is set before the base class, which
        // can restore child pages, runs its own setup.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setThrottledNavigationOnClickListener { coordinator.execute(SelectDropOffFeature.Action.Exit()) }

            // FragmentStateAdapter built from a fragment hosts the pages as children of this
            // fragment; the adapter must be set before TabLayoutMediator.attach below.
            dropOffPager.adapter = PickupPagerAdapter(this@SelectDropOffFragment)
            dropOffPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val type = when (position) {
                        PAGE_INDEX_LOCATION -> CourierDropOffType.ADDRESS
                        PAGE_INDEX_FRIEND -> CourierDropOffType.FRIEND
                        else -> error("Unsupported position: $position")
                    }

                    // A non-null dropOffPlace means a place was already chosen, so the change
                    // counts as a checkout event. For example, an existing Contact with page 0
                    // selected tracks a checkout ADDRESS event, while a null place tracks a wizard
                    // event.
                    if (dropOffPlace != null) {
                        Analytics.trackCourierCheckoutSelectedDropOffTypeEvent(type)
                    } else {
                        Analytics.trackCourierWizardSelectedDropOffTypeEvent(type)
                    }
                }
            })

            // Supplies the tab titles, and attach keeps the tabs and pager in sync in both
            // directions.
            TabLayoutMediator(dropOffTabLayout, dropOffPager) { tab, position ->
                when (position) {
                    PAGE_INDEX_LOCATION -> {
                        tab.text =
                            getString(com.ixbevex.coreui.R.string.courier_pick_up_selector_address)
                    }
                    PAGE_INDEX_FRIEND -> {
                        tab.text =
                            getString(com.ixbevex.coreui.R.string.courier_pick_up_selector_friend)
                    }
                    else -> error("Unsupported position: $position")
                }
            }.attach()

            // The when lists null, Address and Contact with no else, so it must cover every case.
            // A Contact opens page 1, everything else opens page 0, and false makes the pager jump
            // there without scrolling.
            dropOffPager.setCurrentItem(when (dropOffPlace) {
                null -> PAGE_INDEX_LOCATION
                is DropOffPlace.Address -> PAGE_INDEX_LOCATION
                is DropOffPlace.Contact -> PAGE_INDEX_FRIEND
            }, false)
        }
    }

    /**
     * Actions from any other feature fall through the when and are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AddressMapPickerFeature.Action -> executeAddressMapPicker(action)
            is SelectContactFeature.Action -> executeCourierSelectContact(action)
        }
    }

    /**
     * Exit from the map leaves the whole drop-off screen. A chosen address is wrapped as
     * DropOffPlace.Address and sent as SelectPlace.
     */
    private fun executeAddressMapPicker(action: AddressMapPickerFeature.Action) {
        when (action) {
            is AddressMapPickerFeature.Action.Exit -> coordinator.execute(SelectDropOffFeature.Action.Exit())
            is AddressMapPickerFeature.Action.SelectAddress -> coordinator.execute(SelectDropOffFeature.Action.SelectPlace(
                DropOffPlace.Address(
                    action.deliveryLocation)))
        }
    }

    /**
     * Only SelectContact is handled; the contact becomes DropOffPlace.Contact.
     */
    private fun executeCourierSelectContact(action: SelectContactFeature.Action) {
        when (action) {
            is SelectContactFeature.Action.SelectContact -> coordinator.execute(SelectDropOffFeature.Action.SelectPlace(
                DropOffPlace.Contact(
                    action.contact)))
        }
    }

    /**
     * Back behaves like the toolbar navigation button and sends the same Exit action.
     */
    override fun onBackPressed() {
        coordinator.execute(SelectDropOffFeature.Action.Exit())
    }

    /**
     * The pages are created again by position when needed, so createFragment reads the current
     * argument values each time.
     */
    private inner class PickupPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return FRAGMENTS_COUNT
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // For a PickUpMerchant pick-up, the pinned marker uses the merchant icon, and any
                // other pick-up uses the plain pick-up pin. The map starts at the earlier address
                // only when the earlier drop-off was an Address; a Contact leaves initLocation
                // null.
                PAGE_INDEX_LOCATION -> AddressMapPickerFeature.createFragment(
                    isShortFlow = true,
                    uiParams = AddressMapPickerFeature.UIParams(
                        com.ixbevex.coreui.R.string.common_address_selector_where_courier_drop_off,
                        com.ixbevex.coreui.R.string.courier_drop_off_selector_select_drop_off,
                        ActionButtonStyle.Cerulean,
                        com.ixbevex.coreui.R.drawable.ic_drop_off_pin,
                        when (pickUpPlace) {
                            is PickUpPlace.PickUpMerchant -> com.ixbevex.coreui.R.drawable.ic_pin_merchant
                            else -> com.ixbevex.coreui.R.drawable.ic_pick_up_pin
                        },
                        false
                    ),
                    initLocation = (dropOffPlace as? DropOffPlace.Address)?.address,
                    pinnedLocation = pickUpPlace?.getLocation(),
                    parentScreen = AppScreen.COURIER_SELECT_DROP_OFF
                )

                PAGE_INDEX_FRIEND -> SelectContactFeature.createFragment()
                else -> error("Unsupported position: $position")
            }
        }
    }

    /**
     * Gives the location for the map pin; any pick-up type not listed yields null, so
     * pinnedLocation is null.
     */
    private fun PickUpPlace.getLocation(): Location? = when (this) {
        is PickUpPlace.PickUpMerchant -> this.addressPlace.location
        is PickUpPlace.PickUpParcel.Address -> this.deliveryLocation.location
        else -> null
    }

    companion object {
        /**
         * These keys are shared by create, which writes them, and the two delegates, which read
         * them.
         */
        private const val ARG_DROP_OFF = "arg_drop_off"
        private const val ARG_PICK_UP = "arg_pick_up"

        /**
         * These indices must agree across the adapter, the tab mediator, the page callback and the
         * initial selection. Any other position reaches error().
         */
        private const val PAGE_INDEX_LOCATION = 0
        private const val PAGE_INDEX_FRIEND = 1
        /**
         * Must equal the number of page indices, or createFragment is asked for a position it
         * rejects.
         */
        private const val FRAGMENTS_COUNT = 2

        /**
         * Either place may be null, which selects page 0 and the wizard analytics path. bundleOf
         * throws for a value type a Bundle cannot hold.
         */
        fun create(
            dropOffPlace: DropOffPlace?,
            pickUpPlace: PickUpPlace?,
        ) =
            SelectDropOffFragment().apply {
                arguments = bundleOf(
                    ARG_DROP_OFF to dropOffPlace,
                    ARG_PICK_UP to pickUpPlace
                )
            }
    }
}
