/*
 * Runs the wallet top-up flow as a container fragment: it builds its Dagger component, shows
 * either a guest screen or a first screen chosen from its launch arguments, and turns router
 * screen keys into child fragments. Child screens report back through executeFeatureAction, which
 * sends each action type to a handler that moves the router between the top-up list, checkout,
 * payment method choice, card verification, 3ds confirmation, Tabby and payment status screens, or
 * passes it to the coordinator to leave the flow. Data moves between screens as the router's data
 * argument, so each navigateTo or replaceScreen call must pass the type that createFragment
 * expects for that key. A chosen payment method goes back to checkout through a shared observable
 * value, and the payment state manager is given the request id each time a status screen opens.
 */
package com.ixbevex.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.route.AppScreen
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymentmethods.entity.PaymentOrderCheckoutInfo
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.wallet.DaggerWalletTopUpFeature_Component
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.WalletTopUpFlowPresenter
import com.ixbevex.wallet.presentation.WalletTopUpFlowView
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager
import com.ixbevex.wallet.ui.topup.TopUpFeature
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import dagger.Lazy
import java.math.BigDecimal
import java.util.Optional
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Implements WalletTopUpFlowView, so the presenter drives the first screen through showMainFlow or
 * showGuestMode and can open a status screen directly through showPaymentStatus.
 */
class WalletTopUpFlowFragment : FlowFragment(), WalletTopUpFlowView {
    /**
     * Each key is used both in router calls and in the matching branch of createFragment, so a key
     * changed in one place must change in the other.
     */
    companion object {
        private const val SCREEN_GUEST = "screen_guest"
        private const val SCREEN_TOP_UPS = "screen_top_ups"
        private const val SCREEN_CHECKOUT = "screen_checkout"
        private const val SCREEN_PAYMENT_METHOD = "screen_payment_method"
        private const val SCREEN_PAYMENT_STATUS = "screen_payment_status"
        private const val SCREEN_CARD_VERIFICATION = "screen_card_verification"
        private const val TABBY_SCREEN = "tabby_screen"
        private const val SCREEN_CONFIRM_PAYMENT = "screen_confirm_payment"
        private const val SCREEN_CONTACT_TABBY = "screen_contact_tabby"

        /**
         * Prefer this over the bare constructor, because the args getter fails with a null
         * assertion when the arguments bundle has no entry.
         */
        fun create(args: WalletTopUpFeature.Args): WalletTopUpFlowFragment {
            return WalletTopUpFlowFragment().apply {
                // The bundle key is the qualified class name, which is the same key the args
                // getter reads back.
                arguments = bundleOf(WalletTopUpFeature.Args::class.qualifiedName!! to args)
            }
        }
    }

    /**
     * Receives the actions that leave this flow: exit, main screen, login and the two support
     * actions.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<WalletTopUpFeature.Action>

    @Inject
    lateinit var paymentStateManager: PaymentStateManager<TopUpPaymentState>

    /**
     * Wrapped in Lazy, so the manager is only resolved on the first get(), which happens only in
     * the 3ds branches.
     */
    @Inject
    lateinit var cardVerificationResultManager: Lazy<CardVerificationResultManager>

    /**
     * Written when a payment method is picked. Checkout, which stays on the stack under the
     * picker, is the likely reader.
     */
    @Inject
    lateinit var paymentMethodObservableValue: ObservableValue<Optional<PaymentMethod>>

