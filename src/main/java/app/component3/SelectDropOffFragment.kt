/*
 * Lets the user choose a courier drop-off place on one of two tabs, an address picker or a friend
 * picker, shown in a ViewPager2 with tabs. The current drop-off and pick-up places come in as
 * fragment arguments and decide which tab opens first and what the address picker is given.
 * Results from the child screens come back through onCommand and become PlaceAction commands run
 * on the injected coordinator, and a back press sends NoPlaceSelected. Each page change logs the
 * recipient type as a checkout event when a drop-off place was passed in, and as a wizard event
 * when none was.
 */
package app.component3

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixbevex.analytics.events.CourierEvents
import app.analytics.events.RecipientType
import app.binding9.PagerBinding
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.core.args.LazyValue
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.fragment.BaseFragment
import app.core.viewmodel.BaseComponentActivity
import app.navigation8.toRoute
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources4.ColorIds
import app.route.AppScreen
import analytics5.AnalyticsManager
import addresspicker.DeliveryFragments
import app.di5.AppComponent
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.google.android.material.tabs.TabLayoutMediator
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import javax.inject.Inject
import mapconfig.MapConfig

class SelectDropOffFragment : BaseFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    private val layoutId = ColorIds.fragmentSelectDropOff

    /**
     * Null when no drop-off was passed; this picks both the analytics event family and the opening
     * tab.
     */
    private val dropOffPlace: DropOffPlace? by LazyValue.optional("arg_drop_off")

    private val pickUpPlace: PickUpPlace? by LazyValue.optional("arg_pick_up")

    private val binding: PagerBinding by viewBoundValue { PagerBinding.bind(requireView()) }

    /**
     * Built lazily through createComponent, so its first access fails if no suitable parent
     * component exists.
     */
    private val viewModel: PickerScreen by viewModels { viewModelFactoryOf { createComponent() } }

    override fun getLayoutRes(): Int = layoutId

    override fun getCiceroneHost(): BaseComponentActivity = viewModel

    override fun provide(): Any = getCiceroneHost()

    override suspend fun check() = toRoute(AppScreen.COURIER_SELECT_DROP_OFF)

    /**
     * Only these two result types are handled; any other command passes through with no effect.
     */
    override fun onCommand(command: ProductListView) {
        when (command) {
            is DeliveryFragments.DeliveryResult -> handleAddressAction(command)
            is AppComponent.ContactAction -> handlePlaceAction(command)
        }
    }

    override fun onBackPressed() {
        coordinator.execute(PlaceAction.NoPlaceSelected())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching viewModel here, before super.onCreate, creates it and so runs createComponent
        // at this point.
        viewModel.onPlaceSelected(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setOnBackClick()
            viewPager.adapter = DropOffPagerAdapter(this@SelectDropOffFragment)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page indexes must match DropOffPagerAdapter; for example, swiping to page 1
                    // while dropOffPlace is an Address logs a checkout event with FRIEND.
                    val recipientType = when (position) {
                        0 -> RecipientType.ADDRESS
                        1 -> RecipientType.FRIEND
                        else -> error("Unsupported position: $position")
                    }
                    if (dropOffPlace != null) {
                        CourierEvents.logCheckoutDropOffType(AnalyticsManager, recipientType)
                    } else {
                        CourierEvents.logWizardDropOffType(AnalyticsManager, recipientType)
                    }
                }
            })
            // Tab labels use the same 0/1 positions as the adapter, so adding a page means
            // updating all three when blocks.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(ResourceIds.addressTabTitle)
                    1 -> getString(ResourceIds.friendTabTitle)
                    else -> error("Unsupported position: $position")
                }
            }.attach()
            // Opens on the tab that matches the existing drop-off, e.g. a Friend place opens page
            // 1; with no place, the address tab opens.
            val initialTab = when (dropOffPlace) {
                is DropOffPlace.Address -> 0
                is DropOffPlace.Friend -> 1
                null -> 0
            }
            viewPager.setCurrentItem(initialTab, false)
        }
    }

    // The parent component comes from the parent fragment, or from the activity when the fragment has none.
    private fun createComponent(): PickerScreen {
        val builder = ComponentFactories.createBuilder()
        // The provider's component must also be a SelectDropOffParentComponent; if the parent
        // fragment's is not, the activity's is tried next.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? SelectDropOffParentComponent
            ?: (activity as? ComponentProvider)?.component as? SelectDropOffParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return builder.create(parentComponent)
    }

    /**
     * A dismissed address picker counts as no selection, the same as a back press.
     */
    private fun handleAddressAction(action: DeliveryFragments.DeliveryResult) {
        when (action) {
            is DeliveryFragments.DeliveryResult.DeliveryDismissed -> {
                coordinator.execute(PlaceAction.NoPlaceSelected())
            }
            is DeliveryFragments.DeliveryResult.DeliveryConfirmed -> {
                // The confirmed address is wrapped as an Address drop-off before it goes to the
                // coordinator.
                coordinator.execute(PlaceAction.SelectPlace(DropOffPlace.Address(action.address)))
            }
        }
    }

    private fun handlePlaceAction(action: AppComponent.ContactAction) {
        when (action) {
            is AppComponent.ContactAction.ContactSelected -> {
                // The chosen contact becomes a Friend drop-off.
                coordinator.execute(PlaceAction.SelectPlace(DropOffPlace.Friend(action.contact)))
            }
        }
    }

    /**
     * Only saved and pinned pick-ups carry a location; any other pick-up type gives null, so the
     * address picker gets no pick-up location.
     */
    private fun extractLocation(place: PickUpPlace): Location? = when (place) {
        is PickUpPlace.Saved -> place.address.location
        is PickUpPlace.Picked.Pinned -> place.point.location
        else -> null
    }

    private inner class DropOffPagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        /**
         * Fixed at two pages, matching the positions handled in createFragment and the tab labels.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> DeliveryFragments.createFragment(
                isDeliverySelectionMode = true,
                uiParams = DeliveryFragments.UIParams(
                    titleResId = ResourceIds.dropOffTitle,
                    hintResId = ResourceIds.dropOffHint,
                    pinType = MapConfig.PinType.DROP_OFF,
                    isDestinationFocusField = false,
                    mapIconResId = DrawableIds.dropOffPinIcon,
                    activeProgressResId = if (pickUpPlace is PickUpPlace.Saved) DrawableIds.progressSavedPickUp else DrawableIds.progressPickUp,
                ),
                currentSavedLocation = (dropOffPlace as? DropOffPlace.Address)?.address,
                currentPickUpLocation = pickUpPlace?.let { extractLocation(it) },
                destinationName = AppScreen.COURIER_SELECT_DROP_OFF,
            )
            1 -> AppComponent.newInstance()
            else -> error("Unsupported position: $position")
        }
    }

    companion object {

        /**
         * Stores both places under the keys the LazyValue delegates read back; either may be null.
         */
        fun newInstance(
            dropOffPlace: DropOffPlace?,
            pickUpPlace: PickUpPlace?,
        ): SelectDropOffFragment = SelectDropOffFragment().apply {
            arguments = bundleOf(
                "arg_drop_off" to dropOffPlace,
                "arg_pick_up" to pickUpPlace,
            )
        }
    }
}
