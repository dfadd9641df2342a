/*
 * Runs the delivery checkout as a flow of child screens. It starts with guest-mode authorization,
 * then address resolution, which leads either straight to the deliver-to-address screen or to
 * address selection first. Subscriptions and FAQ screens are pushed on top of that. Child features
 * report FeatureActions, and executeFeatureAction sends each one to a handler for its feature
 * type. A handler either moves the router between the screen keys below or forwards an outward
 * action to the injected coordinator. The merchant comes from the arguments written by create, and
 * the Dagger component must inject this fragment before super.onCreate runs.
 */
package com.ixbevex.delivery.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.delivery.DaggerDeliverToMeFeature_Component
import com.ixbevex.delivery.DeliverToAddressFeature
import com.ixbevex.delivery.DeliverToMeFeature
import com.ixbevex.delivery.DeliveryAddressResolverFeature
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named

class DeliverToMeFlowFragment : FlowFragment() {

    companion object {

        /**
         * Key under which create stores the merchant and deliveryMerchant reads it back.
         */
        private const val ARG_MERCHANT = "arg_merchant"

        /**
         * Screen keys that createFragment maps to child fragments; each router call must pass data
         * of the type createFragment casts to for that key.
         */
        private const val AUTHORIZATION_RESOLVER_SCREEN = "authorization_resolver_screen"
        private const val DELIVERY_ADDRESS_RESOLVER_SCREEN = "delivery_address_resolver_screen"
        private const val DELIVER_TO_ADDRESS_SCREEN = "deliver_to_address_screen"
        private const val SELECT_ADDRESS_SCREEN = "select_address_screen"
        private const val SUBSCRIPTIONS_SCREEN = "subscriptions_screen"
        private const val FAQ_SCREEN = "faq_screen"


        /**
         * The cast to Serializable throws ClassCastException here, at creation, if the given
         * DeliveryMerchant is not Serializable.
         */
        fun create(deliveryMerchant: DeliveryMerchant): DeliverToMeFlowFragment {
            return DeliverToMeFlowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MERCHANT, deliveryMerchant as Serializable)
                }
            }
        }
    }

    /**
     * Built on first access and kept in this fragment's viewModelStore, so every access through
     * the same store returns one component instead of building a new one.
     */
    private val featureComponent: DeliverToMeFeature.Component by createViewModelLazy(
        DeliverToMeFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * If neither the parent fragment nor the activity exposes a component implementing
                 * Dependencies, creation fails with an exception naming this fragment class.
                 */
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment, falling back to the activity
                    val dependencies = (parentFragment as? ComponentOwner)?.component as? DeliverToMeFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? DeliverToMeFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@DeliverToMeFlowFragment.javaClass.name}")
                    // The cast is unchecked because the factory always builds a
                    // DeliverToMeFeature.Component, whatever modelClass is asked for; only
                    // featureComponent requests it.
                    @Suppress("UNCHECKED_CAST")
                    return DaggerDeliverToMeFeature_Component
                        .factory()
                        .create(dependencies) as VM
                }
            }
        }
    )

    /**
     * Both getComponent and component return featureComponent, so reading either one triggers its
     * lazy creation.
     */
    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = getComponent()

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DeliverToMeFeature.Action>

    /**
     * Set when the subscriptions screen reports success, just before that screen is popped.
     */
    @Inject
    @Named("SubscriptionCompletedObservableValue")
    internal lateinit var subscriptionCompletedObservableValue: ObservableValue<SubscriptionCompleted>

    /**
     * Reads the merchant from arguments. A value of another type throws ClassCastException, and a
     * missing value fails at the final cast, so the fragment must be built through create.
     */
    private val deliveryMerchant: DeliveryMerchant by BundleExtractorDelegate { thisRef: Fragment ->
        val value: Any? = thisRef.arguments?.get(ARG_MERCHANT)
        if (value != null && value !is DeliveryMerchant) {
            throw ClassCastException("Property $ARG_MERCHANT has different class type")
        }
        value as DeliveryMerchant
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // coordinator and the observable are lateinit, so they must be injected before anything
        // else in the fragment uses them.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Every flow begins with the authorization screen; later handlers replace it instead of
     * pushing on top of it.
     */
    override fun getStartScreen(): String = AUTHORIZATION_RESOLVER_SCREEN

    /**
     * An unknown key returns null, and data of the wrong type for a key throws ClassCastException
     * at the cast.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            DELIVER_TO_ADDRESS_SCREEN -> {
                // For example, automatic resolution passes (location, true) and a manual location
                // change passes (location, false).
                val (deliveryLocation, fromLaunch) = data as Pair<DeliveryLocation.Defined, Boolean>
                DeliverToAddressFeature.createFragment(deliveryMerchant, deliveryLocation, fromLaunch)
            }
            SUBSCRIPTIONS_SCREEN -> {
                // data is the merchantId sent by the OpenSubscription action.
                WalletSubscriptionsFeature.createFragment(
                    WalletSubscriptionsFeature.Args.Subscriptions(
                        null,
                        data as String,
                        SubscriptionSource.DELIVERY_CHECKOUT
                    )
                )
            }
            SELECT_ADDRESS_SCREEN -> {
                // Opens with no preselected location.
                ChangeDeliveryLocationFeature.createFragment(ChangeDeliveryLocationFeature.Mode.ChangeCheckoutDeliveryLocation(initDeliveryLocation = null))
            }
            AUTHORIZATION_RESOLVER_SCREEN -> {
                GuestModeFeature.createFragment(
                    uiParams = GuestModeFeature.UIParams(
                        title = getString(CoreUiR.string.cart_checkout_title),
                        description = getString(CoreUiR.string.cart_checkout_guest_mode_message)
                    ),
                    source = GuestModeEntranceSource.CHECKOUT,
                )
            }
            DELIVERY_ADDRESS_RESOLVER_SCREEN -> {
                DeliveryAddressResolverFeature.createFragment()
            }
            FAQ_SCREEN -> {
                // The FaqSource comes from the subscriptions screen's OpenFAQ action.
                FaqFeature.createFragment(source = data as FaqSource)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Leaving the flow is handed to the coordinator instead of the router, so the host decides
     * where to go next.
     */
    override fun onExit() {
        coordinator.execute(DeliverToMeFeature.Action.Exit())
    }

    /**
     * Actions from features other than those listed are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is DeliverToAddressFeature.Action -> {
                executeDeliverToAddressAction(action)
            }
            is DeliveryAddressResolverFeature.Action -> {
                executeDeliveryAddressResolverAction(action)
            }
            is GuestModeFeature.Action -> {
                executeGuestModeAction(action)
            }
            is ChangeDeliveryLocationFeature.Action -> {
                executeChangeDeliveryLocationFeatureAction(action)
            }
            is WalletSubscriptionsFeature.Action -> {
                executeWalletSubscriptionsAction(action)
            }
            is FaqFeature.Action -> {
                executeFAQAction(action)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun executeWalletSubscriptionsAction(action: WalletSubscriptionsFeature.Action) {
        when (action) {
            is WalletSubscriptionsFeature.Action.Exit -> {
                // Pops the subscriptions screen and returns to the screen below it.
                router.exit()
            }
            is WalletSubscriptionsFeature.Action.OpenCallSupport -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is WalletSubscriptionsFeature.Action.OpenFAQ -> {
                // FAQ is pushed above subscriptions, so exiting FAQ returns there.
                router.navigateTo(FAQ_SCREEN, action.source)
            }
            is WalletSubscriptionsFeature.Action.OpenLogin -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenLogin())
            }
            is WalletSubscriptionsFeature.Action.OpenUrl -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenUrl(action.url))
            }
            is WalletSubscriptionsFeature.Action.OpenMain -> {
                // do nothing
            }
            is WalletSubscriptionsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenSupportConversation())
            }
            is WalletSubscriptionsFeature.Action.SubscriptionSuccess -> {
                // Completion is published first, then the subscriptions screen is popped.
                subscriptionCompletedObservableValue.set(SubscriptionCompleted)
                router.exit()
            }
        }
    }

    private fun executeChangeDeliveryLocationFeatureAction(action: ChangeDeliveryLocationFeature.Action) {
        when (action) {
            is ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged -> {
                // newRootScreen clears the stack, so going back from the deliver screen cannot
                // return to address selection; fromLaunch is false here.
                router.newRootScreen(
                    DELIVER_TO_ADDRESS_SCREEN,
                    action.deliveryLocation to false
                )
            }
            is ChangeDeliveryLocationFeature.Action.Exit -> {
                // Selection sits at the root after replaceScreen, so exiting it leaves the whole
                // flow through the coordinator.
                coordinator.execute(DeliverToMeFeature.Action.Exit())
            }
        }
    }

    /**
     * Order outcomes and support requests go outward to the coordinator; only subscription and
     * exit stay inside this flow's router.
     */
    private fun executeDeliverToAddressAction(action: DeliverToAddressFeature.Action) {
        when (action) {
            is DeliverToAddressFeature.Action.Done -> {
                coordinator.execute(DeliverToMeFeature.Action.Done(action.order))
            }
            is DeliverToAddressFeature.Action.OpenOrderPaymentFailed -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenOrderPaymentFailed(action.orderId))
            }
            is DeliverToAddressFeature.Action.OpenOrderPaymentInProgress -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenOrderPaymentInProgress(action.orderId))
            }
            is DeliverToAddressFeature.Action.OpenSubscription -> {
                // Passes the merchantId that createFragment reads as a String for the
                // subscriptions screen.
                router.navigateTo(SUBSCRIPTIONS_SCREEN, action.merchantId)
            }
            is DeliverToAddressFeature.Action.Exit -> {
                // Goes back one screen; when this screen is the root, the router decides whether
                // the flow ends.
                router.exit()
            }
            is DeliverToAddressFeature.Action.OpenCallSupport -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is DeliverToAddressFeature.Action.OpenSupportConversation -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenSupportConversation(action.trigger))
            }
            is DeliverToAddressFeature.Action.OpenTabbyScreen -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenTabbyScreen())
            }
        }
    }

    private fun executeDeliveryAddressResolverAction(action: DeliveryAddressResolverFeature.Action) {
        when (action) {
            is DeliveryAddressResolverFeature.Action.ResolveAutomatically -> {
                // Replacing the resolver keeps it off the back stack; fromLaunch is true because
                // the location was found without the user choosing it.
                router.replaceScreen(
                    DELIVER_TO_ADDRESS_SCREEN,
                    action.deliveryLocation to true
                )
            }
            is DeliveryAddressResolverFeature.Action.ResolveManually -> {
                // The resolver is replaced by selection, so back from selection does not return to
                // the resolver.
                router.replaceScreen(SELECT_ADDRESS_SCREEN)
            }
            is DeliveryAddressResolverFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeGuestModeAction(action: GuestModeFeature.Action) {
        // OpenCart needs no handling inside checkout, so it is ignored.
        when (action) {
            is GuestModeFeature.Action.OpenCart -> {
                // do nothing
            }
            is GuestModeFeature.Action.OpenLogin -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenLogin())
            }
            is GuestModeFeature.Action.UserAuthorized -> {
                // Authorization is replaced by the resolver once the user is signed in, so back
                // never returns to the guest screen.
                router.replaceScreen(DELIVERY_ADDRESS_RESOLVER_SCREEN)
            }
            is GuestModeFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeFAQAction(action: FaqFeature.Action) {
        when (action) {
            is FaqFeature.Action.Exit -> {
                // Pops the FAQ screen back to whatever pushed it.
                router.exit()
            }
            is FaqFeature.Action.OpenSupportConversation -> {
                coordinator.execute(DeliverToMeFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }
}
