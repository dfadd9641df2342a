/*
 * Hosts a nested navigation flow for a merchant's checkout. It maps string screen keys to child
 * fragments and turns the actions those screens report into either `flowRouter` moves or actions
 * passed to the injected coordinator. One `CheckoutFeature.Store` is built from a parent component
 * found on the parent fragment or activity. That same store serves as `ciceroneHost` and as the
 * value this fragment provides to others. The flow opens on "authorization_resolver_screen", and
 * the address screens feed a location and a flag into "deliver_to_address_screen".
 */
package app.authorization

import addresspicker.ChangeLocationFragments
import analytics2.ValueSource
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.faq.FaqSource
import app.base2.DeliveryMerchant
import app.cart.component.CheckoutComponentFactory
import app.cart.component.CheckoutFeature
import app.cart.component.DeliveryAddressFeature
import app.cart.component.DeliveryScreenFactory
import app.chat.state.ValueStream
import app.authorization.ArgumentProperty
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.analytics.events.SourceType
import app.analytics.events.SubscriptionSource
import app.di.components.FaqNavigator
import app.faq.FaqScreen
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import javax.inject.Inject
import subscriptions.flow.SubscriptionsFlowScreens

class MerchantFragment : NavContainerFragment() {

    /**
     * The key matches the one `newInstance` writes, so a fragment built any other way has no
     * merchant to read.
     */
    private val deliveryMerchant by ArgumentProperty<DeliveryMerchant>("arg_merchant")

