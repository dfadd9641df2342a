/*
 * Hosts a wallet top-up navigation flow and turns the actions of its child screens into navigation
 * and state changes. It builds its DI component from dependencies that the parent fragment or the
 * activity supplies. onCommand sends each FeatureAction to a typed handler, which may call the
 * router, send a TopUpAction to the coordinator, start or release the presenter's top-up, or write
 * the shared payment-method stream. createFragment maps string screen keys plus their data to
 * child fragments, so the data passed to navigateTo or replaceScreen must match the cast that
 * createFragment applies for that key. navigateToInitialScreen picks the starting screens from the
 * fragment's Args.
 */
package wallet.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.events.SourceType
import app.card.openUrlInCustomTab
import app.checkout.model2.OrderType
import app.checkout.model2.PaymentMethod
import app.chat.state.ValueStream
import app.confirmation.PaymentConfirmationFlowFeature
import app.core.args.args
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.component
import app.di.components.FaqNavigator
import app.faq.FaqScreen
import app.injection5.PayLaterScreens
import app.presenter2.PayLaterInfoBottomSheetFeature
import app.resources.ResourceIds
import app.route.AppScreen
import app.topup.TopUpFeature
import app.topup.navigation.TopUpNavigator
import app.topup.navigation.TopUpNavigator.TopUpScreen
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import app.topup.paymentstatus.PaymentStatusScreen.PaymentStatusAction
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.faq.FaqSource
import ls.TopUpFlowHost
import moxy.ktx.moxyPresenter
import app.analytics3.AnalyticsTracker
import payment.checkout.state.OrderParams
import payment.checkout.state.PaymentOrderCheckoutInfo
import payment.checkout.state.WalletDisplayParams
import payment.checkout.state.WalletPayParams
import wallet.DaggerWalletTopUpFlowComponent
import com.ixbevex.wallet.WalletTopUpFeature
import subscriptions.flow.TopUpNavigation.TopUpAction
import java.math.BigDecimal
import java.util.Optional
import javax.inject.Inject

/**
 * Also implements TopUpFlowHost, whose onPaymentStatusArgs lets other code push payment status
 * arguments into this flow.
 */
class WalletTopUpFragment : NavContainerFragment(), TopUpFlowHost {

