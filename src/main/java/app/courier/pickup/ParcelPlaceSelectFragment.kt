/*
 * A screen for choosing a parcel pick-up place, with two tabs: a map picker built by
 * DeliveryFragments and an address list from AddressScreen. Results from these child screens
 * arrive through onCommand and become PlaceAction values, which go to the injected coordinator. A
 * map dismissal or a back press sends EmptyAction. The pick-up and drop-off arguments set the
 * starting tab, the item preselected on the map and the drop-off location shown there. The
 * component has to inject the fragment before anything reads the coordinator.
 */
package app.courier.pickup

import addresspicker.DeliveryFragments
import addresspicker.DeliveryFragments.DeliveryResult
import addresspicker.DeliveryFragments.UIParams
import analytics5.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.courier.pickup.ParcelPlaceSelectFeature.PlaceAction
import args.parcelableArgumentValueNullable
import app.ui.StubNavContainerFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import contacts.AddressScreen
import contacts.AddressScreen.AddressAction
import ru.terrakok.cicerone.commands.Command
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.device.BaseComponent
import courier.R
import com.ixbevex.courier.databinding.FragmentSelectParcelPickupBinding
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import events.PickUpType
import app.analytics.events.logCheckoutPickUpType
import app.analytics.events.logWizardPickUpType
import app.card.setOnBackClick
import app.card.viewBoundValue
import maps.MapConfig
import app.navigation8.toRoute
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import app.route.AppScreen
import app.ui.bottombar.R as UiR

internal class ParcelPlaceSelectFragment : StubNavContainerFragment() {

    override val layoutResId: Int = R.layout.fragment_select_parcel_pickup

    /**
     * Built from requireView(), so it can only be read while the view exists, from onViewCreated
     * onward.
     */
    private val binding: FragmentSelectParcelPickupBinding by viewBoundValue {
        FragmentSelectParcelPickupBinding.bind(requireView())
    }
    /**
     * Null when the caller passed no pick-up place. That case picks the wizard analytics event and
     * starts on the map tab.
     */
    private val pickUpPlace by parcelableArgumentValueNullable<PickUpPlace.PickUpParcel>(ARG_PICK_UP)
    private val dropOffPlace by parcelableArgumentValueNullable<DropOffPlace>(ARG_DROP_OFF)

    /**
     * Nothing in this class assigns it, so it must be set by the time a command or back press
     * arrives. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * The viewModels delegate keeps the component across configuration changes. createViewModel
     * runs only on first access, which is the inject call in onCreate.
     */
    private val componentViewModel: ParcelPlaceSelectFeature.Component by viewModels {
        viewModelFactoryOf { createViewModel() }
    }

    override val component: BaseComponent
        get() = componentViewModel

    /**
     * Commands of any other type are ignored.
     */
    override fun onCommand(action: Command) {
        when (action) {
            is DeliveryResult -> handleMapAction(action)
            is AddressAction -> handleAddressAction(action)
        }
    }

