/*
 * Hosts a two-tab pager where the user picks a parcel pick-up place, either as an address on a map
 * or as a contact. The Dagger feature component is created lazily and held as a ViewModel, so the
 * same instance outlives configuration changes, and it injects the coordinator before anything
 * else runs. Feature actions passed to executeFeatureAction are turned into SelectPlace or Exit
 * actions on the coordinator; other actions are dropped. The arguments decide which tab opens
 * first, where the map starts, which drop-off pin it shows, and whether tab changes are tracked as
 * checkout or wizard analytics events.
 */
package com.ixbevex.courier.ui.selectpickup.parcel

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
import com.ixbevex.analytics.events.CourierPickUpType
import com.ixbevex.analytics.events.trackCourierCheckoutSelectedPickUpTypeEvent
import com.ixbevex.analytics.events.trackCourierWizardSelectedPickUpTypeEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentSelectParcelPickupBinding
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreR

class SelectParcelPickUpFragment : HostFragment() {

    override val layoutRes: Int = R.layout.fragment_select_parcel_pickup

    /**
     * Restored from the arguments bundle; null means nothing was chosen yet, which selects the
     * first tab, starts the map with no location and routes analytics to the wizard event.
     */
    private var pickUpPlace: PickUpPlace.PickUpParcel? by argument(ARG_PICK_UP)

    /**
     * Only the DropOffPlace.Address variant contributes a pinned location to the map; any other
     * value or null leaves the pin unset.
     */
    private var dropOffPlace: DropOffPlace? by argument(ARG_DROP_OFF)

    @Inject
    lateinit var coordinator: FeatureCoordinator<SelectParcelPickUpFeature.Action>

