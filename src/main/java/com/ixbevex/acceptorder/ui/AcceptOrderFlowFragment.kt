/*
 * Runs a two-screen flow for accepting an order. It opens an address picker, for pick-up or for
 * drop-off depending on isPickUpUser, and then replaces it with the checkout flow, which gets the
 * selected location. create writes the arguments, and they are read lazily from the fragment
 * bundle through BundleExtractorDelegate and the matching reader classes. The feature component is
 * built through createViewModelLazy and kept in this fragment's ViewModelStore, and onCreate
 * injects coordinator from it. Actions from the child screens reach executeFeatureAction and
 * become router calls, while leaving the flow sends Exit to coordinator.
 */
package com.ixbevex.acceptorder.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.ixbevex.acceptorder.AcceptOrderFeature
import com.ixbevex.acceptorder.DaggerAcceptOrderFeature_Component
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.entity.acceptorder.OrderType
import com.ixbevex.analytics.events.trackCourierFriendTappedUponSelectDropOffEvent
import com.ixbevex.analytics.events.trackCourierFriendTappedUponSelectPickUpEvent
import com.ixbevex.analytics.events.trackDeliveryFriendTappedUponSelectDropOffEvent
import com.ixbevex.analytics.events.trackTappedUponSelectLocationEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import javax.inject.Inject

class AcceptOrderFlowFragment : FlowFragment() {
    /**
     * The reader class given to each delegate produces the value from arguments; for non-null
     * types like this one, a missing key makes the reader's cast fail.
     */
    private val orderId: String by BundleExtractorDelegate(OrderIdArgument(ARG_ORDER_ID))
    private val isPickUpUser: Boolean by BundleExtractorDelegate(IsPickUpUserArgument(ARG_IS_PICK_UP_USER))
    private val isDeliveryOrder: Boolean by BundleExtractorDelegate(IsDeliveryOrderArgument(ARG_IS_DELIVERY_ORDER))
    /**
     * Nullable: with no stored location the reader returns null, and both pickers receive that
     * null unchanged.
     */
    private val deliveryLocation: DeliveryLocation.Defined? by BundleExtractorDelegate(
        DeliveryLocationArgument(ARG_IS_DELIVERY_LOCATION)
    )
    private val isFriendRelated: Boolean by BundleExtractorDelegate(IsFriendRelatedArgument(ARG_IS_FRIEND_RELATED))
    private val orderType: OrderType by BundleExtractorDelegate(OrderTypeArgument(ARG_FRIEND_ORDER_TYPE))

    /**
     * Set by featureComponent.inject in onCreate and used only by onExit.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<AcceptOrderFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets coordinator before the superclass's onCreate runs,
        // and this first read of featureComponent creates the component.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * When isPickUpUser is true the flow opens on the pick-up picker; otherwise it opens on the
     * drop-off picker.
     */
    override fun getStartScreen(): String {
        return if (isPickUpUser) SELECT_PICK_UP_ADDRESS_SCREEN else SELECT_DROP_OFF_ADDRESS_SCREEN
    }

    override fun createFragment(screenKey: String?, data: Any?): Fragment {
        return when (screenKey) {
            // The two picker screens differ only in their texts, button style and pin icon, and
            // both get the same deliveryLocation.
            SELECT_PICK_UP_ADDRESS_SCREEN -> AddressMapPickerFeature.createFragment(
                false,
                AddressMapPickerFeature.UIParams(
                    R.string.common_address_selector_where_courier_pick_up,
                    R.string.common_address_selector_select_pick_up,
                    ActionButtonStyle.DeYork,
                    R.drawable.ic_pick_up_pin
                ),
                deliveryLocation
            )

            SELECT_DROP_OFF_ADDRESS_SCREEN -> AddressMapPickerFeature.createFragment(
                false,
                AddressMapPickerFeature.UIParams(
                    R.string.common_address_selector_where_courier_drop_off,
                    R.string.courier_drop_off_selector_select_drop_off,
                    ActionButtonStyle.Cerulean,
                    R.drawable.ic_drop_off_pin
                ),
                deliveryLocation
            )

            // data is the location that router.replaceScreen passes from the SelectAddress
            // handler; opening this screen with any other data fails the cast.
            ACCEPT_DELIVERY_ORDER_FLOW_SCREEN -> AcceptOrderCheckoutFlowFeature.createFragment(
                orderId,
                isPickUpUser,
                data as DeliveryLocation.Defined,
                isDeliveryOrder,
                isFriendRelated,
                orderType
            )

            else -> error("Unexpected screen: $screenKey")
        }
    }

