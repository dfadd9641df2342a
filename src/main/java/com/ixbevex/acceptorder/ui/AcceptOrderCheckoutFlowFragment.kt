/*
 * Hosts a checkout flow made of an accept-order screen and two map address pickers, and switches
 * between them by screen key through the inherited router. A Dagger component is kept in a
 * fragment-scoped ViewModel, built from dependencies found on the parent fragment or the activity,
 * and injected in onCreate. Checkout actions open a picker and pass it the previous location. A
 * picked address may fire one analytics event, is written to the shared named ObservableValue and
 * then closes the picker. Flow settings are read lazily from the argument bundle that create
 * writes.
 */
package com.ixbevex.acceptorder.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.entity.acceptorder.OrderType
import com.ixbevex.analytics.events.trackCourierFriendTappedUponSelectDropOffEvent
import com.ixbevex.analytics.events.trackCourierFriendTappedUponSelectPickUpEvent
import com.ixbevex.analytics.events.trackDeliveryFriendTappedUponSelectDropOffEvent
import com.ixbevex.analytics.events.trackTappedUponSelectLocationEvent
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.showMediaViewer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import javax.inject.Inject
import javax.inject.Named

class AcceptOrderCheckoutFlowFragment : FlowFragment() {

    /**
     * Only receives Exit, sent when the whole flow is left through onExit.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>

    /**
     * executeAddressMapPickerAction is the only place in this class that writes to it; the value
     * is the address confirmed in either picker.
     */
    @Inject
    @Named("DeliverLocationObservableValue")
    lateinit var deliveryLocationObservableValue: ObservableValue<DeliveryLocation.Defined>

    /**
     * Each delegate reads the bundle on access, using a key from the companion object, so the
     * values are only valid once arguments have been set by create.
     */
    private val orderId by argument<String>(ARG_ORDER_ID)
    private val isPickUpUser by argument<Boolean>(ARG_IS_PICK_UP_USER)
    private val deliveryLocation by argument<DeliveryLocation.Defined>(ARG_ADDRESS_PLACE)
    private val isDeliveryOrder by argument<Boolean>(ARG_IS_DELIVERY_ORDER)
    private val isFriendRelated by argument<Boolean>(ARG_IS_FRIEND_RELATED)

    /**
     * Used only for the two courier-friend analytics events.
     */
    private val orderType by argument<OrderType>(ARG_FRIEND_ORDER_TYPE)

    override fun getStartScreen(): String = ACCEPT_DELIVERY_ORDER_SCREEN

    /**
     * viewModels keeps the component across configuration changes, so the factory below runs only
     * when no stored instance exists yet.
     */
    private val featureComponent by viewModels<AcceptOrderCheckoutFlowFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Dependencies come from the parent fragment's component, falling back to the activity's
                val dependencies = (parentFragment as? ComponentOwner)?.component as? AcceptOrderCheckoutFlowFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? AcceptOrderCheckoutFlowFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${this@AcceptOrderCheckoutFlowFragment.javaClass.name}")
                // The unchecked cast holds because the only model requested here is the component
                // type.
                return DaggerAcceptOrderCheckoutFlowFeature_Component.factory().create(dependencies) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first access to featureComponent, so the component is built here, and both
        // injected fields are set before the base onCreate runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the same object as getComponent, exposed through the component property.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * data is the value passed to router.navigateTo; picker screens use it as their starting
     * location, or get null if it is not a Defined location.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment {
        return when (screenKey) {
            // The checkout screen gets the location from the arguments, not from the observable
            // value.
            ACCEPT_DELIVERY_ORDER_SCREEN -> AcceptOrderCheckoutFeature.createFragment(orderId, isPickUpUser, deliveryLocation)

            SELECT_PICK_UP_ADDRESS_SCREEN -> AddressMapPickerFeature.createFragment(
                false,
                uiParams = AddressMapPickerFeature.UIParams(
                    titleRes = com.ixbevex.coreui.R.string.common_address_selector_where_courier_pick_up,
                    buttonTextRes = com.ixbevex.coreui.R.string.common_address_selector_select_pick_up,
                    buttonStyle = ActionButtonStyle.DeYork,
                    mainPinImgRes = com.ixbevex.coreui.R.drawable.ic_pick_up_pin
                ),
                initLocation = data as? DeliveryLocation.Defined
            )

            SELECT_DROP_OFF_ADDRESS_SCREEN -> AddressMapPickerFeature.createFragment(
                false,
                uiParams = AddressMapPickerFeature.UIParams(
                    titleRes = com.ixbevex.coreui.R.string.common_address_selector_where_courier_drop_off,
                    buttonTextRes = com.ixbevex.coreui.R.string.courier_drop_off_selector_select_drop_off,
                    buttonStyle = ActionButtonStyle.Cerulean,
                    mainPinImgRes = com.ixbevex.coreui.R.drawable.ic_drop_off_pin
                ),
                initLocation = data as? DeliveryLocation.Defined
            )

            else -> error("Unexpected screen: $screenKey")
        }
    }