    // Dependencies come from the parent fragment or, failing that, from the hosting activity.
    private val componentCreator = {
        DaggerWalletTopUpFeature_Component.factory()
            .create(
                (parentFragment as? ComponentOwner)
                    ?.component as? WalletTopUpFeature.Dependencies
                    ?: (activity as? ComponentOwner)
                        ?.component as? WalletTopUpFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
            )
    }
    /**
     * The component is kept as a ViewModel in this fragment's store, so it survives configuration
     * changes. The factory ignores modelClass and always builds the Dagger component.
     */
    private val componentLazy = viewModels<WalletTopUpFeature.Component> {
        object : ViewModelProvider.Factory {
            /**
             * The cast holds only because WalletTopUpFeature.Component is the one class ever
             * requested from this factory.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentCreator() as VM
        }
    }
    /**
     * The first read builds the component, so it needs the fragment to be attached with a parent
     * or activity that provides the dependencies.
     */
    private val injectedComponent get() = componentLazy.value

    /**
     * Moxy keeps the presenter under this key. The lambda asks the component for a presenter only
     * when Moxy has none stored for this view.
     */
    private val presenter: WalletTopUpFlowPresenter by moxyPresenter(
        (WalletTopUpFlowPresenter::class.java.name + ".presenter"),
        { injectedComponent.presenter },
    )

    /**
     * Read again from the arguments bundle on every access. showMainFlow switches on its subclass
     * to pick the first screens.
     */
    private val args: WalletTopUpFeature.Args
        get() = requireArguments().getParcelable(WalletTopUpFeature.Args::class.qualifiedName)!!

    /**
     * Injection runs before super.onCreate, so the lateinit fields are already set for anything
     * the superclass's onCreate triggers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectedComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs for every new view, so the state manager always follows the current view lifecycle
        // rather than one that is already destroyed.
        paymentStateManager.attachHost(viewLifecycleOwner)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The property and getComponent return the same component instance, so callers get the same
     * object whichever one they read.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = injectedComponent
    /**
     * There is no fixed start screen. The first screen appears only when the presenter calls
     * showMainFlow or showGuestMode.
     */
    override fun getStartScreen(): String? = null

    /**
     * Returns null for an unknown key. Most branches cast data with as, so passing the wrong type
     * for a key throws instead of falling back.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_TOP_UPS -> {
                // The soft cast lets replaceScreen(SCREEN_TOP_UPS) with no data work. categoryId
                // and source are then null.
                val args = data as? WalletTopUpFeature.Args.TopUps
                TopUpFeature.createFragment(args?.categoryId, args?.source)
            }
            SCREEN_CHECKOUT -> {
                // Accepts the launch args from showMainFlow and the feature args built when the
                // list or the status screen opens checkout. Anything else throws.
                val args: TopUpCheckoutFeature.Args = when (data) {
                    is WalletTopUpFeature.Args.Checkout -> TopUpCheckoutFeature.Args(data.topUpId)
                    is TopUpCheckoutFeature.Args -> data
                    else -> error("Unknown data type for $screenKey")
                }

                TopUpCheckoutFeature.createFragment(args)
            }
            SCREEN_PAYMENT_STATUS -> {
                // Accepts four shapes. Success or Fail launch args come from showMainFlow, ready
                // Arguments come from the view's showPaymentStatus, and a bare request id String
                // comes from the private showPaymentStatus, which becomes InProgress.
                val arguments = when (data) {
                    is WalletTopUpFeature.Args.PaymentResultSuccess -> TopUpPaymentStatusFeature.Arguments.Success(
                        topUpRequestId = data.topUpRequestId,
                        oldWalletBalance = data.oldWalletBalance,
                        newWalletBalance = data.newWalletBalance,
                        walletBalanceDifference = data.walletBalanceDifference,
                    )

                    is WalletTopUpFeature.Args.PaymentResultFail -> TopUpPaymentStatusFeature.Arguments.Fail(
                        topUpRequestId = data.topUpRequestId,
                        failedReason = data.failedReason,
                    )

                    is TopUpPaymentStatusFeature.Arguments -> data
                    is String -> TopUpPaymentStatusFeature.Arguments.InProgress(topUpRequestId = data)
                    else -> error("Unknown data type for $screenKey")
                }
                TopUpPaymentStatusFeature.createFragment(args = arguments)
            }
            SCREEN_GUEST -> {
                // The guest screen reuses the wallet tab title and a wallet-specific description.
                val title = getString(CoreUiR.string.tabbar_wallet)
                val description = getString(CoreUiR.string.wallet_guest_mode_description)
                GuestModeFeature.createFragment(
                    uiParams = GuestModeFeature.UIParams(title, description, true, false),
                    source = GuestModeEntranceSource.WALLET,
                )
            }
            SCREEN_CARD_VERIFICATION -> {
                // Data is always the Args built in the OpenCardVerification handler.
                CardVerificationFeature.createFragment(data as CardVerificationFeature.Args)
            }
            SCREEN_PAYMENT_METHOD -> {
                // Only Pair itself is checked at run time. Its element types rely on the
                // navigateTo call in the checkout handler passing the total and the current
                // method.
                @Suppress("UNCHECKED_CAST")
                data as Pair<BigDecimal, PaymentMethod?>
                val totalAmount = data.first
                val paymentMethod = data.second
                val title = getString(CoreUiR.string.payment_methods_section_methods)
                // The picker hides the wallet and the top-up button, since paying for a wallet
                // top-up is the purpose of this flow. The matching OpenTopUp action is ignored
                // below.
                val displayParams = WalletDisplayParams.hidden()
                // earlierSelectedPayment lets the picker open with the checkout's current method,
                // which may be null.
                val params = SelectPaymentParams(
                    title = title,
                    walletDisplayParams = displayParams,
                    isShowTopUpButton = false,
                    earlierSelectedPayment = paymentMethod,
                    orderParams =
                    PaymentOrderParams.Checkout.NoCash(
                        PaymentOrderCheckoutInfo(CheckoutType.WALLET_TOP_UP, totalPayment = totalAmount),
                    ),
                    reservedBalance = null,
                )
                PaymentMethodsFeature.createFragment(
                    params,
                    null,
                    AppScreen.WALLET_TOP_UP_CHECKOUT,
                    null,
                )
            }
            TABBY_SCREEN -> {
                // Data is always a TabbySource: TOP_UP_CHECKOUT from checkout or
                // PAYMENT_METHOD_SELECTION from the picker.
                TabbyFeature.createFragment(source = data as TabbySource)
            }
            SCREEN_CONFIRM_PAYMENT -> {
                // Data is the url passed with Open3dsInApp.
                ConfirmPaymentFeature.createFragment(data as String)
            }

            SCREEN_CONTACT_TABBY -> {
                // Data is the url from the status screen's ContactTabby action.
                TabbyHelpFeature.createFragment(data as String)
            }

            else -> null
        }
    }

    /**
     * Leaving the flow is handed to the coordinator, not done through the router.
     */
    override fun onExit() {
        coordinator.execute(WalletTopUpFeature.Action.Exit())
    }

    /**
     * Child fragments deliver every action here. An action type without a branch throws rather
     * than being silently dropped.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is TopUpFeature.Action -> executeTopUpFeatureAction(action)
            is TopUpCheckoutFeature.Action -> executeTopUpCheckoutFeatureAction(action)
            is TopUpPaymentStatusFeature.Action -> executeTopUpPaymentStatusFeatureAction(action)
            is CardVerificationFeature.Action -> executeCardVerificationFeatureAction(action)
            is ConfirmPaymentFeature.Action -> executeConfirmPaymentFeatureAction(action)
            is GuestModeFeature.Action -> executeGuestModeFeatureAction(action)
            is PaymentMethodsFeature.Action -> executePaymentMethodsFeature(action)
            is TabbyFeature.Action -> executeTabbyAction(action)
            is TabbyHelpFeature.Action -> executeTabbyHelpFeatureAction(action)
            else -> error("Action of type ${action::class} is not handled.")
        }
    }

    private fun executeTopUpFeatureAction(action: TopUpFeature.Action) {
        when (action) {
            is TopUpFeature.Action.OpenCheckout -> {
                // Pushes checkout on top of the list, so exiting checkout returns to the list.
                router.navigateTo(SCREEN_CHECKOUT, TopUpCheckoutFeature.Args(action.topUpId))
            }

            is TopUpFeature.Action.Exit -> router.finishChain()
            is TopUpFeature.Action.OpenMainScreen -> {
                // Going to the main screen is outside this flow, so the coordinator handles it.
                coordinator.execute(WalletTopUpFeature.Action.OpenMainScreen())
            }
        }
    }

    private fun executeTopUpCheckoutFeatureAction(action: TopUpCheckoutFeature.Action) {
        when (action) {
            is TopUpCheckoutFeature.Action.Exit -> router.exit()
            is TopUpCheckoutFeature.Action.OpenTopUps -> router.replaceScreen(SCREEN_TOP_UPS)
            is TopUpCheckoutFeature.Action.SelectPaymentMethod -> {
                // The total and current method travel as a Pair, which createFragment unpacks in
                // the same order.
                router.navigateTo(
                    SCREEN_PAYMENT_METHOD,
                    Pair(action.totalAmount, action.currentPaymentMethod),
                )
            }

            is TopUpCheckoutFeature.Action.OpenCardVerification -> {
                // The top-up request id is used both as the verification sourceId and as the id
                // the presenter listens on.
                val transactionId = action.topUpRequestId
                // Listening starts before the verification screen opens. It stops when
                // verification ends through OpenPaymentDone or Exit.
                presenter.startListeningToStatus(topUpRequestId = transactionId)
                router.navigateTo(
                    SCREEN_CARD_VERIFICATION,
                    CardVerificationFeature.Args(
                        sourceId = transactionId,
                        paymentGateway = action.paymentGateway,
                        card = action.card,
                        receipt = CardVerificationFeature.Args.Receipt.TopUp(
                            totalAmount = action.totalAmount,
                            originalCost = action.originalCost,
                            discount = action.discount,
                            discountedCost = action.discountedCost,
                        ),
                        paymentParts = listOf(action.paymentPart),
                    ),
                )
            }

            is TopUpCheckoutFeature.Action.OpenPaymentStatus -> {
                // Uses the private overload, which also starts notification interception for this
                // request id.
                showPaymentStatus(topUpPaymentRequestId = action.topUpRequestId)
            }

            is TopUpCheckoutFeature.Action.OpenTabby -> router.navigateTo(TABBY_SCREEN, TabbySource.TOP_UP_CHECKOUT)
        }
    }

    private fun executePaymentMethodsFeature(action: PaymentMethodsFeature.Action) {
        when (action) {
            is PaymentMethodsFeature.Action.Exit -> router.exit()
            is PaymentMethodsFeature.Action.SelectPaymentMethod -> {
                // A null selection becomes an empty Optional, so listeners always get a non-null
                // value.
                val pm = Optional.ofNullable(action.paymentMethod)
                paymentMethodObservableValue.set(pm)
                // Exits only after the value is set, so the screen underneath already has the new
                // method when it shows again.
                router.exit()
            }

            is PaymentMethodsFeature.Action.OpenTopUp -> {}
            is PaymentMethodsFeature.Action.OpenTabby -> {
                // The Tabby screen opens on top of the picker, so exiting Tabby returns to the
                // picker.
                router.navigateTo(TABBY_SCREEN, TabbySource.PAYMENT_METHOD_SELECTION)
            }
        }
    }

    private fun executeTabbyHelpFeatureAction(action: TabbyHelpFeature.Action) {
        when (action) {
            is TabbyHelpFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun showPaymentStatus(topUpPaymentRequestId: String) {
        // Notifications for this request are intercepted once the host is resumed. The status
        // screen then shows the same id, for example "r1" becomes InProgress("r1").
        paymentStateManager.startInterceptingNotificationsWhenHostIsResumed(topUpPaymentRequestId)

        // replaceScreen means backing out of the status screen does not return to the screen it
        // replaced.
        router.replaceScreen(SCREEN_PAYMENT_STATUS, topUpPaymentRequestId)
    }

    override fun showGuestMode() {
        // The chain is unwound first, so the guest screen does not sit on top of screens opened
        // earlier in this flow.
        router.backTo(null)
        router.replaceScreen(SCREEN_GUEST)
    }

    override fun showMainFlow() {
        // The launch args decide the opening stack: TopUps shows the list with its filters,
        // Checkout opens checkout directly, and a payment result builds two screens.
        when (args) {
            is WalletTopUpFeature.Args.TopUps -> {
                router.replaceScreen(SCREEN_TOP_UPS, args)
            }

            is WalletTopUpFeature.Args.PaymentResultFail, is WalletTopUpFeature.Args.PaymentResultSuccess -> {
                // The list goes in first and the status screen is pushed over it, so leaving the
                // status screen lands on the list.
                router.replaceScreen(SCREEN_TOP_UPS)
                router.navigateTo(SCREEN_PAYMENT_STATUS, args)
            }

            is WalletTopUpFeature.Args.Checkout -> {
                router.replaceScreen(SCREEN_CHECKOUT, args)
            }
        }
    }

    override fun showPaymentStatus(args: TopUpPaymentStatusFeature.Arguments) {
        // Same interception as the private overload, but the arguments already carry their
        // outcome.
        paymentStateManager.startInterceptingNotificationsWhenHostIsResumed(args.topUpRequestId)

        router.replaceScreen(SCREEN_PAYMENT_STATUS, args)
    }

    private fun executeTopUpPaymentStatusFeatureAction(action: TopUpPaymentStatusFeature.Action) {
        when (action) {
            is TopUpPaymentStatusFeature.Action.OpenCheckout -> {
                // Retrying from the status screen replaces it with checkout for the same top-up
                // id.
                router.replaceScreen(SCREEN_CHECKOUT, TopUpCheckoutFeature.Args(action.topUpId))
            }

            is TopUpPaymentStatusFeature.Action.OpenTopUpsList -> router.replaceScreen(SCREEN_TOP_UPS)

            is TopUpPaymentStatusFeature.Action.Exit -> router.finishChain()
            is TopUpPaymentStatusFeature.Action.ContactTabby -> {
                // The contact screen is pushed, so its Exit returns to the status screen.
                router.navigateTo(SCREEN_CONTACT_TABBY, action.url)
            }
        }
    }

    private fun executeCardVerificationFeatureAction(action: CardVerificationFeature.Action) {
        when (action) {
            is CardVerificationFeature.Action.Open3dsInApp -> {
                // The in-app confirm screen reports Success or Failed through
                // executeConfirmPaymentFeatureAction, which forwards the result to the
                // verification result manager.
                router.navigateTo(SCREEN_CONFIRM_PAYMENT, action.url)
            }

            is CardVerificationFeature.Action.Open3dsInBrowser -> {
                // The subscription is made before the browser opens, so the result is caught when
                // the user comes back to the app.
                cardVerificationResultManager.get().subscribeForInBrowserResult(this, requireContext())
                requireActivity().openUrl(action.url)
            }

            is CardVerificationFeature.Action.OpenPaymentDone -> {
                // Exit removes the verification screen first, so the status screen replaces the
                // screen beneath it. Listening stops because the status screen now tracks the
                // payment.
                router.exit()
                presenter.stopListeningToStatus()
                showPaymentStatus(action.sourceId)
            }

            is CardVerificationFeature.Action.Exit -> {
                // Stops listening on this path too, matching the start in the checkout handler.
                presenter.stopListeningToStatus()
                router.exit()
            }

            is CardVerificationFeature.Action.OpenSupportConversation -> coordinator.execute(
                WalletTopUpFeature.Action.OpenSupportConversation(),
            )
            is CardVerificationFeature.Action.OpenCallSupport -> coordinator.execute(
                WalletTopUpFeature.Action.OpenCallSupport(action.phoneNumber),
            )
        }
    }

    /**
     * Each branch closes the confirm screen before reporting, so the verification screen is
     * showing again when the manager receives the outcome.
     */
    private fun executeConfirmPaymentFeatureAction(action: ConfirmPaymentFeature.Action) {
        when (action) {
            is ConfirmPaymentFeature.Action.Exit -> router.exit()
            is ConfirmPaymentFeature.Action.Failed -> {
                router.exit()
                cardVerificationResultManager.get().onInAppCardVerificationFailed()
            }

            is ConfirmPaymentFeature.Action.Success -> {
                router.exit()
                // action.id is passed to the manager with the success.
                cardVerificationResultManager.get().onInAppCardVerificationSucceeded(action.id)
            }
        }
    }

    private fun executeGuestModeFeatureAction(action: GuestModeFeature.Action) {
        when (action) {
            is GuestModeFeature.Action.Exit -> router.exit()
            is GuestModeFeature.Action.OpenCart -> error("Cart should not be shown.")
            is GuestModeFeature.Action.OpenLogin -> coordinator.execute(WalletTopUpFeature.Action.OpenLogin())
            is GuestModeFeature.Action.UserAuthorized -> {}
        }
    }

    private fun executeTabbyAction(action: TabbyFeature.Action) {
        when (action) {
            is TabbyFeature.Action.Exit -> router.exit()
            is TabbyFeature.Action.OpenLogin -> {}
        }
    }
}
