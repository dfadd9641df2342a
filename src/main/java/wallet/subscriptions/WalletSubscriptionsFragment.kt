/*
 * Hosts the wallet subscriptions flow as a container of child screens: it picks the starting
 * screen stack from its parcelable arguments, builds each child fragment from a string screen key,
 * and routes the actions those children send back. Child actions come in through onCommand and are
 * split by type into handlers that either move the router, call the Moxy presenter, push a payment
 * choice into the checkout relay, or dispatch a flow action to the coordinator. The presenter
 * calls back through the view methods to show progress, failure, confirmation and success screens.
 * The Dagger component must be resolved from a parent before injection, and injection must finish
 * before any handler runs.
 */
package wallet.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.analytics.events.SourceType
import app.card.openUrlInCustomTab
import app.checkout.data.CheckoutPaymentDataRelay
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.core.coordinator.FlowAction
import app.core.coordinator.FlowCoordinator
import com.ixbevex.coredi.ComponentOwner
import app.component4.ComponentHolder
import com.ixbevex.auth.ui.guest.GuestFeature
import app.presenter2.PayLaterInfoBottomSheetFeature
import app.resources.R
import app.subscription.SubscriptionPaymentNotificationHandler
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import app.wallet.FailedReason
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.payment.confirmation.PaymentConfirmationFlowFeature
import app.component8.SubscriptionsFeature
import com.ixbevex.wallet.DaggerWalletSubscriptionsComponent
import com.ixbevex.wallet.WalletSubscriptionsFeature
import app.checkout6.CheckoutPaymentData
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import wallet.subscription.payment.SubscriptionPaymentMethodsFeature
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowView

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import kotlin.properties.ReadOnlyProperty

