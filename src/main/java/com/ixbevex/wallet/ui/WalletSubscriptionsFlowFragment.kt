/*
 * Runs the wallet subscriptions flow. It picks the first screens from the launch arguments, builds
 * each child screen's fragment from a screen key and its data, and turns the actions that child
 * screens send into more navigation, presenter calls or flow-level actions sent through the
 * coordinator. The Dagger component lives in this fragment's ViewModelStore, so it survives
 * recreation, and it injects the fragment before anything else in onCreate. Checkout and
 * card-verification outcomes go to the presenter, and the view methods showPaymentProgress,
 * showPaymentFailed and showPaymentSuccess swap in the matching result screen. Each screen key
 * ties a navigation call to one branch of createFragment, and that branch expects one exact type
 * of data.
 */
package com.ixbevex.wallet.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.wallet.DaggerWalletSubscriptionsFeature_Component
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowPresenter
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowView
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature
import com.ixbevex.wallet.ui.subscriptions.paymentmethods.SubscriptionPaymentMethodsFeature
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Acts as both the container for the flow's child screens and the Moxy view for
 * WalletSubscriptionsFlowPresenter, so navigation can come from child actions or from presenter
 * callbacks.
 */
@Suppress("TooManyFunctions")
class WalletSubscriptionsFlowFragment : FlowFragment(), WalletSubscriptionsFlowView {

    companion object {

        /**
         * Screen keys are given to the router and matched again in createFragment, so a key and
         * the data passed with it must agree with the cast in that branch.
         */
        private const val SCREEN_SUBSCRIPTIONS_LIST = "screen_subscriptions_list"
        private const val SCREEN_MERCHANTS_LIST = "screen_merchants_list"
        private const val SCREEN_CHECKOUT = "screen_subscription_checkout"
        private const val SCREEN_GUEST = "screen_guest"
        private const val SCREEN_TABBY = "screen_tabby"
        private const val SCREEN_CONFIRM_PAYMENT = "screen_confirm_payment"
        private const val SCREEN_CARD_VERIFICATION = "screen_card_verification"
        private const val SCREEN_CONTACT_TABBY = "screen_contact_tabby"
        private const val SCREEN_SELECT_PAYMENT_METHOD = "screen_select_payment_method"
        private const val SCREEN_PAYMENT_PROGRESS = "screen_subscription_payment_progress"
        private const val SCREEN_PAYMENT_FAILED = "screen_subscription_payment_failed"
        private const val SCREEN_SUCCESS_STATE = "screen_subscription_success_state"

        /**
         * The arguments are stored under the qualified name of WalletSubscriptionsFeature.Args,
         * the same key the args getter reads. The cast to Parcelable throws ClassCastException if
         * a concrete Args subtype is not Parcelable.
         */
        fun create(args: WalletSubscriptionsFeature.Args): Fragment {
            val fragment = WalletSubscriptionsFlowFragment()
            fragment.arguments = Bundle(1).apply {
                putParcelable(WalletSubscriptionsFeature.Args::class.qualifiedName, args as Parcelable)
            }
            return fragment
        }
    }

    /**
     * Receives the actions that leave this flow: exit, URLs, FAQ, login, support and subscription
     * success.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<WalletSubscriptionsFeature.Action>

    /**
     * Wrapped in Lazy, so it is only resolved through get() when a card-verification or
     * confirm-payment action needs it.
     */
    @Inject
    lateinit var cardVerificationResultManager: Lazy<CardVerificationResultManager>

    /**
     * Bound to the view lifecycle in onCreateView, not to the fragment lifecycle.
     */
    @Inject
    lateinit var paymentStateManager: SubscriptionPaymentStatusManager

    /**
     * This fragment only emits into the relay, when a payment method is picked. PublishRelay keeps
     * no last value, so only subscribers present at the moment of accept receive the selection.
     */
    @Inject
    lateinit var subscriptionCheckoutPaymentDataRelay: PublishRelay<SubscriptionCheckoutPaymentData>

