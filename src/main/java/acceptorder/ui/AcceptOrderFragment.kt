/*
 * Hosts the accept-order flow as a nested navigation container. It starts on the checkout screen
 * and can open map pickers for pick-up and drop-off addresses. newInstance stores the inputs in
 * the fragment's arguments, and the argument delegates read them back. The view model is a Dagger
 * component built from an enclosing AcceptOrderComponent; attaching it injects the coordinator and
 * the shared location stream. Child screens report actions through onCommand, which turns them
 * into router moves, the media viewer, analytics events and location updates.
 */
package acceptorder.ui

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import analytics5.AnalyticsManager
import analytics.entity.acceptorder.OrderType
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.state.ValueStream
import app.core.args.argument
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import app.ui.showSingleMediaViewer
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import events.logCourierDropOffTypeSelected
import app.analytics.events.logCourierPickUpTypeSelected
import app.analytics.events.logDropOffAddressTapped
import app.analytics.events.logSelectLocationTapped
import javax.inject.Inject
import mapconfig.MapConfig

class AcceptOrderFragment : NavContainerFragment<AcceptOrderFactory.AcceptOrderViewModel>() {
    /**
     * Each delegate reads its value from the arguments bundle, so its key must match the one used
     * in newInstance.
     */
    private val orderId: String by argument(ARG_ORDER_ID)
    private val isPickUpUser: Boolean by argument(ARG_IS_PICK_UP_USER)
    private val deliveryLocation: DeliveryLocation.Defined by argument(ARG_ADDRESS_PLACE)
    private val isDeliveryOrder: Boolean by argument(ARG_IS_DELIVERY_ORDER)
    private val isFriendRelated: Boolean by argument(ARG_IS_FRIEND_RELATED)
    private val orderType: OrderType by argument(ARG_FRIEND_ORDER_TYPE)
    private val viewModel: AcceptOrderFactory.AcceptOrderViewModel by viewModels(
        factoryProducer = viewModelFactoryOf {
            // Runs only when the view model is first created, which is the first access in
            // onCreate.
            val factory = DaggerAcceptOrderFactory_AcceptOrderViewModel.factory()
            // The parent fragment's component wins over the activity's one
            val parentComponent =
                (parentFragment as? ComponentProvider)?.component as? AcceptOrderFactory.AcceptOrderComponent
                    ?: (activity as? ComponentProvider)?.component as? AcceptOrderFactory.AcceptOrderComponent
                    ?: throw Exception("ParentComponent not provided for ${this@AcceptOrderFragment.javaClass.name}")

            factory.create(parentComponent)
        }
    )

    @Inject
    lateinit var coordinator: FeatureCoordinator<AcceptOrderFactory.Action>

    /**
     * Same instance as the module's stream, so values sent here reach every subscriber of the
     * provided Observable.
     */
    @Inject
    lateinit var deliveryLocationObservableValue: ValueStream<DeliveryLocation.Defined>

    override fun provide(): Any =
        getCiceroneHost()

    override fun getCiceroneHost(): BaseComponentActivity =
        viewModel