    /**
     * Back does not pop the screen here. It sends the same EmptyAction as a dismissed map.
     */
    override fun onBackPressed() {
        coordinator.execute(PlaceAction.EmptyAction())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the coordinator is ready before the base class
        // does its creation work.
        componentViewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setOnBackClick()
            // Swiping is off, so pages change only when a tab is selected through the mediator.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = PlacePagerAdapter(this@ParcelPlaceSelectFragment)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // This position-to-type mapping must match the order used in createFragment
                    // and setTabTitle.
                    val pickUpType = when (position) {
                        0 -> PickUpType.ADDRESS
                        1 -> PickUpType.FRIEND
                        else -> error("Unsupported position: $position")
                    }
                    // Whether a pick-up argument exists decides between the checkout event and the
                    // wizard event.
                    if (pickUpPlace != null) {
                        AnalyticsManager.logCheckoutPickUpType(pickUpType)
                    } else {
                        AnalyticsManager.logWizardPickUpType(pickUpType)
                    }
                }
            })
            TabLayoutMediator(tabLayout, viewPager, ::setTabTitle).attach()
            // Saved gives tab 0 and null gives tab 0, because null is not Address. Address gives
            // tab 1. Any other subtype also lands on tab 0. The page is set without animation.
            viewPager.setCurrentItem(if (pickUpPlace is PickUpPlace.PickUpParcel.Saved || pickUpPlace !is PickUpPlace.PickUpParcel.Address) 0 else 1, false)
        }
    }

    override suspend fun screenRoute() = AppScreen.COURIER_SELECT_PICK_UP.toRoute()

    // The parent component comes from the parent fragment, or else from the hosting activity.
    private fun createViewModel(): ParcelPlaceSelectFeature.Component {
        val factory = ComponentBuilder.builder()
        // A provider whose component is not a ParentComponent counts as absent, and the lookup
        // falls through to the next source.
        val parentComponent =
            (parentFragment as? ComponentProvider<*>)?.component as? ParcelPlaceSelectFeature.ParentComponent
                ?: (activity as? ComponentProvider<*>)?.component as? ParcelPlaceSelectFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(parentComponent)
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Tab labels follow the same positions as the pages: 0 is the map, 1 is the address list.
        val labelRes = when (position) {
            0 -> UiR.string.pick_up_tab_address
            1 -> UiR.string.pick_up_tab_friend
            else -> error("Unsupported position: $position")
        }
        tab.text = getString(labelRes)
    }

    /**
     * A confirmed map location is wrapped as Saved. Passed back in later, that value opens tab 0
     * with the location preselected.
     */
    private fun handleMapAction(action: DeliveryResult) = when (action) {
        is DeliveryResult.DeliveryDismissed -> coordinator.execute(PlaceAction.EmptyAction())
        is DeliveryResult.DeliveryConfirmed -> coordinator.execute(PlaceAction.SelectPlaceAction(PickUpPlace.PickUpParcel.Saved(action.savedLocation)))
    }

    /**
     * An address picked from the list is wrapped as Address, which makes tab 1 the starting tab
     * next time.
     */
    private fun handleAddressAction(action: AddressAction) = when (action) {
        is AddressAction.Selected -> coordinator.execute(PlaceAction.SelectPlaceAction(PickUpPlace.PickUpParcel.Address(action.location)))
    }

    /**
     * Only Saved carries a location the map can preselect. Address and any other subtype give
     * null.
     */
    private fun PickUpPlace.getPickUpLocation() = if (this is PickUpPlace.PickUpParcel.Saved) {
        savedLocation
    } else {
        null
    }

    private inner class PlacePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = TAB_COUNT

        /**
         * Must cover positions 0 until TAB_COUNT. Any other position fails fast with error().
         */
        override fun createFragment(position: Int) = when (position) {
            0 -> createMapFragment()
            1 -> AddressScreen.createFragment()
            else -> error("Unsupported position: $position")
        }

        private fun createMapFragment(): Fragment {
            val uiParams = UIParams(
                titleRes = UiR.string.pick_up_place_title,
                submitTextRes = UiR.string.pick_up_place_submit,
                configId = MapConfig.Mode.PICK_UP_PLACE,
                markerRes = UiR.drawable.ic_pick_up_marker,
                mapPlaceRes = UiR.drawable.ic_pick_up_place,
                showSavedAddress = false,
                showExtendedAddressFilter = true
            )
            // Null when there is no pick-up argument or it is not Saved, so the map opens with
            // nothing selected.
            val selectedItem = pickUpPlace?.getPickUpLocation()
            // Only a saved drop-off supplies its location to the map. Any other drop-off type, or
            // none, passes null.
            val drivePlace = dropOffPlace as? DropOffPlace.Saved
            return DeliveryFragments.createFragment(
                isPickup = true,
                uiParams = uiParams,
                selectedItem = selectedItem,
                drivePlace = drivePlace?.savedLocation?.location,
                source = AppScreen.COURIER_SELECT_PICK_UP
            )
        }

    }

    companion object Factory {
        private const val TAB_COUNT = 2
        private const val ARG_PICK_UP = "arg_pick_up"
        private const val ARG_DROP_OFF = "arg_drop_off"

        fun newInstance(
            pickUpPlace: PickUpPlace.PickUpParcel?,
            dropOffPlace: DropOffPlace?
        ) = ParcelPlaceSelectFragment().apply {
            // Null places are stored as null entries. The nullable argument delegates then read
            // them back as null.
            arguments = bundleOf(
                ARG_PICK_UP to pickUpPlace,
                ARG_DROP_OFF to dropOffPlace
            )
        }
    }
}