    /**
     * Actions of any other type match no branch and are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AddressMapPickerFeature.Action -> executeAddressMapPickerAction(action)
            is AcceptOrderCheckoutFlowFeature.Action -> executeAcceptOrderCheckoutFlowAction(action)
        }
    }

    /**
     * The factory runs only when this fragment's ViewModelStore holds no component yet. If neither
     * the parent fragment nor the activity supplies AcceptOrderFeature.Dependencies, creating the
     * component throws.
     */
    private val componentLazy = createViewModelLazy(
        AcceptOrderFeature.Component::class,
        ViewModelStoreProvider(OwnerFragmentProvider(this)),
        factoryProducer = ComponentFactoryProvider {
            // Dependencies come from the parent fragment, falling back to the host activity
            val dependencies =
                ((parentFragment as? ComponentOwner)?.component as? AcceptOrderFeature.Dependencies)
                    ?: ((activity as? ComponentOwner)?.component as? AcceptOrderFeature.Dependencies)
                    ?: throw Exception("ParentComponent not provided for ${this@AcceptOrderFlowFragment.javaClass.name}")
            DaggerAcceptOrderFeature_Component.factory()
                .create(dependencies)
        }
    )

    /**
     * Every access goes through componentLazy, so all callers share one component instance.
     */
    private val featureComponent: AcceptOrderFeature.Component
        get() = componentLazy.value

    /**
     * Both component and getComponent return the feature component, which also serves as the
     * HostComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    /**
     * Exit leaves the flow. SelectAddress may track analytics and then swaps the picker for the
     * checkout screen.
     */
    private fun executeAddressMapPickerAction(action: AddressMapPickerFeature.Action) {
        when (action) {
            is AddressMapPickerFeature.Action.Exit -> router.exit()
            is AddressMapPickerFeature.Action.SelectAddress -> {
                if (action.shouldTrackAnalytics) {
                    // Branch order matters: the delivery-and-friend case is checked before
                    // delivery alone. For example, isDeliveryOrder false, isFriendRelated true and
                    // isPickUpUser false reaches the last branch and tracks the drop-off event
                    // with orderType; with both flags false nothing is tracked.
                    if (isDeliveryOrder && isFriendRelated) {
                        Analytics.trackDeliveryFriendTappedUponSelectDropOffEvent()
                    } else if (isDeliveryOrder) {
                        Analytics.trackTappedUponSelectLocationEvent()
                    } else if (isFriendRelated && isPickUpUser) {
                        Analytics.trackCourierFriendTappedUponSelectPickUpEvent(orderType)
                    } else if (isFriendRelated) {
                        Analytics.trackCourierFriendTappedUponSelectDropOffEvent(orderType)
                    }
                }
                // Runs whether or not analytics were tracked; the location becomes the data that
                // createFragment casts for the checkout screen.
                router.replaceScreen(
                    ACCEPT_DELIVERY_ORDER_FLOW_SCREEN,
                    action.deliveryLocation
                )
            }
        }
    }

    /**
     * Exit from checkout leaves the flow in the same way as Exit from the picker.
     */
    private fun executeAcceptOrderCheckoutFlowAction(action: AcceptOrderCheckoutFlowFeature.Action) {
        when (action) {
            is AcceptOrderCheckoutFlowFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Reports the flow's exit outward through coordinator.
     */
    override fun onExit() {
        coordinator.execute(AcceptOrderFeature.Action.Exit())
    }

    companion object {
        /**
         * create writes these keys and the property delegates read them, so renaming a key on only
         * one side breaks the reading.
         */
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_IS_PICK_UP_USER = "arg_is_pick_up_user"
        private const val ARG_IS_DELIVERY_ORDER = "arg_is_delivery_order"
        private const val ARG_IS_DELIVERY_LOCATION = "arg_is_delivery_location"
        private const val ARG_IS_FRIEND_RELATED = "arg_is_friend_related"
        private const val ARG_FRIEND_ORDER_TYPE = "arg_friend_order_type"
        private const val SELECT_PICK_UP_ADDRESS_SCREEN = "select_pick_up_address_screen"
        private const val SELECT_DROP_OFF_ADDRESS_SCREEN = "select_drop_off_address_screen"

        private const val ACCEPT_DELIVERY_ORDER_FLOW_SCREEN =
            "accept_delivery_order_flow_screen"

        /**
         * Puts all six values into arguments; a null deliveryLocation is stored as null and reads
         * back as null.
         */
        fun create(
            orderId: String,
            isPickUpUser: Boolean,
            isDeliveryOrder: Boolean,
            deliveryLocation: DeliveryLocation.Defined?,
            isFriendRelated: Boolean,
            friendOrderType: OrderType
        ): Fragment = AcceptOrderFlowFragment().apply {
            arguments = bundleOf(
                ARG_ORDER_ID to orderId,
                ARG_IS_PICK_UP_USER to isPickUpUser,
                ARG_IS_DELIVERY_ORDER to isDeliveryOrder,
                ARG_IS_DELIVERY_LOCATION to deliveryLocation,
                ARG_IS_FRIEND_RELATED to isFriendRelated,
                ARG_FRIEND_ORDER_TYPE to friendOrderType
            )
        }
    }
}
