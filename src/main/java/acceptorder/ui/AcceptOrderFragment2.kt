/*
 * Runs a small navigation flow for accepting an order: it opens a pick-up or drop-off address
 * picker, and when the picker confirms a location it may log an analytics event, then opens the
 * accept-order screen with that location. Commands arrive through onCommand. Address-picker
 * results go to handleFlowAction and screen actions go to handleScreenAction, and both steer the
 * inherited router. Arguments written by newInstance are read back by delegated properties under
 * the same keys. The view model is built from a component that the parent fragment or activity
 * supplies, and it is bound before super.onCreate.
 */
package acceptorder.ui

import acceptorder.ui.AcceptOrderFactory.Action
import addresspicker.DeliveryFragments.DeliveryResult
import addresspicker.DeliveryConfirmed
import addresspicker.DeliveryDismissed
import analytics5.AnalyticsManager
import app.analytics.events.AddressAnalytics
import app.analytics5.TransferType
import app.availability.LocationSelection
import app.core.args.argument
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.inject.component.CheckoutFlow
import app.inject.component.CheckoutFlowFactory.CheckoutFlowComponent
import app.inject.component.CheckoutFlowView
import app.inject.component.CheckoutFlowFactory
import app.map.MapConfig
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import analytics2.ValueSource
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class AcceptOrderFragment2 : NavContainerFragment() {

    private val orderId: String by argument("arg_order_id")
    private val isPickUpUser: Boolean by argument("arg_is_pick_up_user")// Is pick up or drop off user
    private val isDeliveryOrder: Boolean by argument("arg_is_delivery_order")// is delivery order or friends orders
    /**
     * This value is nullable and is passed unchanged to whichever address picker createFragment
     * builds, as that picker's starting location.
     */
    private val deliveryLocation: LocationSelection.SavedLocation? by argument("arg_is_delivery_location")
    private val isFriendRelated: Boolean by argument("arg_is_friend_related")
    /**
     * This is filled from friendOrderType in newInstance. It goes only to the analytics calls and
     * to the accept-order screen.
     */
    private val orderType: TransferType by argument("arg_friend_order_type")
    /**
     * The factory ignores modelClass and always builds through CheckoutFlowFactory, casting the
     * result to T. The first access throws if neither the parent fragment nor the activity is a
     * ValueSource whose provide() returns a CheckoutFlowComponent.
     */
    private val viewModel: CheckoutFlowView by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The parent component comes from the parent fragment, else from the activity
                    return CheckoutFlowFactory.create().create(
                        (parentFragment as? ValueSource)?.provide() as? CheckoutFlowComponent
                            ?: (activity as? ValueSource)?.provide() as? CheckoutFlowComponent
                            ?: throw Exception("ParentComponent not provided for ${this@AcceptOrderFragment2.javaClass.name}")
                    ) as T
                }
            }
        }
    )

    /**
     * Both this getter and provide() return the same view model instance.
     */
    override val ciceroneHost: BaseComponentActivity get() {
        return viewModel
    }

    /**
     * Action.Back is the only action handled here, and it leaves the current screen through the
     * router.
     */
    private fun handleScreenAction(action: Action) {
        when (action) {
            is Action.Back -> {
                router.exit()
            }
        }
    }

    /**
     * The analytics branches are tested in order and only the first match logs. For example,
     * delivery plus friend-related logs only the drop-off address event. Non-delivery,
     * friend-related and not pick-up logs the courier drop-off type with orderType. If the order
     * is neither delivery nor friend-related, nothing is logged. Navigation runs whether or not
     * logging happens.
     */
    private fun handleFlowAction(action: DeliveryResult) {
        when (action) {
            is DeliveryConfirmed -> {
                if (action.shouldLogEvents()) {
                    if (isDeliveryOrder && isFriendRelated) {
                        AddressAnalytics.logDropOffAddressTapped(AnalyticsManager)
                    } else if (isDeliveryOrder) {
                        AddressAnalytics.logSelectLocationTapped(AnalyticsManager)
                    } else if (isFriendRelated && isPickUpUser) {
                        AddressAnalytics.logCourierPickUpTypeSelected(
                                AnalyticsManager,
                                orderType
                        )
                    } else if (isFriendRelated) {
                        AddressAnalytics.logCourierDropOffTypeSelected(
                                AnalyticsManager,
                                orderType
                        )
                    }
                }
                // The result becomes the data for createFragment, which casts it to SavedLocation.
                // Any other type fails there with a ClassCastException.
                router.navigateTo(
                        "accept_delivery_order_flow_screen",
                        action.getResult()
                )
            }

            is DeliveryDismissed -> {
                // A dismissed picker leaves through the router. onRootScreenExit handles the case
                // where this leaves the flow's first screen.
                router.exit()
            }
        }
    }

    /**
     * Commands that are neither a DeliveryResult nor an Action are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is DeliveryResult -> {
                handleFlowAction(action)
            }

            is Action -> {
                handleScreenAction(action)
            }
        }
    }

    /**
     * A null or unknown screenKey throws. The two picker screens differ only in their UIParams;
     * both share showPopup = false and deliveryLocation.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment {
        return when (screenKey) {
            "accept_delivery_order_flow_screen" ->
                AcceptOrderFactory.createFragment(
                        orderId,
                        isPickUpUser,
                        data as LocationSelection.SavedLocation,
                        isDeliveryOrder,
                        isFriendRelated,
                        orderType
                )

            "select_pick_up_address_screen" ->
                addresspicker.DeliveryFragments.createFragment(
                        showPopup = false,
                        uiParams = addresspicker.DeliveryFragments.UIParams(
                                style = ResourceIds.pickUpButtonStyle,
                                buttonTextId = ResourceIds.pickUpButtonText,
                                mapTarget = MapConfig.PickUpPins.mainPin,
                                iconId = DrawableIds.pickUpIcon
                        ),
                        location = deliveryLocation
                )

            "select_drop_off_address_screen" -> {
                addresspicker.DeliveryFragments.createFragment(
                        showPopup = false,
                        uiParams = addresspicker.DeliveryFragments.UIParams(
                                style = ResourceIds.dropOffButtonStyle,
                                buttonTextId = ResourceIds.dropOffButtonText,
                                mapTarget = MapConfig.DropOffPins.mainPin,
                                iconId = DrawableIds.dropOffIcon
                        ),
                        location = deliveryLocation
                )
            }

            else -> throw IllegalStateException("Unexpected screen: $screenKey")
        }
    }

    /**
     * When the root screen exits, the Back action goes up to the coordinator instead of the
     * router, so the enclosing checkout flow decides what happens next.
     */
    override fun onRootScreenExit() {
        coordinator.execute(CheckoutFlow.FlowAction.Back())
    }

    /**
     * This choice sets which picker opens first: the pick-up picker when isPickUpUser is true,
     * otherwise the drop-off picker.
     */
    override val initialScreen: String get() {
        return if (isPickUpUser) {
            "select_pick_up_address_screen"
        } else {
            "select_drop_off_address_screen"
        }
    }

    override fun provide(): Any {
        return ciceroneHost
    }

    companion object {
        /**
         * The keys here must match the argument delegates above. bundleOf throws
         * IllegalArgumentException for values it cannot store, so SavedLocation and TransferType
         * must be types a Bundle accepts.
         */
        fun newInstance(
                orderId: String,
                isPickUpUser: Boolean,
                isDeliveryOrder: Boolean,
                deliveryLocation: LocationSelection.SavedLocation?,
                isFriendRelated: Boolean,
                friendOrderType: TransferType
        ): Fragment = AcceptOrderFragment2().apply {
            arguments = bundleOf(
                    "arg_order_id" to orderId,
                    "arg_is_pick_up_user" to isPickUpUser,
                    "arg_is_delivery_order" to isDeliveryOrder,
                    "arg_is_delivery_location" to deliveryLocation,
                    "arg_is_friend_related" to isFriendRelated,
                    "arg_friend_order_type" to friendOrderType
            )
        }
    }

    /**
     * Touching viewModel here creates it lazily before the base class runs its onCreate. A missing
     * parent component therefore fails at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.bindState(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * This is used only by onRootScreenExit. It must be injected before that call, or lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<ProductListView>

}