    /**
     * The factory ignores modelClass and always returns createComponent(), which is why the cast
     * is unchecked; viewModels keeps the result for the fragment's ViewModel scope instead of
     * rebuilding it on recreation.
     */
    private val featureComponent: SelectParcelPickUpFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createComponent() as T
            }
        }
    }

    private val binding: FragmentSelectParcelPickupBinding by viewBindings {
        FragmentSelectParcelPickupBinding.bind(requireView())
    }

    // Dependencies come from the parent fragment first, then from the activity.
    private fun createComponent(): SelectParcelPickUpFeature.Component {
        // If neither the parent fragment nor the activity exposes
        // SelectParcelPickUpFeature.Dependencies, this throws and the fragment cannot start.
        return DaggerSelectParcelPickUpFeature_Component.factory()
            .create(
                ((parentFragment as? ComponentOwner)?.component as? SelectParcelPickUpFeature.Dependencies)
                    ?: ((activity as? ComponentOwner)?.component as? SelectParcelPickUpFeature.Dependencies)
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
            )
    }

    /**
     * Exposing the feature component here lets nested fragments resolve it through parentFragment
     * with the same lookup that createComponent uses.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the coordinator is already set when the
        // superclass restores child pages.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy reads the delegate once for all the setup below.
        val binding = binding
        binding.toolbar.setThrottledNavigationOnClickListener {
            coordinator.execute(SelectParcelPickUpFeature.Action.Exit())
        }

        binding.pickUpPager.adapter = PickupPagerAdapter(this)

        // Page indexes map to pick-up types, e.g. position 1 with no pickUpPlace sends the wizard
        // event with FRIEND, while the same swipe with a preset pick-up sends the checkout event.
        binding.pickUpPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val pickUpType = when (position) {
                        PAGE_INDEX_FIRST -> CourierPickUpType.ADDRESS
                        PAGE_INDEX_SECOND -> CourierPickUpType.FRIEND
                        else -> throw IllegalStateException("Unsupported position: $position")
                    }

                    // A non-null pick-up is what separates the checkout entry from the wizard
                    // entry; its type is not inspected.
                    val pickUp = pickUpPlace

                    if (pickUp != null) {
                        Analytics.trackCourierCheckoutSelectedPickUpTypeEvent(pickUpType)
                    } else {
                        Analytics.trackCourierWizardSelectedPickUpTypeEvent(pickUpType)
                    }
                }
            },
        )

        // attach() needs the pager adapter to be set already, so this must stay after the adapter
        // assignment.
        TabLayoutMediator(
            binding.pickUpTabLayout,
            binding.pickUpPager,
        ) { tab, position ->
            val title = when (position) {
                PAGE_INDEX_FIRST -> getString(CoreR.string.courier_pick_up_selector_address)
                PAGE_INDEX_SECOND -> getString(CoreR.string.courier_pick_up_selector_friend)
                else -> throw IllegalStateException("Unsupported position: $position")
            }
            tab.text = title
        }.attach()

        // Contact opens the second tab, while Address or null opens the first; smooth scrolling is
        // off so the pager opens directly on that tab without animating through the others.
        binding.pickUpPager.setCurrentItem(
            when (pickUpPlace) {
                is PickUpPlace.PickUpParcel.Address -> {
                    PAGE_INDEX_FIRST
                }
                is PickUpPlace.PickUpParcel.Contact -> {
                    PAGE_INDEX_SECOND
                }
                else -> {
                    PAGE_INDEX_FIRST
                }
            },
            false,
        )
    }

    /**
     * Actions from any other feature fall through the when and are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AddressMapPickerFeature.Action -> {
                executeAddressMapPicker(action)
            }
            is SelectContactFeature.Action -> {
                executeCourierSelectContact(action)
            }
        }
    }

    /**
     * Only Exit and SelectAddress are handled; SelectAddress wraps the chosen location into an
     * Address pick-up before passing it to the coordinator.
     */
    private fun executeAddressMapPicker(action: AddressMapPickerFeature.Action) {
        when (action) {
            is AddressMapPickerFeature.Action.Exit -> {
                coordinator.execute(SelectParcelPickUpFeature.Action.Exit())
            }
            is AddressMapPickerFeature.Action.SelectAddress -> {
                coordinator.execute(
                    SelectParcelPickUpFeature.Action.SelectPlace(
                        PickUpPlace.PickUpParcel.Address(deliveryLocation = action.deliveryLocation),
                    ),
                )
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Contacts carry no map location, so only the Address variant yields a value and the map
     * otherwise opens without an initial point.
     */
    private fun getDeliveryLocation(place: PickUpPlace): DeliveryLocation.Defined? {
        return if (place is PickUpPlace.PickUpParcel.Address) {
            place.deliveryLocation
        } else {
            null
        }
    }

    /**
     * Only SelectContact is acted on; the picked contact becomes a Contact pick-up.
     */
    private fun executeCourierSelectContact(action: SelectContactFeature.Action) {
        when (action) {
            is SelectContactFeature.Action.SelectContact -> {
                coordinator.execute(
                    SelectParcelPickUpFeature.Action.SelectPlace(
                        PickUpPlace.PickUpParcel.Contact(contact = action.contact),
                    ),
                )
            }
        }
    }

    /**
     * Back press ends the flow exactly as the toolbar navigation does.
     */
    override fun onBackPressed() {
        coordinator.execute(SelectParcelPickUpFeature.Action.Exit())
    }

    /**
     * Declared inner so page creation can read this fragment's arguments; passing the fragment
     * makes the pages its child fragments.
     */
    private inner class PickupPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                PAGE_INDEX_FIRST -> {
                    // The map opens on the existing pick-up address, if any, and pins the drop-off
                    // address so both points are visible.
                    AddressMapPickerFeature.createFragment(
                        isShortFlow = true,
                        uiParams = AddressMapPickerFeature.UIParams(
                            titleRes = CoreR.string.common_address_selector_where_courier_pick_up,
                            buttonTextRes = CoreR.string.common_address_selector_select_pick_up,
                            buttonStyle = ActionButtonStyle.DeYork,
                            mainPinImgRes = CoreR.drawable.ic_pick_up_pin,
                            pinnedPinImgRes = CoreR.drawable.ic_drop_off_pin,
                            showBackButton = false,
                            true,
                        ),
                        initLocation = (pickUpPlace)?.let { getDeliveryLocation(it) },
                        pinnedLocation = (dropOffPlace as? DropOffPlace.Address)?.address?.location,
                        AppScreen.COURIER_SELECT_PICK_UP,
                    )
                }
                PAGE_INDEX_SECOND -> {
                    SelectContactFeature.createFragment()
                }
                else -> {
                    throw IllegalStateException("Unsupported position: $position")
                }
            }
        }

        /**
         * Must match the page constants; adding a page means updating this count and every when
         * over positions, or those branches throw.
         */
        override fun getItemCount(): Int = FRAGMENTS_COUNT
    }

    companion object {

        private const val ARG_PICK_UP = "arg_pick_up"

        private const val ARG_DROP_OFF = "arg_drop_off"

        private const val PAGE_INDEX_FIRST = 0

        private const val PAGE_INDEX_SECOND = 1

        private const val FRAGMENTS_COUNT = 2

        /**
         * Both values go into the arguments bundle, so their types must be ones bundleOf accepts,
         * or creation fails with an exception.
         */
        fun create(
            pickUpPlace: PickUpPlace.PickUpParcel?,
            dropOffPlace: DropOffPlace?,
        ): SelectParcelPickUpFragment {
            return SelectParcelPickUpFragment().apply {
                arguments = bundleOf(
                    ARG_PICK_UP to pickUpPlace,
                    ARG_DROP_OFF to dropOffPlace,
                )
            }
        }
    }
}
