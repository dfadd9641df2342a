/*
 * Runs a screen flow driven by the DeeplinkData passed in its launch arguments. On first creation
 * it turns that data into a child screen, either directly through ActionMapper or by way of the
 * deeplink process screen. Child screens are built by key in createFragment and report back
 * through onCommand, which sends each command to a handler for that feature. Each handler stays
 * inside this flow through router, goes back into link processing, or passes the action to the
 * FeatureCoordinator for the host. The Dagger component is kept behind a ViewModel, and it must
 * inject this fragment before any injected field is read.
 */
package com.ixbevex.deeplink.ui

import app.analytics.events.ChargeRequest
import analytics.trackEvent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arguments.args
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.coreentity.entity.app.DeeplinkData
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.deeplink.DaggerDeeplinkFeature_Component
import com.ixbevex.deeplink.DeeplinkFeature
import com.ixbevex.deeplink.presentation.DeeplinkPresenter
import com.ixbevex.deeplink.ui.process.DeeplinkProcessFeature
import com.ixbevex.dporders.TeldaNorNotificationFeature
import com.ixbevex.navigationflow.NavigationFlowFeature
import com.ixbevex.ordercancelled.OrderCancelledFeature
import com.ixbevex.payment.confirmation.PaymentConfirmationFlowFeature
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature
import ru.terrakok.cicerone.commands.Command
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.device.BaseComponent
import events.SubscriptionPaymentFailedNotificationTapped
import com.ixbevex.coreui.ui.FlowFragment
import ru.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject
import app.deeplink3.ActionMapper
import mapping.ScreenAction
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import orders.OrderStatus
import orders.OrderType
import orders.OrdersFilter
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.flow.Delivery
import app.flow.FlowResult
import screens.AnalyticsScreen
import app.route.ScreenRoute
import screentracking.analyticsScreenOf
import app.autosave.SupportScope
import app.autosave.SupportTopic
import tracking.EventSource
import app.navigation7.FeatureRoutes

class DeeplinkFragment : FlowFragment(), MvpView {

    /**
     * The viewModels delegate creates the component lazily on first access and keeps it in this
     * fragment's ViewModelStore, so the same component survives configuration changes instead of
     * being rebuilt.
     */
    private val viewModel: DeeplinkFeature.Component by viewModels {
        viewModelFactoryOf { createViewModel(this) }
    }

    private val args: DeeplinkFeature.Args by args<DeeplinkFeature.Args>()

