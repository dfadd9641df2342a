/*
 * Runs the delivery checkout as a container fragment that owns its own Dagger component, builds
 * child screens by string key and starts at the shopping cart. Each child feature's actions are
 * routed in one of two ways: to the router for moves inside this flow, or mapped to
 * DeliveryFeature actions and handed to the injected coordinator to leave the flow. The flag
 * isLocationEarlierSelected is set when the location picker opens and read when it exits, so those
 * two handlers must stay in step.
 */
package com.ixbevex.delivery.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.delivery.DaggerDeliveryFeature_Component
import com.ixbevex.delivery.DeliverToFriendFeature
import com.ixbevex.delivery.DeliverToMeFeature
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.delivery.ShoppingCartFeature
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.paymenttabby.TabbyFeature
import javax.inject.Inject

class DeliveryFlowFragment : FlowFragment() {

    /**
     * These keys are shared by createFragment and every router.navigateTo call, so a key renamed
     * in only one place makes createFragment return null for it.
     */
    companion object {
        private const val DELIVER_TO_ME_SCREEN = "deliver_to_me_screen"
        private const val DELIVER_TO_FRIEND_SCREEN = "deliver_to_friend_screen"
        private const val TABBY_REGISTRATION_SCREEN = "tabby_registration_screen"

        private const val SHOPPING_CART_SCREEN = "shopping_cart_screen"
        private const val LOCATION_PICKER_SCREEN = "screen_location_picker"

        fun create() = DeliveryFlowFragment()
    }