    /**
     * Leaving the flow is handed to the coordinator rather than the router.
     */
    override fun onExit() {
        coordinator.execute(AcceptOrderCheckoutFlowFeature.Action.Exit())
    }

    /**
     * Actions from any other feature fall through and are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AddressMapPickerFeature.Action -> executeAddressMapPickerAction(action)
            is AcceptOrderCheckoutFeature.Action -> executeAcceptDeliveryOrderAction(action)
        }
    }

    private fun executeAddressMapPickerAction(action: AddressMapPickerFeature.Action) {
        when (action) {
            is AddressMapPickerFeature.Action.Exit -> router.exit()
            is AddressMapPickerFeature.Action.SelectAddress -> {
                // The first matching branch wins. A friend delivery order tracks the friend
                // drop-off event, any other delivery order tracks the generic location event, and
                // a non-delivery friend order tracks pick-up or drop-off by isPickUpUser. A
                // non-delivery order that is not friend-related tracks nothing.
                if (action.shouldTrackAnalytics) {
                    when {
                        isDeliveryOrder && isFriendRelated -> Analytics.trackDeliveryFriendTappedUponSelectDropOffEvent()
                        isDeliveryOrder -> Analytics.trackTappedUponSelectLocationEvent()
                        isFriendRelated && isPickUpUser -> Analytics.trackCourierFriendTappedUponSelectPickUpEvent(orderType)
                        isFriendRelated -> Analytics.trackCourierFriendTappedUponSelectDropOffEvent(orderType)
                    }
                }

                // The location is stored before router.exit pops the picker, so it is already set
                // when control returns to the previous screen.
                deliveryLocationObservableValue.set(action.deliveryLocation)
                router.exit()
            }
        }
    }

    /**
     * Each change action passes the current location as navigation data, which createFragment
     * turns into the picker's initial location.
     */
    private fun executeAcceptDeliveryOrderAction(action: AcceptOrderCheckoutFeature.Action) {
        when (action) {
            is AcceptOrderCheckoutFeature.Action.Exit -> router.exit()
            is AcceptOrderCheckoutFeature.Action.ChangeDropOffAddress -> router.navigateTo(SELECT_DROP_OFF_ADDRESS_SCREEN, action.oldDeliveryLocation)
            is AcceptOrderCheckoutFeature.Action.ChangePickUpAddress -> router.navigateTo(SELECT_PICK_UP_ADDRESS_SCREEN, action.oldDeliveryLocation)
            is AcceptOrderCheckoutFeature.Action.OpenMedia -> parentFragmentManager.showMediaViewer(mediaList = action.media, canSaveImage = action.canSaveImage)

        }
    }

    /**
     * Keys are private, so create is the only way for other classes to build a valid argument
     * bundle.
     */
    companion object {
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_IS_PICK_UP_USER = "arg_is_pick_up_user"
        private const val ARG_ADDRESS_PLACE = "arg_address_place"
        private const val ARG_IS_DELIVERY_ORDER = "arg_is_delivery_order"
        private const val ARG_IS_FRIEND_RELATED = "arg_is_friend_related"
        private const val ARG_FRIEND_ORDER_TYPE = "arg_friend_order_type"

        /**
         * Screen keys shared by getStartScreen, router navigation and createFragment; any other
         * key makes createFragment throw.
         */
        private const val ACCEPT_DELIVERY_ORDER_SCREEN = "accept_delivery_order_screen"
        private const val SELECT_PICK_UP_ADDRESS_SCREEN = "select_pick_up_address_screen"
        private const val SELECT_DROP_OFF_ADDRESS_SCREEN = "select_drop_off_address_screen"

        /**
         * Builds the fragment with all six arguments; bundleOf throws IllegalArgumentException if
         * a value, such as the location or order type, is of a type a Bundle cannot hold.
         */
        fun create(
            orderId: String,
            isPickUpUser: Boolean,
            deliveryLocation: DeliveryLocation.Defined,
            isDeliveryOrder: Boolean,
            isFriendRelated: Boolean,
            friendOrderType: OrderType
        ): Fragment {
            return AcceptOrderCheckoutFlowFragment().apply {
                arguments = bundleOf(
                    ARG_ORDER_ID to orderId,
                    ARG_IS_PICK_UP_USER to isPickUpUser,
                    ARG_ADDRESS_PLACE to deliveryLocation,
                    ARG_IS_DELIVERY_ORDER to isDeliveryOrder,
                    ARG_IS_FRIEND_RELATED to isFriendRelated,
                    ARG_FRIEND_ORDER_TYPE to friendOrderType
                )
            }
        }
    }
}

// Reads a fragment argument, falling back to the default, and fails if the stored value has another type
private inline fun <reified T> argument(key: String, defaultValue: T? = null) = BundleExtractorDelegate<Fragment, T> { thisRef ->
    val value = thisRef.arguments?.get(key) ?: defaultValue
    // A null value passes this check, so a missing key with no default reaches the cast below as
    // null.
    if (value != null && value !is T) {
        throw ClassCastException("Property $key has different class type")
    }
    // Because T is reified, this cast is checked at runtime against the real type.
    value as T
}