    /**
     * The `viewModels` delegate builds the store lazily on first access and keeps the same
     * instance for later reads.
     */
    private val viewModel: CheckoutFeature.Store by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {


                // `modelClass` is not consulted: whatever store `resolveComponent` builds is
                // returned as `T`.
                return resolveComponent() as T
            }
        }
    }


    // The parent component comes from the parent fragment first, then from the activity.
    private fun resolveComponent(): CheckoutFeature.Store {
        val factory = CheckoutComponentFactory.createFactory()
        // Each `provide()` result is safe-cast, so a non-matching value moves on to the next
        // source. If neither source yields a `ParentComponent`, an `Exception` naming this class
        // is thrown.
        val parentComponent = (parentFragment as? ValueSource)?.provide() as? CheckoutFeature.ParentComponent
            ?: (activity as? ValueSource)?.provide() as? CheckoutFeature.ParentComponent
            ?: throw Exception("ParentComponent not provided for ${this.javaClass.name}")
        return factory.create(parentComponent)
    }

    /**
     * Answers requests for this fragment's value with the store, as `resolveComponent` asks its
     * own parent.
     */
    override fun provide(): Any? {
        return ciceroneHost
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var router: ValueStream


    /**
     * Returns the delegate's cached store, so this host and `provide()` hand out one shared
     * instance.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading `viewModel` here creates the store, and it is attached before the base class's
        // `onCreate` runs.
        viewModel.attach(this)
        super.onCreate(savedInstanceState)
    }

    override val initialScreen: String
        get() = "authorization_resolver_screen"

    /**
     * Leaving the flow's root screen is reported as `Back` to the coordinator rather than handled
     * locally.
     */
    override fun onRootScreenExit() {
        coordinator.execute(CheckoutFeature.Action.Back())
    }

    /**
     * Returns a new fragment per key, or null for any key not listed.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "delivery_address_resolver_screen" -> {
                DeliveryAddressFeature.createFragment()
            }

            "authorization_resolver_screen" -> {
                FaqScreen.createFragment(
                    FaqScreen.UiParams(
                        title = getString(ResourceIds.authorizationResolverTitle),
                        description = getString(ResourceIds.authorizationResolverDescription)
                    ), SourceType.CHECKOUT
                )
            }

            "select_address_screen" -> {
                ChangeLocationFragments.createFragment(
                    ChangeLocationFragments.ChangeLocationArgs(
                        ChangeLocationFragments.ChangeLocationMode.DeliveryAddressMode(),
                        false
                    )
                )
            }

            "deliver_to_address_screen" -> {
                // `data` is a `Pair` of location and flag. `DeliverToAddress` sends true, and
                // `LocationChanged` from the address picker sends false.
                val args = data as Pair<DeliveryLocation.Defined, Boolean>

                DeliveryScreenFactory.createDeliveryScreen(
                    deliveryMerchant,
                    args.first,
                    args.second
                )

            }

            "subscriptions_screen" -> {
                // `data` is the merchant id string sent by `MerchantSelected`.
                // `subscriptionParams` is left null.
                SubscriptionsFlowScreens.createFragment(
                    SubscriptionsFlowScreens.ScreenArgs.SubscriptionSourceArgs(
                        subscriptionParams = null,
                        merchantId = data as String,
                        source = SubscriptionSource.DELIVERY_CHECKOUT
                    )
                )
            }

            "faq_screen" -> {
                // `data` is the `FaqSource` sent by `SubscriptionsFlowScreens`' `SourceSelected`.
                FaqNavigator.createFragment(data as FaqSource)
            }

            else -> null
        }
    }


    /**
     * Routes by the action's type to one handler. The `when` has no `else`, so an action of any
     * other type is silently ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is DeliveryScreenFactory.FeatureAction -> handleOrderAction(action)
            is DeliveryAddressFeature.Action -> handleDeliveryAddressAction(action)
            is FaqScreen.FaqAction -> handleFaqAction(action)
            is ChangeLocationFragments.ChangeLocationResult -> handleAddressAction(action)
            is SubscriptionsFlowScreens.Action -> handleAuthorizationAction(action)
            is FaqNavigator.FaqTopicAction -> handleSupportAction(action)
        }
    }

    /**
     * Handles results from the delivery address feature screen.
     */
    private fun handleDeliveryAddressAction(action: DeliveryAddressFeature.Action) {
        when (action) {
            is DeliveryAddressFeature.Action.Back -> {
                flowRouter.exit()
            }

            is DeliveryAddressFeature.Action.SelectAddress -> {
                flowRouter.navigateTo("select_address_screen")
            }

            is DeliveryAddressFeature.Action.DeliverToAddress -> {
                // Makes the deliver-to-address screen the new root with flag true, instead of
                // stacking it on the current screens.
                flowRouter.newRootScreen("deliver_to_address_screen", Pair(action.location, true))
            }
        }
    }

    /**
     * Handles actions from the FAQ topic screen opened under "faq_screen".
     */
    private fun handleSupportAction(action: FaqNavigator.FaqTopicAction) {
        when (action) {
            is FaqNavigator.FaqTopicAction.Dismiss -> {
                flowRouter.exit()
            }

            is FaqNavigator.FaqTopicAction.OpenSupportConversation -> {
                // A support conversation is passed to the coordinator as a `Select` carrying its
                // trigger.
                coordinator.execute(CheckoutFeature.Action.Select(action.trigger))
            }
        }
    }

    /**
     * Handles actions from the authorization resolver screen, which is the flow's first screen.
     */
    private fun handleFaqAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.OpenFaq -> {

            }

            is FaqScreen.FaqAction.Back -> {
                flowRouter.exit()
            }

            is FaqScreen.FaqAction.Cancelled -> {}
            is FaqScreen.FaqAction.Retry -> {
                // A retry here maps to the same coordinator `Retry` as the subscriptions screen's
                // `Retry`.
                coordinator.execute(CheckoutFeature.Action.Retry())
            }

            is FaqScreen.FaqAction.ResolveDeliveryAddress -> {
                // Pushes the address resolver on top, so its `Back` (`exit`) returns here.
                flowRouter.navigateTo("delivery_address_resolver_screen")
            }
        }
    }

    /**
     * Handles results from the subscriptions flow screen.
     */
    private fun handleAuthorizationAction(action: SubscriptionsFlowScreens.Action) {
        when (action) {
            is SubscriptionsFlowScreens.Action.Dismissed -> {
                flowRouter.exit()
            }

            is SubscriptionsFlowScreens.Action.PaymentMethodSelected -> {
                // A payment method and a delivery address both reach the coordinator through the
                // same `Select` action.
                coordinator.execute(CheckoutFeature.Action.Select(action.paymentMethod))
            }

            is SubscriptionsFlowScreens.Action.PhoneNumberEntered -> {
                // Phone numbers from this screen and from the delivery screen both become
                // `PhoneEntered`.
                coordinator.execute(CheckoutFeature.Action.PhoneEntered(action.phoneNumber))
            }

            is SubscriptionsFlowScreens.Action.Retry -> {
                coordinator.execute(CheckoutFeature.Action.Retry())
            }

            is SubscriptionsFlowScreens.Action.SourceSelected -> {
                // Opens the FAQ topic screen with the chosen source as its `data`.
                flowRouter.navigateWithArgs("faq_screen", action.source)
            }

            is SubscriptionsFlowScreens.Action.Cancel -> {}
        }
    }

    /**
     * Handles actions from the deliver-to-address screen, mostly forwarding order events to the
     * coordinator.
     */
    private fun handleOrderAction(action: DeliveryScreenFactory.FeatureAction) {
        when (action) {
            is DeliveryScreenFactory.FeatureAction.AddressSelected -> {
                coordinator.execute(CheckoutFeature.Action.Select(action.address))
            }

            is DeliveryScreenFactory.FeatureAction.Dismiss -> {
                coordinator.execute(CheckoutFeature.Action.Dismiss())
            }

            is DeliveryScreenFactory.FeatureAction.MerchantSelected -> {
                // The merchant id is passed as `data` and read back as a `String` in
                // `createFragment`.
                flowRouter.navigateWithArgs("subscriptions_screen", action.merchantId)
            }

            is DeliveryScreenFactory.FeatureAction.OrderOpened -> {
                coordinator.execute(CheckoutFeature.Action.OrderOpened(action.orderId))
            }

            is DeliveryScreenFactory.FeatureAction.OrderProgress -> {
                coordinator.execute(CheckoutFeature.Action.OrderProgress(action.orderProgressInfo))
            }

            is DeliveryScreenFactory.FeatureAction.OrderRated -> {
                coordinator.execute(CheckoutFeature.Action.OrderRated(action.orderId))
            }

            is DeliveryScreenFactory.FeatureAction.PhoneNumberChanged -> {
                coordinator.execute(CheckoutFeature.Action.PhoneEntered(action.phoneNumber))
            }

            is DeliveryScreenFactory.FeatureAction.Reload -> {
                // A reload leaves the current screen through `flowRouter.exit()` instead of
                // notifying the coordinator.
                flowRouter.exit()
            }
        }
    }





    /**
     * Handles results from the address picker opened by `SelectAddress`.
     */
    private fun handleAddressAction(action: ChangeLocationFragments.ChangeLocationResult) {
        when (action) {
            is ChangeLocationFragments.ChangeLocationResult.LocationCancelled -> {}
            is ChangeLocationFragments.ChangeLocationResult.LocationChanged -> {
                // For example, resolver → picker → `LocationChanged` swaps the picker for the
                // deliver screen with flag false, so going back skips the picker.
                flowRouter.replaceScreen(
                    "deliver_to_address_screen",
                    Pair(action.deliveryLocation, false)
                )
            }

            is ChangeLocationFragments.ChangeLocationResult.LocationSelected -> {
                // Selecting a location does not navigate: it sends `Back` to the coordinator.
                coordinator.execute(CheckoutFeature.Action.Back())

            }
        }
    }

    companion object {
        /**
         * Builds the fragment with its merchant stored in the arguments under the key
         * `deliveryMerchant` reads.
         */
        fun newInstance(deliveryMerchant: DeliveryMerchant): MerchantFragment {
            val args = Bundle()
            val fragment = MerchantFragment()
            // `putSerializable` requires `DeliveryMerchant` to be `Serializable`, and the value is
            // restored from the arguments when the fragment is recreated.
            args.putSerializable("arg_merchant", deliveryMerchant)
            fragment.arguments = args
            return fragment
        }
    }

}