public class WalletSubscriptionsFragment : NavContainerFragment,
    WalletSubscriptionsFlowView {
    public constructor() : super()

    /**
     * Held through viewModels, so the component is built once per ViewModelStore and kept across
     * configuration changes. createComponent runs lazily on first access, which is the inject call
     * in onCreate.
     */
    private val component: WalletSubscriptionsFeature.Component by viewModels {
        viewModelFactoryOf { createComponent() }
    }

    @field:Inject
    lateinit var coordinator: FlowCoordinator

    @field:Inject
    lateinit var subscriptionCheckoutPaymentDataRelay: CheckoutPaymentDataRelay

    @field:Inject
    lateinit var paymentStateManager: SubscriptionPaymentNotificationHandler

    @field:Inject
    lateinit var errorHandler: ErrorHandler

    private val presenter by moxyPresenter {
        component.providePresenter()
    }

    /**
     * A delegate rather than a stored value, so each read of args pulls the Parcelable out of the
     * arguments Bundle again. The key is the class's qualified name, matching what newInstance
     * writes; a missing Bundle, key or value throws instead of giving null.
     */
    private val args: WalletSubscriptionsFeature.Args by ReadOnlyProperty<Fragment, WalletSubscriptionsFeature.Args> { thisRef, _ ->
        val arguments = thisRef.requireArguments()
        val key = WalletSubscriptionsFeature.Args::class.qualifiedName!!
        BundleCompat.getParcelable(arguments, key, WalletSubscriptionsFeature.Args::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set when
        // base-class setup in onCreate and any later command handling use them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Tied to the view lifecycle rather than the fragment's, so the handler stops with each
        // view destruction and is registered again when the view is recreated.
        paymentStateManager.observeLifecycle(viewLifecycleOwner)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override val componentHolder: ComponentHolder
        get() = component

    /**
     * No fixed start screen; the starting stack is instead built by showInitialScreen from the
     * flow arguments.
     */
    override val initialScreen: String?
        get() = null

    override fun onRootScreenExit() {
        // Leaving the root screen ends the whole flow, reported to the coordinator instead of
        // being handled locally.
        coordinator.dispatch(WalletSubscriptionsFeature.Action.Dismissed())
    }

    /**
     * Maps a router screen key to a new child fragment. An unknown key gives null, and a data
     * object of the wrong type fails the cast with ClassCastException, so each key must be paired
     * with its Args type at every navigation call.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "screen_subscription_checkout" -> {
                // The bare cast smart-casts data for the rest of the branch; the safe cast then
                // picks out the upgrade case, so upgradeFromSubscriptionId is null for subscribe
                // and prolongate checkouts. The presenter is told of the bundle each time a
                // checkout screen is created, including on retry.
                data as SubscriptionCheckoutFeature.Args
                val upgradeArgs = data as? SubscriptionCheckoutFeature.Args.UpgradeArgs
                presenter.setSubscriptionInfo(
                    upgradeFromSubscriptionId = upgradeArgs?.upgradeFromSubscriptionId,
                    bundleId = data.bundleId
                )
                SubscriptionCheckoutFeature.createFragment(data)
            }
            "screen_merchants_list" -> {
                SubscriptionMerchantsFeature.createFragment(data as SubscriptionMerchantsFeature.Arguments)
            }
            "screen_subscriptions_list" -> {
                SubscriptionsFeature.createFragment(data as SubscriptionsFeature.Args)
            }
            "screen_subscription_payment_progress" -> {
                SubscriptionPaymentProgressFeature.createFragment(data as SubscriptionPaymentProgressFeature.Args)
            }
            "screen_subscription_payment_failed" -> {
                SubscriptionPaymentFailedFeature.createFragment(data as SubscriptionPaymentFailedFeature.Args)
            }
            "screen_guest" -> {
                // The guest screen ignores data and always uses the subscriptions strings and
                // source type.
                GuestFeature.createFragment(
                    GuestFeature.UiParams(
                        getString(R.string.guest_subscriptions_title),
                        getString(R.string.guest_subscriptions_description),
                        true,
                        false
                    ),
                    SourceType.SUBSCRIPTIONS,
                )
            }
            "screen_subscription_success_state" -> {
                SubscriptionSuccessFeature.createFragment(data as SubscriptionSuccessFeature.Args)
            }
            "screen_purchase_confirmation" -> {
                PaymentConfirmationFlowFeature.createFragment(data as PaymentConfirmationFlowFeature.Args)
            }
            "screen_select_payment_method" -> {
                SubscriptionPaymentMethodsFeature.createFragment(data as SubscriptionCheckoutSelectPaymentInfo)
            }
            else -> null
        }
    }

    override fun showGuestScreen() {
        // Starts a new root, so the guest screen replaces the whole current stack rather than
        // sitting on top of it.
        router.newRootScreen("screen_guest")
    }

    /**
     * Replaces the current screen, so backing out of the failure screen skips the screen that was
     * showing the payment.
     */
    override fun onPaymentFailed(paymentRequestId: String, reason: FailedReason?) {
        router.replaceScreen(
            "screen_subscription_payment_failed",
            SubscriptionPaymentFailedFeature.Args(
                paymentRequestId = paymentRequestId,
                reason = reason
            )
        )
    }

    override fun openPurchaseConfirmation(paymentRequestId: String, taskId: String?) {
        router.navigateTo(
            "screen_purchase_confirmation",
            PaymentConfirmationFlowFeature.Args.SubscriptionArgs(
                paymentRequestId = paymentRequestId,
                taskId = taskId
            )
        )
    }

    /**
     * Every branch except PurchaseConfirmation first puts the subscriptions list at the bottom, so
     * later backTo calls to the list screen have a target. For example, Subscribed with
     * subscriptionId s gives list then success state for s, and dismissing success returns to the
     * list.
     */
    override fun showInitialScreen() {
        when (val currentArgs = args) {
            is WalletSubscriptionsFeature.Args.PaymentFailed -> {
                router.replaceScreen("screen_subscriptions_list", createSubscriptionsListArgs())
                router.navigateTo(
                    "screen_subscription_payment_failed",
                    SubscriptionPaymentFailedFeature.Args(currentArgs.paymentRequestId, currentArgs.reason)
                )
            }
            is WalletSubscriptionsFeature.Args.Subscribed -> {
                router.replaceScreen("screen_subscriptions_list", createSubscriptionsListArgs())
                // Success is pushed on top of the list here, not swapped in, so the list stays
                // beneath it.
                openSuccessState(
                    state = SubscriptionSuccessFeature.SuccessState.SUBSCRIBE,
                    subscriptionId = currentArgs.subscriptionId,
                    overrideFlowActions = false
                )
            }
            is WalletSubscriptionsFeature.Args.Upgraded -> {
                router.replaceScreen("screen_subscriptions_list", createSubscriptionsListArgs())
                openSuccessState(
                    state = SubscriptionSuccessFeature.SuccessState.UPGRADE,
                    subscriptionId = currentArgs.subscriptionId,
                    overrideFlowActions = false
                )
            }
            is WalletSubscriptionsFeature.Args.SubscriptionsList -> {
                router.replaceScreen("screen_subscriptions_list", createSubscriptionsListArgs())
            }
            is WalletSubscriptionsFeature.Args.Prolongate -> {
                router.replaceScreen("screen_subscriptions_list", createSubscriptionsListArgs())
                // Prolongate opens checkout above the list; handleCheckoutAction checks for this
                // mode to close the whole chain on dismiss.
                router.navigateTo(
                    "screen_subscription_checkout",
                    SubscriptionCheckoutFeature.Args.ProlongateArgs(
                        currentArgs.bundleId,
                        currentArgs.subscriptionId,
                        currentArgs.paymentInfo,
                        currentArgs.autoRenew
                    )
                )
            }
            is WalletSubscriptionsFeature.Args.PurchaseConfirmation -> {
                // This mode leaves no list underneath, which is why handleSuccessAction finishes
                // the chain instead of going back to the list.
                openPurchaseConfirmation(currentArgs.paymentRequestId, currentArgs.taskId)
            }
        }
    }

    // Subscriptions list arguments come from the flow arguments only when the flow was opened on the list
    private fun createSubscriptionsListArgs(): SubscriptionsFeature.Args {
        // Only SubscriptionsList args carry filters; for example SubscriptionsList(m, b, s) gives
        // Args(m, b, s), while Subscribed, Upgraded, Prolongate or PaymentFailed give Args(null,
        // null, null).
        val listArgs = args as? WalletSubscriptionsFeature.Args.SubscriptionsList
        return if (listArgs != null) {
            SubscriptionsFeature.Args(listArgs.merchantId, listArgs.bundleId, listArgs.subscriptionId)
        } else {
            SubscriptionsFeature.Args(null, null, null)
        }
    }

    /**
     * overrideFlowActions picks how success appears: true replaces the current screen, which the
     * progress screen and presenter callbacks use so the progress screen is dropped; false pushes
     * it, which the initial stack and list actions use so the list stays below.
     */
    private fun openSuccessState(
        state: SubscriptionSuccessFeature.SuccessState,
        subscriptionId: String,
        overrideFlowActions: Boolean,
    ) {
        val successArgs = SubscriptionSuccessFeature.Args(state, subscriptionId)
        if (overrideFlowActions) {
            router.replaceScreen("screen_subscription_success_state", successArgs)
        } else {
            router.navigateTo("screen_subscription_success_state", successArgs)
        }
    }

    private fun createComponent(): WalletSubscriptionsFeature.Component {
        val factory = DaggerWalletSubscriptionsComponent.factory()
        // Looks up the dependencies first on the parent fragment, then on the activity. A
        // ComponentOwner whose component is not WalletSubscriptionsFeature.Dependencies is skipped
        // like a missing one; if neither fits, the flow fails at first component access with a
        // plain Exception.
        val dependencies = (parentFragment as? ComponentOwner)?.provideComponent() as? WalletSubscriptionsFeature.Dependencies
            ?: (activity as? ComponentOwner)?.provideComponent() as? WalletSubscriptionsFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(dependencies)
    }

    /**
     * A when statement without else, so any FlowAction type not listed is silently ignored.
     */
    override fun onCommand(action: FlowAction) {
        when (action) {
            is PayLaterInfoBottomSheetFeature.Action -> handlePayLaterAction(action)
            is SubscriptionsFeature.Action -> handleSubscriptionsListAction(action)
            is SubscriptionMerchantsFeature.Action -> handleMerchantsAction(action)
            is GuestFeature.Action -> handleGuestAction(action)
            is SubscriptionSuccessFeature.Action -> handleSuccessAction(action)
            is SubscriptionCheckoutFeature.Action -> handleCheckoutAction(action)
            is SubscriptionPaymentMethodsFeature.Action -> handlePaymentMethodAction(action)
            is SubscriptionPaymentProgressFeature.Action -> handlePaymentProgressAction(action)
            is SubscriptionPaymentFailedFeature.Action -> handlePaymentFailedAction(action)
            is PaymentConfirmationFlowFeature.Action -> handleConfirmationAction(action)
        }
    }

    private fun handleMerchantsAction(action: SubscriptionMerchantsFeature.Action) {
        when (action) {
            is SubscriptionMerchantsFeature.Action.Close -> router.exit()
        }
    }

    private fun handlePaymentMethodAction(action: SubscriptionPaymentMethodsFeature.Action) {
        when (action) {
            is SubscriptionPaymentMethodsFeature.Action.Cancel -> {
                // Cancelling returns to the checkout screen that opened the selector, dropping
                // anything stacked above it.
                router.backTo("screen_subscription_checkout")
            }
            is SubscriptionPaymentMethodsFeature.Action.PaymentMethodSelected -> {
                // Selection and phone entry go to the coordinator and leave the selector screen
                // open; only CheckoutConfirmed closes it.
                coordinator.dispatch(
                    WalletSubscriptionsFeature.Action.PaymentMethodSelected(
                        paymentMethod = action.paymentMethod
                    )
                )
            }
            is SubscriptionPaymentMethodsFeature.Action.PhoneNumberSubmitted -> {
                coordinator.dispatch(
                    WalletSubscriptionsFeature.Action.PhoneNumberEntered(
                        phoneNumber = action.phoneNumber
                    )
                )
            }
            is SubscriptionPaymentMethodsFeature.Action.CheckoutConfirmed -> {
                // The chosen payment type is handed to the relay before navigating back, so it is
                // already set when the checkout screen becomes current again.
                subscriptionCheckoutPaymentDataRelay.accept(
                    CheckoutPaymentData(
                        paymentType = action.paymentType,
                        isNewCard = action.isNewCard
                    )
                )
                router.backTo("screen_subscription_checkout")
            }
        }
    }

    private fun handlePaymentProgressAction(action: SubscriptionPaymentProgressFeature.Action) {
        when (action) {
            is SubscriptionPaymentProgressFeature.Action.Closed -> {
                // Closing progress goes back to the list, dropping checkout and any other screens
                // above it.
                router.backTo("screen_subscriptions_list")
            }
            is SubscriptionPaymentProgressFeature.Action.StateChanged -> {
                // Uses replace so the success screen takes the progress screen's place in the
                // stack.
                openSuccessState(
                    state = action.state,
                    subscriptionId = action.subscriptionId,
                    overrideFlowActions = true
                )
            }
            is SubscriptionPaymentProgressFeature.Action.Failed -> {
                router.replaceScreen(
                    "screen_subscription_payment_failed",
                    SubscriptionPaymentFailedFeature.Args(
                        paymentRequestId = action.paymentRequestId,
                        reason = action.reason
                    )
                )
            }
            is SubscriptionPaymentProgressFeature.Action.Requested -> {
                // Progress-triggered confirmation carries no task id.
                openPurchaseConfirmation(action.paymentRequestId, null)
            }
        }
    }

    private fun handleSubscriptionsListAction(action: SubscriptionsFeature.Action) {
        when (action) {
            is SubscriptionsFeature.Action.Dismiss -> presenter.exitFlow()
            is SubscriptionsFeature.Action.Renew -> {
                openSuccessState(
                    state = SubscriptionSuccessFeature.SuccessState.RENEW,
                    subscriptionId = action.subscriptionId,
                    overrideFlowActions = false
                )
            }
            is SubscriptionsFeature.Action.Unsubscribe -> {
                openSuccessState(
                    state = SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE,
                    subscriptionId = action.subscriptionId,
                    overrideFlowActions = false
                )
            }
            is SubscriptionsFeature.Action.Retry -> {
                // Retry is forwarded to the coordinator with the order number; nothing is
                // navigated here.
                coordinator.dispatch(WalletSubscriptionsFeature.Action.Retry(action.orderNumber))
            }
            is SubscriptionsFeature.Action.SwapBundle -> {
                // Swap and switch both open checkout above the list, as subscribe and as
                // auto-renewing prolongate respectively.
                router.navigateTo(
                    "screen_subscription_checkout",
                    SubscriptionCheckoutFeature.Args.SubscribeArgs(
                        action.subscriptionId,
                        action.bundleId,
                    )
                )
            }
            is SubscriptionsFeature.Action.SwitchBundle -> {
                router.navigateTo(
                    "screen_subscription_checkout",
                    SubscriptionCheckoutFeature.Args.ProlongateArgs(
                        action.subscriptionId,
                        action.bundleId,
                        autoRenew = true,
                    )
                )
            }
            is SubscriptionsFeature.Action.ChangeSubscription -> {
                router.navigateTo(
                    "screen_merchants_list",
                    SubscriptionMerchantsFeature.Arguments(
                        action.subscriptionName,
                        action.position,
                        action.subscriptionId,
                    )
                )
            }
            is SubscriptionsFeature.Action.UpgradeSubscription -> {
                router.navigateTo(
                    "screen_subscription_checkout",
                    SubscriptionCheckoutFeature.Args.UpgradeArgs(
                        action.bundleId,
                        action.subscriptionId,
                        upgradeFromSubscriptionId = action.upgradeFromSubscriptionId,
                        upgradeCost = action.upgradeCost
                    )
                )
            }
        }
    }

    private fun handlePayLaterAction(action: PayLaterInfoBottomSheetFeature.Action) {
        when (action) {
            is PayLaterInfoBottomSheetFeature.Action.SelectTamaraPaymentMethod -> {
                // Both pay-later picks from the bottom sheet feed the same relay the
                // payment-method screen uses, with isNewCard false and a fixed payment type per
                // branch.
                subscriptionCheckoutPaymentDataRelay.accept(
                    CheckoutPaymentData(
                        paymentType = PaymentMethod.Tamara,
                        isNewCard = false
                    )
                )
            }
            is PayLaterInfoBottomSheetFeature.Action.SelectTabbyPaymentMethod -> {
                subscriptionCheckoutPaymentDataRelay.accept(
                    CheckoutPaymentData(
                        paymentType = PaymentMethod.Tabby,
                        isNewCard = false
                    )
                )
            }
        }
    }

    private fun handleGuestAction(action: GuestFeature.Action) {
        when (action) {
            is GuestFeature.Action.Close -> router.exit()
            is GuestFeature.Action.Login -> {
                // Login is left to the coordinator; the guest screen stays until the flow reacts.
                coordinator.dispatch(WalletSubscriptionsFeature.Action.LoginRequested())
            }
            is GuestFeature.Action.OpenHelp -> {
            }
            is GuestFeature.Action.OpenCart -> error("Cart should not be shown.")
            is GuestFeature.Action.OpenFaq -> {
            }
        }
    }

    private fun handleConfirmationAction(action: PaymentConfirmationFlowFeature.Action) {
        when (action) {
            is PaymentConfirmationFlowFeature.Action.Completed -> {
                // Payment state is reset before the confirmation screen is exited and processing
                // starts again, so the new run does not inherit the previous request;
                // closeCurrentScreen true is passed only from this path.
                presenter.resetPayment()
                router.exit()
                presenter.startPaymentProcessing(
                    paymentRequestId = action.paymentRequestId,
                    closeCurrentScreen = true
                )
            }
            is PaymentConfirmationFlowFeature.Action.Closed -> {
                presenter.resetPayment()
                // Closing confirmation also resets payment, then ends the whole chain rather than
                // stepping back one screen.
                router.finishChain()
            }
            is PaymentConfirmationFlowFeature.Action.PhoneNumberEntered -> {
                coordinator.dispatch(
                    WalletSubscriptionsFeature.Action.PhoneNumberEntered(
                        phoneNumber = action.phoneNumber
                    )
                )
            }
            is PaymentConfirmationFlowFeature.Action.PaymentMethodSelected -> {
                coordinator.dispatch(
                    WalletSubscriptionsFeature.Action.PaymentMethodSelected(
                        orderNumber = action.orderNumber
                    )
                )
            }
            is PaymentConfirmationFlowFeature.Action.CartRequested,
            is PaymentConfirmationFlowFeature.Action.TopUpRequested -> {
                // Cart and top-up requests are treated as impossible in this flow and throw.
                throw IllegalStateException("It can't appear in this flow.")
            }
        }
    }

    private fun handleSuccessAction(action: SubscriptionSuccessFeature.Action) {
        when (action) {
            is SubscriptionSuccessFeature.Action.Dismiss -> {
                // Flows opened straight into confirmation have no list to return to, so dismissing
                // success ends the chain; every other mode returns to the list placed by
                // showInitialScreen.
                if (args is WalletSubscriptionsFeature.Args.PurchaseConfirmation) {
                    router.finishChain()
                } else {
                    router.backTo("screen_subscriptions_list")
                }
            }
        }
    }

    private fun handlePaymentFailedAction(action: SubscriptionPaymentFailedFeature.Action) {
        when (action) {
            is SubscriptionPaymentFailedFeature.Action.Close -> {
                router.backTo("screen_subscriptions_list")
            }
            is SubscriptionPaymentFailedFeature.Action.Retry -> {
                // The when is an exhaustive expression over the checkout type, so adding a type
                // fails compilation here. The upgrade branch requires both upgrade fields; a null
                // one throws NullPointerException.
                val checkoutArgs: SubscriptionCheckoutFeature.Args = when (action.checkoutType) {
                    SubscriptionCheckoutType.SUBSCRIBE -> SubscriptionCheckoutFeature.Args.SubscribeArgs(
                        action.bundleId,
                        action.subscriptionId,
                    )
                    SubscriptionCheckoutType.PROLONGATE -> SubscriptionCheckoutFeature.Args.ProlongateArgs(
                        action.bundleId,
                        action.subscriptionId,
                        autoRenew = true,
                    )
                    SubscriptionCheckoutType.UPGRADE -> SubscriptionCheckoutFeature.Args.UpgradeArgs(
                        action.bundleId,
                        action.subscriptionId,
                        upgradeFromSubscriptionId = action.upgradeFromSubscriptionId!!,
                        upgradeCost = action.upgradeCost!!
                    )
                }
                // Replacing swaps the failure screen for a fresh checkout, so going back from
                // checkout does not return to the failure screen.
                router.replaceScreen("screen_subscription_checkout", checkoutArgs)
            }
            is SubscriptionPaymentFailedFeature.Action.OpenUrl -> {
                // requireActivity throws when detached, whereas the checkout OpenUrl branch uses
                // activity?. and silently skips the link.
                requireActivity().openUrlInCustomTab(action.url, errorHandler)
            }
        }
    }

    private fun handleCheckoutAction(action: SubscriptionCheckoutFeature.Action) {
        when (action) {
            is SubscriptionCheckoutFeature.Action.Dismiss -> {
                // In Prolongate mode checkout was opened as part of the initial stack, so
                // dismissing it ends the chain; otherwise it just steps back one screen.
                if (args is WalletSubscriptionsFeature.Args.Prolongate) {
                    router.finishChain()
                } else {
                    router.exit()
                }
            }
            is SubscriptionCheckoutFeature.Action.StartCheckout -> {
                presenter.startSubscriptionPayment(
                    paymentRequestId = action.paymentRequestId,
                    checkoutType = action.checkoutType,
                    subscriptionId = action.subscriptionId
                )
            }
            is SubscriptionCheckoutFeature.Action.SelectPaymentInfo -> {
                router.navigateTo(
                    "screen_select_payment_method",
                    action.selectPaymentInfo
                )
            }
            is SubscriptionCheckoutFeature.Action.ConfirmPayment -> {
                presenter.startPaymentProcessing(
                    paymentRequestId = action.paymentRequestId
                )
            }
            is SubscriptionCheckoutFeature.Action.PaymentRequestRef -> {
                // The presenter records the request id before the confirmation screen opens.
                presenter.onPaymentRequestCreated(action.paymentRequestId)
                openPurchaseConfirmation(
                    paymentRequestId = action.paymentRequestId,
                    taskId = null
                )
            }
            is SubscriptionCheckoutFeature.Action.PaymentRequestDetails -> {
                presenter.onPaymentCreated(
                    paymentRequestId = action.paymentRequestId,
                    paymentRequestDetails = action.details
                )
            }
            is SubscriptionCheckoutFeature.Action.OpenUrl -> {
                activity?.openUrlInCustomTab(action.url, errorHandler)
            }
            is SubscriptionCheckoutFeature.Action.ShowPayLaterBanners -> {
                // The sheet is shown in the child fragment manager; its selections come back as
                // PayLaterInfoBottomSheetFeature actions handled by handlePayLaterAction.
                PayLaterInfoBottomSheetFeature.createBottomSheet(
                    PayLaterInfoBottomSheetFeature.Args(
                        showDismiss = true,
                        types = action.payLaterBannerTypes
                    )
                ).show(childFragmentManager, null)
            }
        }
    }

    override fun provideComponent(): Any {
        // Exposes this flow's component, the same kind of lookup createComponent performs on its
        // own parent.
        return componentHolder
    }

    public override fun onPaymentProgress(paymentRequestId: String, allowBackgroundPayment: Boolean) {
        // Progress replaces the current screen, so the progress screen can later be replaced by
        // success or failure without leaving a gap.
        router.replaceScreen(
            "screen_subscription_payment_progress",
            SubscriptionPaymentProgressFeature.Args(
                paymentRequestId = paymentRequestId,
                allowBackgroundPayment = allowBackgroundPayment
            )
        )
    }

    public override fun onSubscriptionStateChanged(state: SubscriptionSuccessFeature.SuccessState, subscriptionId: String) {
        // Presenter-driven success replaces the current screen, the same as the progress screen's
        // StateChanged action.
        openSuccessState(
            state = state,
            subscriptionId = subscriptionId,
            overrideFlowActions = true
        )
    }

    override fun closeScreen() {
        router.exit()
    }

    companion object {
        /**
         * Writes the args under the qualified class name that the args delegate reads; the Bundle
         * is sized for that one entry.
         */
        fun newInstance(args: WalletSubscriptionsFeature.Args): Fragment {
            val fragment: Fragment = WalletSubscriptionsFragment()
            val bundle = Bundle(1)
            bundle.putParcelable(WalletSubscriptionsFeature.Args::class.qualifiedName, args)
            fragment.arguments = bundle
            return fragment
        }
    }
}