    override fun getInitialScreen(): String =
        ACCEPT_DELIVERY_ORDER_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the coordinator and stream are ready before the
        // base container starts its own setup.
        viewModel.attach(this)
        super.onCreate(savedInstanceState)
    }

    override fun onRootScreenExit() {
        // Leaving the root screen is not handled here; it is passed to the outer coordinator as a
        // Back action.
        coordinator.execute(AcceptOrderFactory.Action.Back())
    }

    /**
     * data is whatever navigateTo passed. The as? cast gives null for any value that is not a
     * defined location, and the picker then opens with nothing selected.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment =
        when (screenKey) {
            ACCEPT_DELIVERY_ORDER_SCREEN ->
                AcceptOrderCheckoutFeature.createFragment(orderId, isPickUpUser, deliveryLocation)

            SELECT_PICK_UP_ADDRESS_SCREEN ->
                AddressMapPickerFeature.createFragment(
                    deliveryEnabled = false,
                    uiParams = AddressMapPickerFeature.UIParams(
                        title = ResourceIds.pickUpAddressTitle,
                        description = ResourceIds.pickUpAddressDescription,
                        mapConfig = MapConfig.PickUp,
                        pin = DrawableIds.pickUpPin
                    ),
                    selectedLocation = data as? DeliveryLocation.Defined
                )

            // Same picker as pick-up; only the title, description, map config and pin differ.
            SELECT_DROP_OFF_ADDRESS_SCREEN ->
                AddressMapPickerFeature.createFragment(
                    deliveryEnabled = false,
                    uiParams = AddressMapPickerFeature.UIParams(
                        title = ResourceIds.dropOffAddressTitle,
                        description = ResourceIds.dropOffAddressDescription,
                        mapConfig = MapConfig.DropOff,
                        pin = DrawableIds.dropOffPin
                    ),
                    selectedLocation = data as? DeliveryLocation.Defined
                )

            else -> throw IllegalStateException("Unexpected screen: $screenKey")
        }

    /**
     * Actions of any other type fall through both branches and are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is AcceptOrderCheckoutFeature.Action -> handleAcceptOrderAction(action)
            is AddressMapPickerFeature.Action -> handleCheckoutAction(action)
        }
    }

    /**
     * The address actions pass the current location as navigation data, so the picker can open on
     * it.
     */
    private fun handleAcceptOrderAction(action: AcceptOrderCheckoutFeature.Action) {
        when (action) {
            is AcceptOrderCheckoutFeature.Action.Close -> router.exit()
            is AcceptOrderCheckoutFeature.Action.PickUpAddress -> router.navigateTo(SELECT_PICK_UP_ADDRESS_SCREEN, action.location)
            is AcceptOrderCheckoutFeature.Action.DropOffAddress -> router.navigateTo(
                SELECT_DROP_OFF_ADDRESS_SCREEN,
                action.location
            )

            is AcceptOrderCheckoutFeature.Action.ShowMedia -> parentFragmentManager.showSingleMediaViewer(
                action.mediaItem,
                action.hasPreviousScreen
            )
        }
    }

    private fun handleCheckoutAction(action: AddressMapPickerFeature.Action) {
        when (action) {
            is AddressMapPickerFeature.Action.DeliveryDismissed -> router.exit()

            is AddressMapPickerFeature.Action.DeliveryConfirmed -> {
                if (action.shouldPerformAnalyticsEvent) {
                    // The first matching branch wins. For example, a delivery order with
                    // isFriendRelated true logs only the drop-off tap. A non-delivery,
                    // friend-related pick-up user logs the pick-up type. When both flags are
                    // false, nothing is logged.
                    when {
                        isDeliveryOrder && isFriendRelated -> AnalyticsManager.logDropOffAddressTapped()
                        isDeliveryOrder -> AnalyticsManager.logSelectLocationTapped()
                        isFriendRelated && isPickUpUser -> AnalyticsManager.logCourierPickUpTypeSelected(
                            orderType
                        )

                        isFriendRelated -> AnalyticsManager.logCourierDropOffTypeSelected(orderType)
                    }
                }

                // The location is published before the picker closes, so observers already hold it
                // when control returns to the checkout screen.
                deliveryLocationObservableValue.send(action.location)
                router.exit()
            }
        }
    }

    companion object {
        fun newInstance(
            orderId: String,
            isPickUpUser: Boolean,
            deliveryLocation: DeliveryLocation.Defined,
            isDeliveryOrder: Boolean,
            isFriendRelated: Boolean,
            friendOrderType: OrderType,
        ) = AcceptOrderFragment().apply {
            // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
            // the location and order type must be storable in a Bundle.
            arguments = bundleOf(
                ARG_ORDER_ID to orderId,
                ARG_IS_PICK_UP_USER to isPickUpUser,
                ARG_ADDRESS_PLACE to deliveryLocation,
                ARG_IS_DELIVERY_ORDER to isDeliveryOrder,
                ARG_IS_FRIEND_RELATED to isFriendRelated,
                ARG_FRIEND_ORDER_TYPE to friendOrderType,
            )
        }

        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_IS_PICK_UP_USER = "arg_is_pick_up_user"
        private const val ARG_ADDRESS_PLACE = "arg_address_place"
        private const val ARG_IS_DELIVERY_ORDER = "arg_is_delivery_order"
        private const val ARG_IS_FRIEND_RELATED = "arg_is_friend_related"
        private const val ARG_FRIEND_ORDER_TYPE = "arg_friend_order_type"

        /**
         * These keys select the branch in createFragment; the first one is also the initial
         * screen.
         */
        private const val ACCEPT_DELIVERY_ORDER_SCREEN = "accept_delivery_order_screen"
        private const val SELECT_PICK_UP_ADDRESS_SCREEN = "select_pick_up_address_screen"
        private const val SELECT_DROP_OFF_ADDRESS_SCREEN = "select_drop_off_address_screen"
    }
}