    companion object {
        /**
         * Stores the args in a one-entry Bundle under the qualified class name of
         * WalletTopUpFeature.Args.
         */
        fun newInstance(args: WalletTopUpFeature.Args) =
            WalletTopUpFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(WalletTopUpFeature.Args::class.qualifiedName, args)
                }
            }
    }

    private val args by args<WalletTopUpFeature.Args>()

    /**
     * Like the other lateinit fields, reading this before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    // Resolves the parent component from the parent fragment first, then from the activity
    private val viewModel by component<WalletTopUpFeature.TopUpScreenBase> {
        // Because every lookup is a safe cast, an owner whose component is of the wrong type falls
        // through to the next candidate; if neither matches, creation fails with an Exception.
        val dependencies = ((parentFragment as? ComponentOwner)?.provideComponent() as? WalletTopUpFeature.Dependencies)
            ?: ((activity as? ComponentOwner)?.provideComponent() as? WalletTopUpFeature.Dependencies)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerWalletTopUpFlowComponent.factory().create(dependencies)
    }

    /**
     * The presenter comes from the flow component, so the dependency lookup above must succeed
     * before the presenter can exist.
     */
    private val presenter by moxyPresenter {
        viewModel.providePresenter()
    }

    /**
     * Shared selected-payment-method stream. handleOptionalAction writes it, and so does
     * handlePaymentMethodResult; a null method is stored as an empty Optional.
     */
    @Inject
    lateinit var paymentMethodObservableValue: ValueStream<Optional<PaymentMethod>>

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * It is bound in onCreateView, observed in showConfirmation, and given request ids or payments
     * in showPaymentStatus and onPaymentStatusArgs.
     */
    @Inject
    lateinit var paymentStateManager: AnalyticsTracker

    /**
     * AmountConfirmation sends a Pair of totalAmount and details, which the
     * "screen_payment_method" branch of createFragment destructures as BigDecimal and
     * PaymentMethod?. Changing either side breaks that cast. Pending opens confirmation with no
     * request reference. Failed shows the status screen as not confirmed. PayLaterBanners shows a
     * bottom sheet in childFragmentManager with no tag.
     */
    private fun handlePaymentAction(action: TopUpScreen) {
        when (action) {
            is TopUpScreen.Initial -> router.exit()
            is TopUpScreen.Dismissed -> router.sendKeyedOnly<Any?>("screen_top_ups")
            is TopUpScreen.AmountConfirmation -> router.navigateTo("screen_payment_method", (action.totalAmount to action.details))
            is TopUpScreen.Pending -> showConfirmation(action.requestId, null)
            is TopUpScreen.Failed -> showPaymentStatus(action.requestId)
            is TopUpScreen.PayLaterBanners -> PayLaterInfoBottomSheetFeature.createBottomSheet(
                PayLaterInfoBottomSheetFeature.Args(
                    isInstalmentPaymentsAllowed = true,
                    bannerTypes = action.payLaterBannerTypes,
                )
            ).show(childFragmentManager, null)
        }
    }

    /**
     * TopUpIdRoute wraps the id in TopUpArgs, the type the checkout key accepts. EmptyRoute does
     * not navigate; it sends Cancel to the coordinator instead.
     */
    private fun handleTopUpAction(action: TopUpFeature.TopUpRoute) {
        when (action) {
            is TopUpFeature.TopUpRoute.DefaultRoute -> router.finishChain()
            is TopUpFeature.TopUpRoute.SourceRoute -> router.navigateTo("screen_faq", action.source)
            is TopUpFeature.TopUpRoute.TopUpIdRoute -> router.navigateTo(
                "screen_checkout",
                TopUpNavigator.TopUpArgs(action.topUpId)
            )
            is TopUpFeature.TopUpRoute.EmptyRoute -> coordinator.execute(TopUpAction.Cancel())
        }
    }

    /**
     * This is the single entry point for child-screen actions, and the first matching branch wins.
     * Any FeatureAction type that is not listed throws IllegalStateException, so a new action type
     * needs a branch here.
     */
    override fun onCommand(action: FeatureAction) {
        when (action) {
            is TopUpFeature.TopUpRoute -> handleTopUpAction(action)
            is TopUpScreen -> handlePaymentAction(action)
            is PaymentStatusAction -> handlePaymentStatusAction(action)
            is PaymentConfirmationFlowFeature.FaqAction -> handleConfirmationAction(action)
            is FaqScreen.FaqAction -> handleCartAction(action)
            is PayLaterScreens.State -> handleOptionalAction(action)
            is FaqNavigator.FaqTopicAction -> handleFaqAction(action)
            is PayLaterInfoBottomSheetFeature.Action -> handlePaymentMethodResult(action)
            else -> throw IllegalStateException("Action of type ${action::class} is not handled.")
        }
    }

    /**
     * OpenSupportConversation forwards its trigger to the coordinator as PaymentResultReceived; it
     * does not navigate.
     */
    private fun handleFaqAction(action: FaqNavigator.FaqTopicAction) {
        when (action) {
            is FaqNavigator.FaqTopicAction.Dismiss -> router.exit()
            is FaqNavigator.FaqTopicAction.OpenSupportConversation -> coordinator.execute(TopUpAction.PaymentResultReceived(action.trigger))
        }
    }

    /**
     * Empty is ignored. Payload exits without touching the payment-method stream.
     */
    private fun handleOptionalAction(action: PayLaterScreens.State) {
        when (action) {
            is PayLaterScreens.State.Empty -> {}
            is PayLaterScreens.State.Submitted -> {
                // The stream is written before router.exit(), so it already holds the new method
                // when the screen closes.
                paymentMethodObservableValue.value = Optional.ofNullable(action.method)

                router.exit()
            }

            is PayLaterScreens.State.Payload -> router.exit()
        }
    }

    /**
     * OpenCart throws IllegalStateException through error(). Subtypes not listed fall into the
     * empty else and are ignored.
     */
    private fun handleCartAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.Back -> router.exit()
            is FaqScreen.FaqAction.OpenCart -> error("Cart should not be shown.")
            is FaqScreen.FaqAction.Continue -> {
                coordinator.execute(TopUpAction.Confirm())
            }

            else -> {

            }
        }
    }

    /**
     * Each top-up started in showConfirmation is released here when the confirmation flow either
     * reports a source id or is dismissed. Any other subtype throws IllegalStateException.
     */
    private fun handleConfirmationAction(action: PaymentConfirmationFlowFeature.FaqAction) {
        when (action) {
            is PaymentConfirmationFlowFeature.FaqAction.SourceIdAction -> {
                // Exit, then release, then replace: the status screen replaces the screen left
                // after the confirmation closes, and isConfirmed is true here.
                router.exit()
                presenter.releaseTopUp()
                showPaymentStatus(action.sourceId, true)
            }

            is PaymentConfirmationFlowFeature.FaqAction.Dismiss -> {
                // The release comes before finishChain, so the presenter drops the top-up before
                // the flow is torn down.
                presenter.releaseTopUp()
                router.finishChain()
            }

            is PaymentConfirmationFlowFeature.FaqAction.PhoneNumberAction -> {
                coordinator.execute(TopUpAction.PhoneNumberEntered(action.phoneNumber))
            }

            is PaymentConfirmationFlowFeature.FaqAction.FaqTopicAction -> coordinator.execute(TopUpAction.PaymentResultReceived(action.topic))

            else -> error("It can't appear in this flow.")
        }
    }

    /**
     * ViewTopUp replaces the current screen with checkout rather than stacking it. OpenUrl uses
     * requireActivity, which throws if the fragment is not attached.
     */
    private fun handlePaymentStatusAction(action: PaymentStatusAction) {
        when (action) {
            is PaymentStatusAction.Dismiss -> router.finishChain()
            is PaymentStatusAction.ViewTopUp -> router.replaceScreen("screen_checkout", TopUpNavigator.TopUpArgs(action.topUpId))
            is PaymentStatusAction.Back -> router.sendKeyedOnly<Any?>("screen_top_ups")
            is PaymentStatusAction.OpenUrl -> requireActivity().openUrlInCustomTab(
                action.url,
                errorHandler
            )

            is PaymentStatusAction.RequestAction -> {
                // Unlike the Pending case in handlePaymentAction, this call passes a request
                // reference.
                showConfirmation(action.topUpRequestId, action.requestRef)
            }
        }
    }

    /**
     * This only updates the shared payment-method stream to the chosen method; the bottom sheet is
     * not dismissed here.
     */
    private fun handlePaymentMethodResult(action: PayLaterInfoBottomSheetFeature.Action) {
        when (action) {
            is PayLaterInfoBottomSheetFeature.Action.SelectTabbyPaymentMethod -> {
                paymentMethodObservableValue.value = Optional.of(PaymentMethod.Tabby)
            }

            is PayLaterInfoBottomSheetFeature.Action.SelectTamaraPaymentMethod -> {
                paymentMethodObservableValue.value = Optional.of(PaymentMethod.Tamara)
            }
        }
    }

    /**
     * Called from handlePaymentAction, handlePaymentStatusAction and navigateToInitialScreen. It
     * requires a created view, because viewLifecycleOwner throws IllegalStateException when there
     * is no view. Every top-up started here is later released in handleConfirmationAction.
     */
    fun showConfirmation(topUpRequestId: String, requestRef: String?) {
        presenter.startTopUp(topUpRequestId)
        paymentStateManager.observe(viewLifecycleOwner, topUpRequestId)
        router.navigateTo("screen_purchase_confirmation", PaymentConfirmationFlowFeature.Args.Confirmation(topUpRequestId, requestRef))
    }

    /**
     * isConfirmed defaults to false, which the Failed action relies on. handleConfirmationAction
     * passes true after a source id is received.
     */
    private fun showPaymentStatus(topUpRequestId: String, isConfirmed: Boolean = false) {
        paymentStateManager.track(topUpRequestId)
        router.replaceScreen("screen_payment_status", TopUpPaymentStatusFeature.Arguments.FlaggedArgs(topUpRequestId, isConfirmed))
    }

    /**
     * Tracks args.payments, then shows the status screen with the arguments exactly as received.
     */
    override fun onPaymentStatusArgs(args: TopUpPaymentStatusFeature.Arguments) {
        paymentStateManager.track(args.payments)

        router.replaceScreen("screen_payment_status", args)
    }

    /**
     * Returns null for unknown keys. Most branches use an unchecked as cast, so data of the wrong
     * type throws ClassCastException. "screen_checkout" accepts TopUpArgs or Initiated args and
     * fails on anything else. "screen_top_ups" tolerates any data, and passes a null id and source
     * unless it receives StatusChanged.
     */
    override fun createFragment(key: String?, data: Any?): Fragment? {
        return when (key) {
            "screen_guest" -> FaqScreen.createFragment(
                FaqScreen.UiParams(
                    title = getString(ResourceIds.pf),
                    faqName = getString(ResourceIds.S3),
                    hasBackButton = true,
                    false
                ), SourceType.WALLET
            )

            "screen_faq" -> FaqNavigator.createFragment(data as FaqSource)

            "screen_checkout" -> TopUpNavigator.createFragment(
                when (data) {
                    is TopUpNavigator.TopUpArgs -> data
                    is WalletTopUpFeature.Args.Initiated -> TopUpNavigator.TopUpArgs(data.topUpId)
                    else -> error("Unknown data type for $key")
                }
            )

            "screen_payment_method" -> (data as Pair<BigDecimal, PaymentMethod?>).let { (amount, method) ->
                val checkoutParams = WalletPayParams(
                    productTitle = getString(ResourceIds.ld),
                    walletDisplayParams = WalletDisplayParams.default(),
                    isRecursive = false,
                    selectedPaymentMethod = method,
                    orderParams = OrderParams.CheckoutOrderParams.DefaultCheckoutOrderParams(
                        checkoutInfo = PaymentOrderCheckoutInfo(
                            orderType = OrderType.WALLET_TOP_UP,
                            totalAmount = amount
                        )
                    ),
                    null
                )
                // The pay-later screen gets wallet-top-up order params built from the pair's
                // amount and method, with isRecursive set to false.
                PayLaterScreens.createFragment(
                    params = checkoutParams,
                    null,
                    prevScreenName = AppScreen.WALLET_TOP_UP_CHECKOUT_SCREEN,
                    null
                )
            }

            "screen_purchase_confirmation" -> PaymentConfirmationFlowFeature.createFragment(data as PaymentConfirmationFlowFeature.Args)

            "screen_top_ups" -> TopUpFeature.createFragment(
                (data as? WalletTopUpFeature.Args.StatusChanged)?.topUpId,
                source = (data as? WalletTopUpFeature.Args.StatusChanged)?.source,
            )

            "screen_payment_status" -> TopUpPaymentStatusFeature.createFragment(data as TopUpPaymentStatusFeature.Arguments)

            else -> null
        }
    }

    /**
     * Leaving the root screen is reported to the coordinator as Dismiss rather than handled by the
     * router.
     */
    override fun onRootScreenExit() {
        coordinator.execute(TopUpAction.Dismiss())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first read of viewModel here, so a missing dependency owner surfaces no
        // later than this call. screen is set before super.onCreate runs.
        viewModel.screen = this
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The tracker is bound to the view lifecycle on every view creation, before the superclass
        // builds the view.
        paymentStateManager.bind(viewLifecycleOwner)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * No initial key is given; navigateToInitialScreen chooses the starting screens from the args.
     */
    override val initialScreen: String? get() = null

    override fun onScreenStart() {
        // Clears the back stack to its root before sending the guest FAQ key.
        router.backTo(null)
        router.sendKeyedOnly<Any?>("screen_guest")
    }

    /**
     * For example, Balance args with requestId r, old balance 10, new balance 25 and difference 15
     * first send the top-ups key. They then navigate to a status screen built from
     * BalanceChangeArgs(r, 10, 25, 15). Pending uses taskId as the request reference.
     */
    override fun navigateToInitialScreen() {
        when (val args = args) {
            is WalletTopUpFeature.Args.Initiated -> {
                router.replaceScreen("screen_checkout", args)
            }

            is WalletTopUpFeature.Args.Pending -> showConfirmation(args.requestId, args.taskId)

            is WalletTopUpFeature.Args.StatusChanged -> router.replaceScreen("screen_top_ups", args)

            is WalletTopUpFeature.Args.Completed, is WalletTopUpFeature.Args.Balance -> {
                router.sendKeyedOnly<Any?>("screen_top_ups")

                // Both status kinds share this branch, so the type is checked again to build the
                // matching argument class, BalanceChangeArgs or ResultArgs.
                val resultArgs = when (args) {
                    is WalletTopUpFeature.Args.Balance -> TopUpPaymentStatusFeature.Arguments.BalanceChangeArgs(
                        args.requestId, args.oldBalance, args.newBalance, args.balanceDifference
                    )

                    is WalletTopUpFeature.Args.Completed -> TopUpPaymentStatusFeature.Arguments.ResultArgs(args.requestId, args.reason)
                    else -> error("Unexpected args: $args")
                }

                router.navigateTo("screen_payment_status", resultArgs)
            }
        }
    }

    /**
     * provide() returns this same viewModel object.
     */
    override val ciceroneHost get() = viewModel

    override fun provide(): Any = ciceroneHost
}