    // The component is stored in this fragment's ViewModelStore
    private val componentDelegate: WalletSubscriptionsFeature.Component by viewModels {
        // The factory ignores modelClass and always builds the component. The unchecked cast holds
        // only because viewModels asks for WalletSubscriptionsFeature.Component itself, so the
        // component is created once per ViewModelStore and reused after recreation.
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createComponent() as T
            }
        }
    }

    /**
     * Resolves the parent dependencies at the moment the ViewModel is first created, so the parent
     * or activity must already be attached by then.
     */
    private fun createComponent(): WalletSubscriptionsFeature.Component {
        return DaggerWalletSubscriptionsFeature_Component
            .factory()
            .create(parentComponent())
    }

    // Dependencies come from the parent fragment first, then from the activity
    private fun parentComponent(): WalletSubscriptionsFeature.Dependencies {
        // A parent fragment that is a ComponentOwner but whose component is not Dependencies does
        // not stop the search; the lookup goes on to the activity. If neither fits, the exception
        // names this class.
        return (parentFragment as? ComponentOwner)?.component as? WalletSubscriptionsFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? WalletSubscriptionsFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    }

    /**
     * Exposes the same ViewModel-held component through both the component property and
     * getComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return componentDelegate
    }

    /**
     * Built from the component, so the first access to the presenter also creates the component if
     * it does not exist yet.
     */
    private val presenter by moxyPresenter {
        componentDelegate.createPresenter()
    }

    /**
     * Read anew on every access, and the !! throws when no Args were stored under this key, which
     * is the case for any instance not built by create.
     */
    private val args: WalletSubscriptionsFeature.Args
        get() = requireArguments().getParcelable<WalletSubscriptionsFeature.Args>(
            WalletSubscriptionsFeature.Args::class.qualifiedName,
        )!!

    /**
     * No default start screen is given; showContent places the initial screens.
     */
    override fun getStartScreen(): String? = null

    /**
     * Injection runs before super.onCreate, so the injected fields are set before the base
     * fragment's own creation logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentDelegate.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attached each time a view is created, so a view recreated after back-stack return gets
        // its own attach.
        paymentStateManager.attachHost(viewLifecycleOwner)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showContent() {
        // Every branch first puts the subscriptions list at the base, so later
        // backTo(SCREEN_SUBSCRIPTIONS_LIST) calls from the success, failed and progress screens
        // have a target. Only the Subscriptions branch gets real list arguments; the others get
        // all-null ones from subscriptionsListArgs.
        when (val args = args) {
            is WalletSubscriptionsFeature.Args.Subscriptions -> {
                router.replaceScreen(SCREEN_SUBSCRIPTIONS_LIST, subscriptionsListArgs())
            }

            is WalletSubscriptionsFeature.Args.SubscribePaymentSuccess -> {
                router.replaceScreen(SCREEN_SUBSCRIPTIONS_LIST, subscriptionsListArgs())
                // isReplace is false here so the success screen is opened over the list with
                // navigateTo instead of replacing it.
                showPaymentSuccess(
                    state = SubscriptionSuccessFeature.SuccessState.SUBSCRIBE,
                    args.subscriptionId,
                    isReplace = false,
                )
            }

            is WalletSubscriptionsFeature.Args.UpgradePaymentSuccess -> {
                router.replaceScreen(SCREEN_SUBSCRIPTIONS_LIST, subscriptionsListArgs())
                showPaymentSuccess(
                    state = SubscriptionSuccessFeature.SuccessState.UPGRADE,
                    args.newSubscriptionId,
                    isReplace = false,
                )
            }

            is WalletSubscriptionsFeature.Args.PaymentFailed -> {
                router.replaceScreen(SCREEN_SUBSCRIPTIONS_LIST, subscriptionsListArgs())
                // The Pair of request id and nullable reason is the shape that createFragment
                // unpacks for SCREEN_PAYMENT_FAILED.
                router.navigateTo(SCREEN_PAYMENT_FAILED, args.paymentRequestId to args.failedReason)
            }

            is WalletSubscriptionsFeature.Args.Prolongate -> {
                router.replaceScreen(SCREEN_SUBSCRIPTIONS_LIST, subscriptionsListArgs())
                // Unlike in-flow prolongation, this one forwards the launch payment method and
                // isUseWallet as given, and it is the case that makes checkout Exit finish the
                // chain.
                router.navigateTo(
                    SCREEN_CHECKOUT,
                    SubscriptionCheckoutFeature.Args.Prolongate(
                        args.subscriptionId,
                        args.paymentMethod,
                        args.isUseWallet,
                    ),
                )
            }
        }
    }

    /**
     * Replaces the current screen, so a result screen takes the place of the progress or checkout
     * screen rather than stacking on it.
     */
    override fun showPaymentFailed(paymentRequestId: String, failedReason: SubscriptionPaymentFailedReason?) {
        router.replaceScreen(SCREEN_PAYMENT_FAILED, paymentRequestId to failedReason)
    }

    /**
     * Presenter callbacks always replace; only showContent and ShowSuccessState from the list use
     * the navigateTo variant.
     */
    override fun showPaymentSuccess(
        state: SubscriptionSuccessFeature.SuccessState,
        subscriptionId: String,
    ) {
        showPaymentSuccess(state, subscriptionId, isReplace = true)
    }

    private fun showPaymentSuccess(
        state: SubscriptionSuccessFeature.SuccessState,
        subscriptionId: String,
        isReplace: Boolean,
    ) {
        val args = SubscriptionSuccessFeature.Args(state, subscriptionId)
        if (isReplace) {
            router.replaceScreen(SCREEN_SUCCESS_STATE, args)
        } else {
            router.navigateTo(SCREEN_SUCCESS_STATE, args)
        }
    }

    /**
     * Replaces the current screen with the progress screen for this request id and checkout type.
     */
    override fun showPaymentProgress(
        paymentRequestId: String,
        checkoutType: SubscriptionCheckoutType,
    ) {
        router.replaceScreen(
            SCREEN_PAYMENT_PROGRESS,
            SubscriptionPaymentProgressFeature.Args(
                paymentRequestId = paymentRequestId,
                checkoutType = checkoutType,
            ),
        )
    }

    /**
     * Replaces the current screen with the guest-mode screen.
     */
    override fun showGuestMode() {
        router.replaceScreen(SCREEN_GUEST)
    }

    override fun showPreviousScreen() {
        router.exit()
    }

    /**
     * Each branch casts data to the type its key expects, so a wrong type throws
     * ClassCastException and an unknown key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_GUEST -> {
                // The cart button is turned off here, which is why executeGuestModeAction treats
                // OpenCart as an error.
                GuestModeFeature.createFragment(
                    uiParams = GuestModeFeature.UIParams(
                        title = getString(R.string.wallet_subscriptions),
                        description = getString(R.string.wallet_guest_mode_description),
                        showCartButton = false,
                    ),
                    source = GuestModeEntranceSource.SUBSCRIPTIONS,
                )
            }

            SCREEN_TABBY -> TabbyFeature.createFragment(source = TabbySource.SUBSCRIPTION_CHECKOUT)
            // For this key, data is a URL string, the one sent by Open3dsInApp.
            SCREEN_CONFIRM_PAYMENT -> ConfirmPaymentFeature.createFragment(data as String)
            SCREEN_CARD_VERIFICATION -> CardVerificationFeature.createFragment(data as CardVerificationFeature.Args)
            SCREEN_SUBSCRIPTIONS_LIST -> SubscriptionsFeature.createFragment(data as SubscriptionsFeature.Arguments)
            SCREEN_MERCHANTS_LIST -> SubscriptionMerchantsFeature.createFragment(data as SubscriptionMerchantsFeature.Arguments)
            // Building the checkout fragment also pushes the checkout into the presenter. This
            // happens each time the fragment is created, also when reached from the failed screen.
            // upgradeFromId is non-null only for Upgrade args.
            SCREEN_CHECKOUT -> {
                val args = data as SubscriptionCheckoutFeature.Args
                presenter.setSubscriptionCheckoutData(
                    type = args.checkoutType,
                    upgradeFromId = (args as? SubscriptionCheckoutFeature.Args.Upgrade)?.upgradeFromSubscriptionId,
                    targetId = args.subscriptionId,
                )
                SubscriptionCheckoutFeature.createFragment(args)
            }

            // For this key, data is the URL string from the failed screen's ContactTabby action.
            SCREEN_CONTACT_TABBY -> TabbyHelpFeature.createFragment(data as String)
            SCREEN_SELECT_PAYMENT_METHOD -> {
                SubscriptionPaymentMethodsFeature.createFragment(data as SubscriptionCheckoutSelectPaymentInfo)
            }

            SCREEN_PAYMENT_PROGRESS -> {
                SubscriptionPaymentProgressFeature.createFragment(data as SubscriptionPaymentProgressFeature.Args)
            }

            SCREEN_PAYMENT_FAILED -> {
                // The smart cast lets first and second be read. second may be null, matching the
                // nullable failedReason in every Pair built in this file.
                data as Pair<*, *>
                val paymentRequestId = data.run { first as String }
                val failedReason = data.run { second as SubscriptionPaymentFailedReason? }
                SubscriptionPaymentFailedFeature.createFragment(
                    SubscriptionPaymentFailedFeature.Args(paymentRequestId, failedReason),
                )
            }

            SCREEN_SUCCESS_STATE -> SubscriptionSuccessFeature.createFragment(data as SubscriptionSuccessFeature.Args)
            else -> null
        }
    }

    /**
     * Leaving the flow is reported upward as Exit, not handled locally.
     */
    override fun onExit() {
        coordinator.execute(WalletSubscriptionsFeature.Action.Exit())
    }

    /**
     * The when is a statement over the open FeatureAction type, so an action of any other feature
     * is silently ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is SubscriptionsFeature.Action -> executeSubscriptionsAction(action)
            is SubscriptionMerchantsFeature.Action -> executeSubscriptionMerchantsAction(action)
            is GuestModeFeature.Action -> executeGuestModeAction(action)
            is TabbyFeature.Action -> executeTabbyAction(action)
            is ConfirmPaymentFeature.Action -> executeConfirmPaymentFeatureAction(action)
            is CardVerificationFeature.Action -> executeCardVerificationFeatureAction(action)
            is SubscriptionCheckoutFeature.Action -> executeSubscriptionCheckoutAction(action)
            is SubscriptionPaymentMethodsFeature.Action -> executeSubscriptionPaymentMethodsFeatureAction(action)
            is TabbyHelpFeature.Action -> executeTabbyHelpFeatureAction(action)
            is SubscriptionPaymentProgressFeature.Action -> executeSubscriptionProgressAction(action)
            is SubscriptionPaymentFailedFeature.Action -> executePaymentFailedFeatureAction(action)
            is SubscriptionSuccessFeature.Action -> executePaymentSuccessFeatureAction(action)
        }
    }

    /**
     * Handles the failed screen's actions: contact Tabby, retry through checkout, or return to the
     * list.
     */
    private fun executePaymentFailedFeatureAction(action: SubscriptionPaymentFailedFeature.Action) {
        when (action) {
            is SubscriptionPaymentFailedFeature.Action.ContactTabby -> router.navigateTo(
                SCREEN_CONTACT_TABBY,
                action.url,
            )

            is SubscriptionPaymentFailedFeature.Action.OpenCheckout -> {
                // UPGRADE needs upgradeFromSubscriptionId and upgradeCost; the !! throws
                // NullPointerException if the failed action carries either as null. The new
                // checkout replaces the failed screen instead of stacking on it.
                val args = when (action.operationType) {
                    SubscriptionCheckoutType.UPGRADE -> SubscriptionCheckoutFeature.Args.Upgrade(
                        subscriptionId = action.subscriptionId,
                        upgradeFromSubscriptionId = action.upgradeFromSubscriptionId!!,
                        upgradeCost = action.upgradeCost!!,
                        currentSubscriptionNextPaymentDate = action.currentSubscriptionNextPaymentDate,
                    )

                    SubscriptionCheckoutType.SUBSCRIBE -> SubscriptionCheckoutFeature.Args.Subscribe(action.subscriptionId)
                    // A retried prolongation always sets isUseWallet to true and passes no payment
                    // method, unlike a Prolongate launch.
                    SubscriptionCheckoutType.PROLONGATE -> SubscriptionCheckoutFeature.Args.Prolongate(
                        subscriptionId = action.subscriptionId,
                        isUseWallet = true,
                    )
                }
                router.replaceScreen(SCREEN_CHECKOUT, args)
            }

            is SubscriptionPaymentFailedFeature.Action.OpenSubscriptions -> {
                // Goes back to the list placed at the base by showContent.
                router.backTo(SCREEN_SUBSCRIPTIONS_LIST)
            }
        }
    }

    private fun executePaymentSuccessFeatureAction(action: SubscriptionSuccessFeature.Action) {
        when (action) {
            is SubscriptionSuccessFeature.Action.OpenSubscriptions -> {
                router.backTo(SCREEN_SUBSCRIPTIONS_LIST)
            }
        }
    }

    /**
     * Progress outcomes replace the progress screen, so Back from a result screen does not return
     * to a finished progress screen.
     */
    private fun executeSubscriptionProgressAction(action: SubscriptionPaymentProgressFeature.Action) {
        when (action) {
            is SubscriptionPaymentProgressFeature.Action.OpenSubscriptions -> {
                router.backTo(SCREEN_SUBSCRIPTIONS_LIST)
            }

            is SubscriptionPaymentProgressFeature.Action.OpenFailedScreen -> {
                router.replaceScreen(SCREEN_PAYMENT_FAILED, action.paymentRequestId to action.failedReason)
            }

            is SubscriptionPaymentProgressFeature.Action.OpenSuccessScreen -> {
                showPaymentSuccess(action.state, action.subscriptionId)
            }
        }
    }

    /**
     * Maps list actions to checkout, merchant or success screens, or to flow-level actions through
     * the coordinator.
     */
    private fun executeSubscriptionsAction(action: SubscriptionsFeature.Action) {
        when (action) {
            is SubscriptionsFeature.Action.Exit -> presenter.onSubscriptionsExitAction()
            is SubscriptionsFeature.Action.Subscribe -> {
                val args = SubscriptionCheckoutFeature.Args.Subscribe(
                    subscriptionId = action.subscription.id,
                )
                router.navigateTo(SCREEN_CHECKOUT, args)
            }
            is SubscriptionsFeature.Action.OpenLink -> coordinator.execute(WalletSubscriptionsFeature.Action.OpenUrl(action.url))
            is SubscriptionsFeature.Action.OpenMerchants -> {
                val args = SubscriptionMerchantsFeature.Arguments(
                    action.subscriptionName,
                    action.totalMerchantsCount,
                    action.subscriptionId,
                )
                router.navigateTo(SCREEN_MERCHANTS_LIST, args)
            }

            is SubscriptionsFeature.Action.Upgrade -> {
                val args = SubscriptionCheckoutFeature.Args.Upgrade(
                    subscriptionId = action.subscriptionId,
                    upgradeFromSubscriptionId = action.upgradeFromSubscriptionId,
                    upgradeCost = action.upgradeCost,
                    currentSubscriptionNextPaymentDate = action.currentSubscriptionNextPaymentDate,
                )
                router.navigateTo(SCREEN_CHECKOUT, args)
            }
            is SubscriptionsFeature.Action.SubscriptionSuccess -> coordinator.execute(WalletSubscriptionsFeature.Action.SubscriptionSuccess())
            is SubscriptionsFeature.Action.Prolongate -> {
                // Prolongation started from the list always sets isUseWallet to true.
                val args = SubscriptionCheckoutFeature.Args.Prolongate(
                    subscriptionId = action.subscriptionId,
                    isUseWallet = true,
                )
                router.navigateTo(SCREEN_CHECKOUT, args)
            }
            is SubscriptionsFeature.Action.OpenFAQ -> coordinator.execute(WalletSubscriptionsFeature.Action.OpenFAQ(action.source))
            is SubscriptionsFeature.Action.ShowSuccessState -> showPaymentSuccess(action.state, action.subscriptionId, isReplace = false)
        }
    }

    /**
     * Checkout outcomes go to the presenter, which leads to the progress, failed or success
     * screens.
     */
    private fun executeSubscriptionCheckoutAction(action: SubscriptionCheckoutFeature.Action) {
        when (action) {
            is SubscriptionCheckoutFeature.Action.OpenCardVerification -> {
                val paymentRequestId = action.paymentRequestId
                // Status listening starts before the verification screen opens, and it stops on
                // OpenPaymentDone or Exit from that screen.
                presenter.startListeningToStatus(paymentRequestId)
                router.navigateTo(
                    SCREEN_CARD_VERIFICATION,
                    CardVerificationFeature.Args(
                        sourceId = action.paymentRequestId,
                        paymentGateway = action.paymentGateway,
                        card = action.card,
                        receipt = CardVerificationFeature.Args.Receipt.Subscription(
                            totalAmount = action.amount,
                            vatPercent = action.vatPercent,
                        ),
                        paymentParts = action.paymentParts,
                    ),
                )
            }

            is SubscriptionCheckoutFeature.Action.Exit -> {
                // For a flow launched straight into prolongation, leaving checkout ends the whole
                // chain instead of going back to the list beneath it.
                if (args is WalletSubscriptionsFeature.Args.Prolongate) {
                    router.finishChain()
                } else {
                    router.exit()
                }
            }

            is SubscriptionCheckoutFeature.Action.SelectPaymentMethod -> {
                router.navigateTo(SCREEN_SELECT_PAYMENT_METHOD, action.selectPaymentInfo)
            }

            is SubscriptionCheckoutFeature.Action.ShowPaymentProgress -> {
                // Only the request id is passed on; the presenter already holds the checkout type,
                // set when the checkout fragment was created.
                presenter.onOpenPaymentProgress(action.paymentRequestId)
            }

            is SubscriptionCheckoutFeature.Action.ShowPaymentFailed -> {
                presenter.onOpenPaymentFailed(
                    paymentRequestId = action.paymentRequestId,
                    failedReason = action.failedReason,
                )
            }

            is SubscriptionCheckoutFeature.Action.ShowSuccessState -> {
                presenter.onOpenPaymentSucceeded(
                    paymentRequestId = action.paymentRequestId,
                    checkoutType = action.checkoutType,
                    subscriptionId = action.subscriptionId,
                )
            }

            is SubscriptionCheckoutFeature.Action.OpenTabby -> {
                router.navigateTo(SCREEN_TABBY)
            }
        }
    }

    private fun executeSubscriptionPaymentMethodsFeatureAction(action: SubscriptionPaymentMethodsFeature.Action) {
        when (action) {
            is SubscriptionPaymentMethodsFeature.Action.Exit -> {
                // Closing without a choice returns to checkout and emits nothing.
                router.backTo(SCREEN_CHECKOUT)
            }

            is SubscriptionPaymentMethodsFeature.Action.SelectPaymentMethod -> {
                // The selection is emitted before backTo, so a subscriber that is already
                // listening sees it before checkout is shown again.
                subscriptionCheckoutPaymentDataRelay.accept(
                    SubscriptionCheckoutPaymentData(
                        paymentMethod = action.paymentMethod,
                        useWalletPayment = action.useWallet,
                    ),
                )
                router.backTo(SCREEN_CHECKOUT)
            }

            is SubscriptionPaymentMethodsFeature.Action.OpenCallSupport -> {
                coordinator.execute(WalletSubscriptionsFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is SubscriptionPaymentMethodsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(WalletSubscriptionsFeature.Action.OpenSupportConversation())
            }
        }
    }

    /**
     * Handles the Tabby screen's actions: Exit closes the screen.
     */
    private fun executeTabbyAction(action: TabbyFeature.Action) {
        when (action) {
            is TabbyFeature.Action.Exit -> router.exit()
            // Login from the Tabby screen is not handled in this flow
            is TabbyFeature.Action.OpenLogin -> {
            }
        }
    }

    /**
     * Card verification ends in one of two 3DS paths: in-app through the confirm-payment screen,
     * or in the browser through the result manager.
     */
    private fun executeCardVerificationFeatureAction(action: CardVerificationFeature.Action) {
        when (action) {
            is CardVerificationFeature.Action.Open3dsInApp -> router.navigateTo(
                SCREEN_CONFIRM_PAYMENT,
                action.url,
            )

            is CardVerificationFeature.Action.Open3dsInBrowser -> {
                // The result manager is subscribed with this fragment and context before the
                // browser opens, so a result after returning to the app has a receiver.
                cardVerificationResultManager.get().subscribeForInBrowserResult(this, requireContext())
                requireActivity().openUrl(action.url)
            }

            is CardVerificationFeature.Action.OpenPaymentDone -> {
                // The verification screen is closed and status listening is stopped before
                // progress opens. sourceId here is the paymentRequestId set as sourceId when
                // verification was opened.
                router.exit()
                presenter.stopListeningToStatus()
                presenter.onOpenPaymentProgress(action.sourceId)
            }

            is CardVerificationFeature.Action.Exit -> {
                presenter.stopListeningToStatus()
                router.exit()
            }

            is CardVerificationFeature.Action.OpenSupportConversation -> {
                coordinator.execute(WalletSubscriptionsFeature.Action.OpenSupportConversation())
            }

            is CardVerificationFeature.Action.OpenCallSupport -> {
                coordinator.execute(WalletSubscriptionsFeature.Action.OpenCallSupport(action.phoneNumber))
            }
        }
    }

    /**
     * Handles the in-app 3DS screen. Each branch closes it first, then Failed and Success report
     * the outcome to the card-verification result manager.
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
                cardVerificationResultManager.get().onInAppCardVerificationSucceeded(action.id)
            }
        }
    }

    /**
     * UserAuthorized is a no-op, and OpenCart throws IllegalStateException because the guest
     * screen is built with showCartButton = false.
     */
    private fun executeGuestModeAction(action: GuestModeFeature.Action) {
        when (action) {
            is GuestModeFeature.Action.Exit -> router.exit()
            is GuestModeFeature.Action.OpenLogin -> coordinator.execute(WalletSubscriptionsFeature.Action.OpenLogin())
            is GuestModeFeature.Action.UserAuthorized -> {
            }

            is GuestModeFeature.Action.OpenCart -> error("Cart should not be shown.")
        }
    }

    /**
     * The merchants screen only has Exit, which closes it.
     */
    private fun executeSubscriptionMerchantsAction(action: SubscriptionMerchantsFeature.Action) {
        when (action) {
            is SubscriptionMerchantsFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * The Tabby help screen only has Exit, which closes it.
     */
    private fun executeTabbyHelpFeatureAction(action: TabbyHelpFeature.Action) {
        when (action) {
            is TabbyHelpFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Example: Args.Subscriptions carrying subscriptionId, merchantId and subscriptionSource gives
     * list arguments with those three values, while any other Args subtype gives Arguments(null,
     * null, null).
     */
    private fun subscriptionsListArgs(): SubscriptionsFeature.Arguments {
        val args = args as? WalletSubscriptionsFeature.Args.Subscriptions

        return args?.let {
            SubscriptionsFeature.Arguments(
                subscriptionId = it.subscriptionId,
                merchantId = it.merchantId,
                subscriptionSource = it.subscriptionSource,
            )
        } ?: SubscriptionsFeature.Arguments(null, null, null)
    }
}