    // The component is kept in this fragment's ViewModelStore so it survives configuration changes.
    private val deliveryComponent: DeliveryFeature.Component by createViewModelLazy(
        DeliveryFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds the Dagger component from
                 * findDependencies; the unchecked cast holds only because this lazy requests
                 * DeliveryFeature.Component and nothing else.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerDeliveryFeature_Component.factory().create(findDependencies()) as VM
            }
        }
    )

    /**
     * Set in onCreate by deliveryComponent.inject; it receives every action that leaves this flow,
     * such as login, order results, support and exit.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DeliveryFeature.Action>

    /**
     * Reading deliveryComponent here builds it on first access, so this needs a parent fragment or
     * activity that provides the dependencies.
     */
    override fun getComponent(): HostComponent {
        return deliveryComponent
    }

    /**
     * Exposes the same object as getComponent through the property that findDependencies reads on
     * ComponentOwner hosts.
     */
    override val component: Any?
        get() = getComponent()

    /**
     * True only when the location picker was opened with an existing location; it decides whether
     * the picker's Exit goes back to the cart or leaves the whole flow.
     */
    private var isLocationEarlierSelected = false

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private fun findDependencies(): DeliveryFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? DeliveryFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? DeliveryFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    /**
     * Injection runs before super.onCreate so coordinator is set before any base-class work in
     * onCreate; it also forces the component to be built once the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        deliveryComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The merchant screens hard-cast data, so navigating to them with a null or wrongly typed
     * argument throws. The location picker uses a safe cast, so null or any other type starts it
     * with no initial location. Unknown keys return null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SHOPPING_CART_SCREEN -> ShoppingCartFeature.createFragment()
            DELIVER_TO_ME_SCREEN -> DeliverToMeFeature.createFragment(data as DeliveryMerchant)
            DELIVER_TO_FRIEND_SCREEN -> DeliverToFriendFeature.createFragment(data as Merchant)
            LOCATION_PICKER_SCREEN -> ChangeDeliveryLocationFeature.createFragment(
                ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation(
                    initDeliveryLocation = data as? DeliveryLocation.Defined
                )
            )
            TABBY_REGISTRATION_SCREEN -> TabbyFeature.createFragment(TabbySource.DELIVERY_CHECKOUT)
            else -> null
        }
    }

    /**
     * Leaving the flow as a whole is reported upward as DeliveryFeature.Action.Exit rather than
     * handled by the router.
     */
    override fun onExit() {
        coordinator.execute(DeliveryFeature.Action.Exit())
    }

    /**
     * Actions are dispatched by the feature type they belong to; an action from any other feature
     * matches no branch and is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is ShoppingCartFeature.Action -> executeShoppingCartAction(action)
            is DeliverToMeFeature.Action -> executeDeliverToMeAction(action)
            is DeliverToFriendFeature.Action -> executeDeliverToFriendAction(action)
            is ChangeDeliveryLocationFeature.Action -> executeChangeDeliveryLocationAction(action)
            is TabbyFeature.Action -> executeTabbyFeatureAction(action)
        }
    }

    override fun getStartScreen(): String {
        return SHOPPING_CART_SCREEN
    }

    /**
     * The delivery choices and the location picker stay inside this flow through the router,
     * passing the merchant or location as screen data. Merchant, product and support requests are
     * re-wrapped as DeliveryFeature actions for the coordinator, and Exit pops the cart screen.
     */
    private fun executeShoppingCartAction(action: ShoppingCartFeature.Action) {
        when (action) {
            is ShoppingCartFeature.Action.DeliverToFriend -> router.navigateTo(
                DELIVER_TO_FRIEND_SCREEN,
                action.merchant
            )

            is ShoppingCartFeature.Action.DeliverToMe -> router.navigateTo(
                DELIVER_TO_ME_SCREEN,
                action.merchant
            )

            is ShoppingCartFeature.Action.OpenLocationSelector -> {
                // For example, a cart with no chosen location sends null, so the flag becomes
                // false and the picker opens with no initial location.
                isLocationEarlierSelected = action.deliveryLocation != null
                router.navigateTo(LOCATION_PICKER_SCREEN, action.deliveryLocation)
            }

            is ShoppingCartFeature.Action.OpenMerchant -> {
                coordinator.execute(DeliveryFeature.Action.OpenMerchant(action.merchant))
            }

            is ShoppingCartFeature.Action.OpenProduct -> coordinator.execute(
                action = DeliveryFeature.Action.OpenProduct(
                    productId = action.productId,
                    options = action.options
                )
            )

            is ShoppingCartFeature.Action.OpenCallSupport -> coordinator.execute(
                action = DeliveryFeature.Action.OpenCallSupport(
                    phoneNumber = action.phoneNumber
                )
            )


            is ShoppingCartFeature.Action.OpenSupportConversation -> coordinator.execute(
                action = DeliveryFeature.Action.OpenSupportConversation(
                    trigger = action.trigger
                )
            )

            is ShoppingCartFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Done passes the finished order upward, while OpenTabbyScreen opens the Tabby screen inside
     * this flow with no data. Login, payment status, support and URL requests go to the
     * coordinator unchanged apart from their wrapper type.
     */
    private fun executeDeliverToMeAction(action: DeliverToMeFeature.Action) {
        when (action) {
            is DeliverToMeFeature.Action.OpenLogin -> coordinator.execute(DeliveryFeature.Action.OpenLogin())
            is DeliverToMeFeature.Action.Exit -> router.exit()
            is DeliverToMeFeature.Action.Done -> {
                coordinator.execute(DeliveryFeature.Action.Done(action.order))
            }

            is DeliverToMeFeature.Action.OpenCallSupport -> coordinator.execute(
                action = DeliveryFeature.Action.OpenCallSupport(
                    phoneNumber = action.phoneNumber
                )
            )

            is DeliverToMeFeature.Action.OpenOrderPaymentFailed -> coordinator.execute(
                DeliveryFeature.Action.OpenOrderPaymentFailed(
                    orderId = action.orderId
                )
            )

            is DeliverToMeFeature.Action.OpenOrderPaymentInProgress -> coordinator.execute(
                DeliveryFeature.Action.OpenOrderPaymentInProgress(
                    orderId = action.orderId
                )
            )

            is DeliverToMeFeature.Action.OpenSupportConversation -> coordinator.execute(
                action = DeliveryFeature.Action.OpenSupportConversation(
                    trigger = action.trigger
                )
            )

            is DeliverToMeFeature.Action.OpenUrl -> coordinator.execute(
                DeliveryFeature.Action.OpenUrl(action.url)
            )

            is DeliverToMeFeature.Action.OpenTabbyScreen -> router.navigateTo(
                TABBY_REGISTRATION_SCREEN
            )
        }
    }

    /**
     * The mapping is the same as for deliver-to-me, except that this feature has no OpenUrl
     * action, so no branch handles one.
     */
    private fun executeDeliverToFriendAction(action: DeliverToFriendFeature.Action) {
        when (action) {
            is DeliverToFriendFeature.Action.OpenLogin -> coordinator.execute(DeliveryFeature.Action.OpenLogin())
            is DeliverToFriendFeature.Action.Exit -> router.exit()
            is DeliverToFriendFeature.Action.Done -> {
                coordinator.execute(DeliveryFeature.Action.Done(action.order))
            }

            is DeliverToFriendFeature.Action.OpenCallSupport -> coordinator.execute(
                action = DeliveryFeature.Action.OpenCallSupport(
                    phoneNumber = action.phoneNumber
                )
            )

            is DeliverToFriendFeature.Action.OpenOrderPaymentFailed -> coordinator.execute(
                DeliveryFeature.Action.OpenOrderPaymentFailed(
                    orderId = action.orderId
                )
            )

            is DeliverToFriendFeature.Action.OpenOrderPaymentInProgress -> coordinator.execute(
                DeliveryFeature.Action.OpenOrderPaymentInProgress(
                    orderId = action.orderId
                )
            )

            is DeliverToFriendFeature.Action.OpenSupportConversation -> coordinator.execute(
                action = DeliveryFeature.Action.OpenSupportConversation(
                    trigger = action.trigger
                )
            )

            is DeliverToFriendFeature.Action.OpenTabbyScreen -> router.navigateTo(
                TABBY_REGISTRATION_SCREEN
            )
        }
    }

    /**
     * A changed location always returns to the previous screen. Exit depends on how the picker was
     * opened: with a location it just pops back, and without one it sends Exit to the coordinator
     * and leaves the whole delivery flow.
     */
    private fun executeChangeDeliveryLocationAction(action: ChangeDeliveryLocationFeature.Action) {
        when (action) {
            is ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged -> router.exit()
            is ChangeDeliveryLocationFeature.Action.Exit -> {
                if (isLocationEarlierSelected) {
                    router.exit()
                } else {
                    coordinator.execute(DeliveryFeature.Action.Exit())
                }
            }
        }
    }

    /**
     * Exit returns to the screen that opened Tabby registration, while OpenLogin leaves the flow
     * the same way the delivery screens' login requests do.
     */
    private fun executeTabbyFeatureAction(action: TabbyFeature.Action) {
        when (action) {
            is TabbyFeature.Action.Exit -> router.exit()
            is TabbyFeature.Action.OpenLogin -> coordinator.execute(DeliveryFeature.Action.OpenLogin())
        }
    }
}