    companion object {

        // The args are stored as a Parcelable under the key "args" in the fragment arguments, so
        // they are restored with the fragment after process death.
        fun newInstance(args: DeeplinkFeature.Args) = DeeplinkFragment().apply {
            arguments = Bundle().apply { putParcelable("args", args) }
        }

        // Looks up the parent component on the parent fragment first, then on the activity.
        private fun createViewModel(fragment: DeeplinkFragment): DeeplinkFeature.Component {
            val componentsBuilder = DaggerDeeplinkFeature_Component.factory()
            // When neither the parent fragment nor the activity is a ComponentProvider returning a
            // DeeplinkFeature.ParentComponent, this throws a plain Exception naming the fragment
            // class, so the fragment cannot be created without one.
            val parentScope = (fragment.parentFragment as? ComponentProvider)
                ?.provide() as? DeeplinkFeature.ParentComponent
                ?: (fragment.activity as? ComponentProvider)
                    ?.provide() as? DeeplinkFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + fragment.javaClass.name)

            return componentsBuilder.create(parentScope)
        }
    }

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var navigationMapper: ActionMapper

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @InjectPresenter
    lateinit var presenter: DeeplinkPresenter

    @ProvidePresenter
    fun providePresenter(): DeeplinkPresenter = viewModel.providePresenter()

    /**
     * Returns the feature component as this fragment's BaseComponent.
     */
    override fun provide(): BaseComponent = viewModel

    override fun resultKey(): String? = null

    private fun processDeeplink(
        uri: Uri,
        isInternal: Boolean,
        chargeSource: ChargeRequest.ChargeSource?
    ) {
        // Uses replaceScreen rather than a push, so the processing screen takes the place of the
        // current child screen instead of stacking on top of it; the key is resolved by
        // createFragment.
        val args = DeeplinkProcessFeature.Args(uri, isInternal, chargeSource)
        router.replaceScreen("deeplink_process_screen", args)
    }

    /**
     * Each key has its own Args type. For most keys the data is cast unchecked, so wrong data
     * throws ClassCastException, and an unknown key throws IllegalStateException through error.
     */
    override fun createFragment(key: String?, data: Any?): Fragment = when (key) {
        "purchase_confirmation_screen" ->
            PaymentConfirmationFlowFeature.createFragment(data as PaymentConfirmationFlowFeature.Args)
        "main_screen" ->
            NavigationFlowFeature.createFragment(data as NavigationFlowFeature.Args)
        "top_up_payment_confirmation_screen" ->
            WalletTopUpFeature.createFragment(data as WalletTopUpFeature.Args)
        "order_cancelled_screen" ->
            OrderCancelledFeature.createFragment(data as OrderCancelledFeature.Args)
        "payment_failed_screen" ->
            PaymentFailedFeature.createFragment(data as PaymentFailedFeature.Args)
        "deeplink_process_screen" ->
            DeeplinkProcessFeature.createFragment(data as DeeplinkProcessFeature.Args)
        "digital_order_finished_screen" ->
            TeldaNorNotificationFeature.createFragment(data as TeldaNorNotificationFeature.Args)
        "subscription_payment_confirmation_screen" ->
            WalletSubscriptionsFeature.createFragment(data as WalletSubscriptionsFeature.Args)
        "catalog_screen" -> {
            // The explicit type check turns wrong data into IllegalStateException and smart-casts
            // data for the call below.
            if (data !is CatalogFeature.Args) {
                error("Unexpected data $data.")
            }
            CatalogFeature.createFragment(data)
        }
        else -> error("Unexpected key: $key.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that navigatorHolder, navigationMapper and coordinator are set
        // before this method, including processLaunchArgs, reads them.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
        val deeplinkData = args.deeplinkData
        val notificationData = args.notificationTrackingData
        val uri = (deeplinkData as? DeeplinkData.Deeplink)?.uri?.toString()
        // A non-null savedInstanceState means the fragment is being recreated, so tracking happens
        // only on first creation and a rotation does not count the tap twice.
        if (savedInstanceState == null) {
            presenter.trackNotificationTap(notificationData, uri)
        }
        // For example, OpenSubscription with isPaymentFailedNotification false is not counted,
        // while OpenSubscriptionPaymentFailed always is.
        val isSubscriptionPaymentFailure =
            deeplinkData is DeeplinkData.OpenDestination.OpenSubscriptionPaymentFailed ||
                (deeplinkData is DeeplinkData.OpenDestination.OpenSubscription &&
                    deeplinkData.isPaymentFailedNotification)
        if (isSubscriptionPaymentFailure && savedInstanceState == null) {
            trackEvent(SubscriptionPaymentFailedNotificationTapped)
        }
        // After recreation the child fragment manager restores the previous child screens, so the
        // launch args are processed only when no child exists yet. Otherwise the restored screen
        // would be replaced again.
        if (childFragmentManager.fragments.isEmpty()) {
            processLaunchArgs()
        }
    }

    override fun onRootScreenExit() {
        // When the flow's root screen exits, the whole deeplink feature is closed through the
        // coordinator instead of simply leaving an empty container.
        coordinator.execute(DeeplinkFeature.Action.Close())
    }

    /**
     * ActionEvent goes to the host, and ScreenEvent swaps the current child screen for the mapped
     * key and args. UnsupportedFileType shows the FeatureRoutes fragment in the child fragment
     * manager with no tag and leaves the current screen in place.
     */
    private fun handleNavigation(screenAction: ScreenAction) {
        when (screenAction) {
            is ScreenAction.ActionEvent -> coordinator.execute(screenAction.action)
            is ScreenAction.ScreenEvent ->
                router.replaceScreen(screenAction.screenId, screenAction.args)
            is ScreenAction.UnsupportedFileType -> {
                FeatureRoutes
                    .createFragment()
                    .show(childFragmentManager, null)
            }
        }
    }

    private fun handleDeeplinkAction(action: DeeplinkData.OpenDestination) {
        // Destinations are mapped with mapAction and transitions with mapTransition; both produce
        // a ScreenAction for the same dispatcher.
        val screenAction = navigationMapper.mapAction(action)
        handleNavigation(screenAction)
    }

    private fun handleNavigationRequest(action: ScreenRoute) {
        val screenAction = navigationMapper.mapTransition(action)
        handleNavigation(screenAction)
    }

    private fun processLaunchArgs() {
        // OpenDestination and Transition are mapped straight to a screen, while a raw Deeplink
        // first goes through the deeplink process screen.
        when (val data = args.deeplinkData) {
            is DeeplinkData.OpenDestination -> handleDeeplinkAction(data)
            is DeeplinkData.Deeplink -> {
                // Converts the deeplink's own source enum into the charge source used downstream,
                // for example CHAT to Chat. A missing source stays null.
                val source = when (data.source) {
                    DeeplinkData.Deeplink.DeeplinkSource.CHAT -> ChargeRequest.ChargeSource.Chat
                    DeeplinkData.Deeplink.DeeplinkSource.PUSH -> ChargeRequest.ChargeSource.Push
                    null -> null
                }
                processDeeplink(data.uri, data.isInternal, source)
            }

            is DeeplinkData.Transition -> {
                handleNavigationRequest(data.internalTransition)
            }
        }
    }

    /**
     * Pushes the main screen with navigateTo, so the current screen stays behind it. A null topic
     * still gives SupportScope.Topic(null).
     */
    private fun openMainScreen(topic: SupportTopic?) = router.navigateTo(
        "main_screen",
        NavigationFlowFeature.Args.SupportArgs(SupportScope.Topic(topic))
    )

    private fun handleNavigationFlowAction(action: NavigationFlowFeature.Action) {
        when (action) {
            is NavigationFlowFeature.Action.ExitEvent -> {
                // The result is present only when the main screen was opened for a location
                // selection. Its request code tells this deeplink selection apart from other uses
                // of the same result.
                val routingResult = action.deliveryLocationResult
                // The request code "select_location_deeplink" matches the one set by the Navigate
                // branch of handleDeeplinkProcessAction. Any other code, or no result, just exits
                // the current screen.
                if (routingResult != null && routingResult.requestCode == "select_location_deeplink") {
                    when (routingResult) {
                        is FlowResult.Success -> {
                            // The payload is expected to be the DeeplinkData.Deeplink packed by
                            // the Navigate branch, so the original link can be processed again
                            // once the location is chosen. A payload of another type throws
                            // ClassCastException here.
                            val deeplink = routingResult.payload as DeeplinkData.Deeplink
                            val source = when (deeplink.source) {
                                DeeplinkData.Deeplink.DeeplinkSource.CHAT -> ChargeRequest.ChargeSource.Chat
                                DeeplinkData.Deeplink.DeeplinkSource.PUSH -> ChargeRequest.ChargeSource.Push
                                null -> null
                            }
                            // The deeplink goes back through processDeeplink with its original
                            // uri, isInternal flag and mapped source, so the process screen
                            // replaces the main screen.
                            processDeeplink(deeplink.uri, deeplink.isInternal, source)
                        }

                        is FlowResult.Canceled -> coordinator.execute(DeeplinkFeature.Action.Close())
                    }
                } else {
                    // Leaves the current child screen; if it was the root, onRootScreenExit closes
                    // the feature.
                    router.exit()
                }
            }

            is NavigationFlowFeature.Action.MakeCallEvent -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(action.phoneNumber))
            is NavigationFlowFeature.Action.SignInEvent -> coordinator
                .execute(DeeplinkFeature.Action.Authorization.SignIn())
            is NavigationFlowFeature.Action.DismissEvent -> coordinator
                .execute(DeeplinkFeature.Action.Dismiss())
            is NavigationFlowFeature.Action.OpenMerchantEvent -> CatalogFeature.Args.MerchantArgs(
                action.merchantId,
                "",
                null,
                null,
                null
            )
                .let { router.navigateTo("catalog_screen", it) }

            is NavigationFlowFeature.Action.OpenRateOrderEvent -> {
                // Rating is handled outside this flow, so only the order id is forwarded to the
                // coordinator.
                coordinator.execute(DeeplinkFeature.Action.OpenRateOrder(action.orderId))
            }

            is NavigationFlowFeature.Action.OpenOrderDetailsEvent -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrderDetails(action.orderId, null, EventSource.DEEPLINK))
            is NavigationFlowFeature.Action.OpenOrdersEvent -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrders(action.filter))
            is NavigationFlowFeature.Action.OpenHomeEvent -> coordinator.execute(DeeplinkFeature.Action.OpenHome())
            is NavigationFlowFeature.Action.OpenUrlEvent -> coordinator
                .execute(DeeplinkFeature.Action.OpenUrl(action.url))
            is NavigationFlowFeature.Action.OpenOrderPaymentFailedEvent -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrderPaymentFailed(action.orderId))
            is NavigationFlowFeature.Action.OpenUriEvent -> processDeeplink(
                action.uri,
                action.isNewTab,
                action.source
            )

            is NavigationFlowFeature.Action.OrderTaskEvent -> coordinator
                .execute(DeeplinkFeature.Action.OpenTeldaNorFinished(action.orderId, action.taskId))

            is NavigationFlowFeature.Action.OrderPaymentEvent -> coordinator
                .execute(
                    DeeplinkFeature.Action.OpenTeldaNorPaymentRequired(
                        action.orderId,
                        action.taskId,
                        action.paymentRequestId
                    )
                )
        }
    }

    private fun handleCatalogAction(screenAction: CatalogFeature.Action) {
        // Most catalog actions are forwarded to the coordinator as the matching DeeplinkFeature
        // action. CloseAction leaves the screen, while ClearCacheAction and ShowContentAction are
        // ignored. OpenUriAction negates isExternal to get the isInternal flag that
        // processDeeplink expects, so an external uri is processed with isInternal false.
        when (screenAction) {
            is CatalogFeature.Action.CloseAction -> router.exit()
            is CatalogFeature.Action.MakeCallAction -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(screenAction.phoneNumber))
            is CatalogFeature.Action.SignInAction -> coordinator
                .execute(DeeplinkFeature.Action.Authorization.SignIn())
            is CatalogFeature.Action.OpenRateOrderAction -> coordinator
                .execute(DeeplinkFeature.Action.OpenRateOrder(screenAction.orderId))
            is CatalogFeature.Action.OpenOrderDetailsAction -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrderDetails(screenAction.orderId, null, EventSource.DEEPLINK))
            is CatalogFeature.Action.OpenOrdersAction -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrders(screenAction.filter))
            is CatalogFeature.Action.OpenHomeAction -> coordinator.execute(DeeplinkFeature.Action.OpenHome())
            is CatalogFeature.Action.OpenStoreAction -> coordinator.execute(DeeplinkFeature.Action.OpenStore(null))
            is CatalogFeature.Action.OpenOrderPaymentFailedAction -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrderPaymentFailed(screenAction.orderId))
            is CatalogFeature.Action.OpenUrlAction -> coordinator
                .execute(DeeplinkFeature.Action.OpenUrl(screenAction.url))
            is CatalogFeature.Action.OpenUriAction -> processDeeplink(
                screenAction.uri,
                !screenAction.isExternal,
                screenAction.source
            )
            is CatalogFeature.Action.RetryAction -> coordinator.execute(DeeplinkFeature.Action.Retry())
            is CatalogFeature.Action.ClearCacheAction -> Unit
            is CatalogFeature.Action.DismissAction -> coordinator.execute(DeeplinkFeature.Action.Dismiss())
            is CatalogFeature.Action.OpenOrderTaskAction -> {
                // The order and task ids are passed through unchanged to the host's finished-task
                // screen.
                coordinator.execute(
                    DeeplinkFeature.Action.OpenTeldaNorFinished(
                        screenAction.orderId,
                        screenAction.taskId
                    )
                )
            }
            is CatalogFeature.Action.OpenPaymentRequestAction -> {
                // All three ids are needed for the payment-required screen opened by the host.
                coordinator.execute(
                    DeeplinkFeature.Action.OpenTeldaNorPaymentRequired(
                        screenAction.orderId,
                        screenAction.taskId,
                        screenAction.paymentRequestId
                    )
                )
            }
            is CatalogFeature.Action.ShowContentAction -> Unit
        }
    }

    private fun handleWalletAction(action: PaymentConfirmationFlowFeature.Action) {
        // ShowDigital and ShowRegular both open active orders and differ only in OrderType,
        // DIGITAL or REGULAR. Unsupported throws IllegalStateException because this flow never
        // expects it.
        when (action) {
            is PaymentConfirmationFlowFeature.Action.Dismiss -> router.exit()
            is PaymentConfirmationFlowFeature.Action.PhoneNumberAction -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(action.phoneNumber))
            is PaymentConfirmationFlowFeature.Action.FaqTopicAction -> openMainScreen(action.topic)
            is PaymentConfirmationFlowFeature.Action.ShowDigital -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrders(OrdersFilter(OrderStatus.ACTIVE, OrderType.DIGITAL)))
            is PaymentConfirmationFlowFeature.Action.ShowRegular -> coordinator
                .execute(DeeplinkFeature.Action.OpenOrders(OrdersFilter(OrderStatus.ACTIVE, OrderType.REGULAR)))
            is PaymentConfirmationFlowFeature.Action.Unsupported -> error("It can't appear in this flow.")
        }
    }

    private fun handleTopUpAction(action: WalletTopUpFeature.Action) {
        // Cancel leaves the screen and Dismiss closes through the coordinator.
        // PaymentResultReceived opens the main screen, passing action.result as the support topic.
        when (action) {
            is WalletTopUpFeature.Action.Cancel -> router.exit()
            is WalletTopUpFeature.Action.PhoneNumberEntered -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(action.phoneNumber))
            is WalletTopUpFeature.Action.Confirm -> coordinator
                .execute(DeeplinkFeature.Action.Authorization.SignIn())
            is WalletTopUpFeature.Action.Dismiss -> coordinator.execute(DeeplinkFeature.Action.Dismiss())
            is WalletTopUpFeature.Action.PaymentResultReceived -> openMainScreen(action.result)
        }
    }

    private fun handleOrderCancelledAction(action: OrderCancelledFeature.Action) {
        // OpenOrder and OpenProduct push the main screen with order or product args. OpenProduct
        // wraps the product id in a ShippingDelivery with a null second field, and Retry opens the
        // main screen with no topic.
        when (action) {
            is OrderCancelledFeature.Action.Close -> router.exit()
            is OrderCancelledFeature.Action.CallPhone -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(action.phoneNumber))
            is OrderCancelledFeature.Action.Retry -> openMainScreen(null)
            is OrderCancelledFeature.Action.OpenOrder -> router.navigateTo(
                "main_screen",
                NavigationFlowFeature.Args.OrderArgs(action.order)
            )
            is OrderCancelledFeature.Action.OpenProduct -> action.product
                .let { NavigationFlowFeature.Args.ProductArgs(Delivery.ShippingDelivery(it.id, null)) }
                .let { router.navigateTo("main_screen", it) }
        }
    }

    private fun handlePaymentFailedAction(action: PaymentFailedFeature.Action) {
        // A dismiss leaves the failure screen, and a support request opens the main screen on the
        // given topic.
        when (action) {
            is PaymentFailedFeature.Action.PaymentFailedDismiss -> router.exit()
            is PaymentFailedFeature.Action.PaymentFailedShowPhoneNumber -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(action.phoneNumber))
            is PaymentFailedFeature.Action.PaymentFailedOpenSupport -> openMainScreen(action.topic)
        }
    }

    private fun handleSubscriptionAction(action: WalletSubscriptionsFeature.Action) {
        // SourceSelected is ignored. Retry is forwarded as a sign-in action, and
        // PaymentMethodSelected opens the main screen with the payment method as its support
        // topic.
        when (action) {
            is WalletSubscriptionsFeature.Action.Cancel -> router.exit()
            is WalletSubscriptionsFeature.Action.PhoneNumberEntered -> coordinator
                .execute(DeeplinkFeature.Action.MakeCall(action.phoneNumber))
            is WalletSubscriptionsFeature.Action.SourceSelected -> Unit
            is WalletSubscriptionsFeature.Action.Retry -> coordinator
                .execute(DeeplinkFeature.Action.Authorization.SignIn())
            is WalletSubscriptionsFeature.Action.Dismissed -> coordinator.execute(DeeplinkFeature.Action.Dismiss())
            is WalletSubscriptionsFeature.Action.PaymentMethodSelected -> openMainScreen(action.paymentMethod)
        }
    }

    private fun handleTeldaNorAction(action: TeldaNorNotificationFeature.Action) {
        // Dismiss leaves the notification screen; ProductAction hands the product and merchant ids
        // to the host's checkout.
        when (action) {
            is TeldaNorNotificationFeature.Action.Dismiss -> router.exit()
            is TeldaNorNotificationFeature.Action.ProductAction -> coordinator.execute(
                DeeplinkFeature.Action.OpenTeldaNorCheckout(
                    action.productId,
                    action.merchantId
                )
            )
        }
    }

    private fun handleDismissAction(event: FeatureRoutes.Destination) {
        // DefaultDestination is the only case handled, and it just leaves the current screen.
        when (event) {
            is FeatureRoutes.Destination.DefaultDestination -> router.exit()
        }
    }

    private fun handleDeeplinkProcessAction(action: DeeplinkProcessFeature.Action) {
        // GuestMode and SignIn forward the original launch deeplinkData, so the host gets the full
        // link it came from.
        when (action) {
            is DeeplinkProcessFeature.Action.Dismiss -> router.exit()
            is DeeplinkProcessFeature.Action.ShowDeeplink -> handleDeeplinkAction(action.destination)
            is DeeplinkProcessFeature.Action.GuestMode -> coordinator
                .execute(DeeplinkFeature.Action.Authorization.GuestMode(args.deeplinkData))
            is DeeplinkProcessFeature.Action.SignIn -> coordinator
                .execute(DeeplinkFeature.Action.Authorization.SignIn(args.deeplinkData))
            is DeeplinkProcessFeature.Action.ForceUpdate -> coordinator
                .execute(DeeplinkFeature.Action.OpenForceUpdate(action.versionInfo))
            is DeeplinkProcessFeature.Action.Navigate -> router.replaceScreen(
                "main_screen",
                NavigationFlowFeature.Args.DeeplinkSelectionArgs(
                    null,
                    "select_location_deeplink",
                    DeeplinkData.Deeplink(
                        action.uri,
                        action.isInternal,
                        when (action.source) {
                            // Reverses the source mapping used in processLaunchArgs, for example
                            // Chat back to CHAT. This lets the deeplink be packed as the selection
                            // payload and rebuilt exactly when the ExitEvent comes back.
                            ChargeRequest.ChargeSource.Chat -> DeeplinkData.Deeplink.DeeplinkSource.CHAT
                            ChargeRequest.ChargeSource.Push -> DeeplinkData.Deeplink.DeeplinkSource.PUSH
                            null -> null
                        }
                    )
                )
            )
        }
    }

    /**
     * The screen is reported to analytics as the deeplink screen, whichever child screen is
     * showing.
     */
    override suspend fun analyticsScreen() = analyticsScreenOf(AnalyticsScreen.DEEPLINK_SCREEN)

    override fun onCommand(action: Command) {
        // Commands from child screens are routed by their type. A command matching none of these
        // types falls through this when statement and is ignored.
        when (action) {
            is DeeplinkProcessFeature.Action -> handleDeeplinkProcessAction(action)
            is CatalogFeature.Action -> handleCatalogAction(action)
            is NavigationFlowFeature.Action -> handleNavigationFlowAction(action)
            is FeatureRoutes.Destination -> handleDismissAction(action)
            is TeldaNorNotificationFeature.Action -> handleTeldaNorAction(action)
            is PaymentFailedFeature.Action -> handlePaymentFailedAction(action)
            is OrderCancelledFeature.Action -> handleOrderCancelledAction(action)
            is PaymentConfirmationFlowFeature.Action -> handleWalletAction(action)
            is WalletTopUpFeature.Action -> handleTopUpAction(action)
            is WalletSubscriptionsFeature.Action -> handleSubscriptionAction(action)
        }
    }
}
