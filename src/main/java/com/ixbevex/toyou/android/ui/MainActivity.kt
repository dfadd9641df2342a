/*
 * Hosts the app's main flow in the R.id.content container and turns each incoming intent into a
 * screen. The activity's Dagger component is kept as its ViewModel, so one instance injects the
 * activity, is handed to the hosted screens and outlives configuration changes. onCreate injects
 * the fields, binds the presenter and handles the launch intent unless restored screens already
 * fill the container. Later intents are sanitized and handled the same way. handleIntent picks one
 * Destination, and routeDeeplink passes it either to an ActionHandler fragment or to
 * openDestination, which issues Cicerone router commands by screen key. Actions from the hosted
 * screens come back through executeFeatureAction, and the companion builds the intents whose
 * extras handleIntent reads.
 */
package com.ixbevex.toyou.android.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.inject.factory.SplashFeature
import kotlinx.coroutines.launch
import app.navigation.ActionHandler
import app.navigation9.BackPressable
import ui.BaseFragment
import com.ixbevex.toyou.android.ui.base.ToYouActivity
import com.ixbevex.toyou.android.App
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coredi.ComponentOwner
import tracking.DeepLinkParams
import com.ixbevex.analytics.events.DeepLinkEvents
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.toyou.android.app.entity.subscription.SubscriptionData
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
import com.ixbevex.toyou.android.ui.dialog.AppUpdateDialogFragment
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.FeatureResultObservable
import com.ixbevex.coreui.ui.FeatureResultProvider
import com.ixbevex.coreui.ui.showMediaViewerListMediaItem
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.analytics.events.TopUpSource
import io.reactivex.Observable
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.WalletTransactionsFeature
import com.ixbevex.courier.CourierFeature
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.faq.FaqFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.EditAddressInfoFeature
import timber.log.Timber
import java.math.BigDecimal
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.toyou.android.model.client.order.Order
import app.action2.Destination
import intents.IntentSanitizer
import logging.Logger
import navigation.ActivityNavigator
import app.results.ResultListener
import analytics2.ValueSource
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

/**
 * Also acts as the presenter's view, as the click listener for the force-update dialog and as the
 * source of feature results. Its ResultListener entry, onResult, routes a destination without
 * tracking data.
 */
class MainActivity : ToYouActivity(),
    ValueSource, ResultListener, ComponentOwner, MainActivityView,
    AppUpdateDialogFragment.OnAppUpdateClickListener, FeatureResultProvider {
    /**
     * The layout given to the base activity. Fragment lookups, back handling and mainNavigator all
     * work on its R.id.content container.
     */
    override fun getLayoutId() = R.layout.activity_app

    // The main flow's screens take the results tagged with their request codes from here
    // (FeatureResultReceiver), as CatalogActivity's screens do.
    private val featureResultObservable = FeatureResultObservable()
    /**
     * Results that exitWithResult pushes into featureResultObservable come out of this stream;
     * each subscriber picks its own by the request code it sent.
     */
    override val featureResult: Observable<FeatureResultProvider.Result> = featureResultObservable.featureResult

    // Set by MainActivity_MembersInjector (DaggerMainActivityComponent.inject).
    @Inject
    lateinit var presenter: MainActivityPresenter

    /**
     * Cicerone router. Its commands reach the screen only through mainNavigator, and only while
     * that navigator is attached between onResumeFragments and onPause.
     */
    @Inject
    lateinit var router: Router

    /**
     * Receives mainNavigator in onResumeFragments and loses it in onPause.
     */
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Supplies the currency code that toOld needs when an order opens on the order screen.
     */
    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    lateinit var notificationManager: NotificationManager

    /**
     * Receives a card payment error, which openDestination wraps in a RuntimeException.
     */
    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * The store calls this factory, and so this block, only when it holds no instance: on the
     * first access in the activity's lifetime, not after a configuration change. Example: on the
     * first onCreate the component is built and the launch intent sanitized; after a rotation the
     * stored component comes back and neither step runs again.
     */
    private val viewModel by viewModels<MainActivityComponent>(factoryProducer = ViewModelFactoryProvider {
        // Expects the application object to be App; AppComponent comes from its provide().
        val app = application as App
        val appComponent = (app.provide())
        // Runs before handleIntent reads the intent, because the inject call in onCreate is the
        // first access to viewModel.
        sanitizeAndLaunch(appComponent.intentSanitizer(), intent)

        // The factory hands this back unchecked as the ViewModel. StoreOwnerProvider casts it to
        // ScopedComponent, so it has to be one.
        DaggerMainActivityComponent.factory().create(appComponent)
    })

    /**
     * ComponentOwner access returns the same instance that injected this activity for as long as
     * the store keeps it.
     */
    override fun provide() = viewModel

    // The screens of the main flow (MainScreenFragment and the features it hosts) take their
    // Dependencies from this component.
    override val component: Any get() = viewModel

    override fun onResult(transition: Destination.Transition) {
        // A destination handed back as a result carries no notification tracking, so it routes
        // with empty params, like any untracked start.
        val deeplinkParams =  DeepLinkParams.empty()
        routeDeeplink(transition, deeplinkParams)
    }

    private val navigator: ResultListener by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNavigator(this)
    }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts. Each result goes to deliverPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        this.deliverPermissionResult(it)
    }

    /**
     * Set just before a request is launched, then cleared after one delivery and in onDestroy. A
     * result therefore runs at most one callback, and a result with no callback stored is dropped.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Executes the commands of AppComponent's router (HostRouter): screen keys open the main flow,
     * its nested screens and the other activities; FeatureActions come back to executeFeatureAction.
     */
    private val mainNavigator by lazy(LazyThreadSafetyMode.NONE) {
        // Built on its first use in onResumeFragments and reused on every later resume. The NONE
        // mode relies on it being read only on the main thread.
        MainActivityNavigator(this, R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a fresh start with the launcher action and no saved state counts as an app start.
        // Recreation, or an intent with any other action, does not.
        val isAppStart = savedInstanceState == null
                && intent.action == Intent.ACTION_MAIN
        if (isAppStart) {

            // The system splash shows only on an app start, and the exit listener removes its view
            // at once instead of animating it out.
            installSplashScreen().setOnExitAnimationListener { splashScreen -> splashScreen.remove() }
        }
        else {
            // Any other start skips the splash and applies AppTheme itself. This has to happen
            // before super.onCreate.
            setTheme(R.style.AppTheme)
        }
        // The first access to viewModel builds or reuses the component and fills the @Inject
        // fields. presenter, router and the other injected fields must not be read before this.
        viewModel.inject(this)
        // The generated injector does not set the sanitizer; it comes from AppComponent.
        intentSanitizer = (application as App).provide().intentSanitizer()
        // Restored fragments are recreated inside this call, after the component and the injected
        // fields are ready.
        super.onCreate(savedInstanceState)
        // The view is bound before the presenter's onCreate runs, and it stays bound until
        // onDestroy unbinds it.
        presenter.bindView(this)
        presenter.onCreate()
        // On Android 13 and later, asks for notification permission when it is not yet granted.
        requestPermissionsIfNeeded()
        // The launch intent is handled on a fresh start, or when the activity was restored with an
        // empty container; restored screens stay as they were. Example: after a rotation with the
        // main flow showing, the intent is not routed a second time.
        if (savedInstanceState == null || supportFragmentManager.fragments.isEmpty()) {
            handleIntent(intent)
        }
        // Intents delivered later to the running activity go through handleNewIntent, which
        // sanitizes them before handling.
        addOnNewIntentListener(intentListener)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class gets the result first.
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment in the container gets the result next. The !! requires a fragment there and
        // throws NullPointerException when the container is empty.
        supportFragmentManager.findFragmentById(R.id.content)!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        // A fragment that is both BackPressable and BaseFragment takes this branch.
        if (fragment is BackPressable) {
            fragment.onBackPressed()
        }
        // The main flow (a FlowFragment) pops its own nested screens, as FeatureActivity's do.
        else if (fragment is BaseFragment) {
            fragment.onBackPressed()
        }
        else {
            // An empty container, or a fragment of neither kind, gets the activity's default back
            // handling.
            super.onBackPressed()
        }
    }

    private fun handleIntent(intent: Intent) {
        val data = intent.data
        val extras = intent.extras
        // Stays null when nothing below matches. The branches are checked in order and the first
        // match wins: share, then data URI, then app action.
        var deeplinkParams: Destination? = null
        // A share needs ACTION_SEND and a non-null extras bundle. ACTION_SEND without extras falls
        // through to the data URI check.
        if (intent.action == Intent.ACTION_SEND && extras != null) {
            // A shared stream wins over shared text: when both are present, only the media is
            // shared.
            val uri = IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_STREAM,
                Uri::class.java
            )
            if (uri != null) {
                deeplinkParams = Destination.OpenDestination.ShareMedia(uri)
            }
            else {
                // Text is the fallback share. A share with neither a stream nor text leaves no
                // destination and falls to the no-destination path.
                val text = intent.extras?.getString(Intent.EXTRA_TEXT)
                if (text != null) {
                    deeplinkParams = Destination.OpenDestination.ShareText(text)
                }
            }
        }
        else if (data != null) {
            // Any other intent with a data URI becomes an external link (isInternal false) with no
            // known source.
            deeplinkParams = Destination.Deeplink(data, false, null)
        }
        else if (extras != null && extras.containsKey("args_app_action")) {
            // An app action that createIntent parcelled. A null read here leads to the
            // no-destination path.
            deeplinkParams = IntentCompat.getParcelableExtra(
                intent,
                "args_app_action",
                Destination::class.java)
        }
        // Without a destination, a launcher intent shows the splash only into an empty container,
        // and any other intent resets the root to the main screen.
        if (deeplinkParams == null) {
            val isAppStart = intent.action == Intent.ACTION_MAIN
            // Example: app start with an empty container shows the splash; app start with screens
            // present changes nothing; any non-launcher intent shows the main screen whatever the
            // container holds.
            if (!isAppStart || supportFragmentManager.fragments.isEmpty()) {
                if (isAppStart) showSplash() else showMainScreen()
            }
        }
        else {
            // The tracking data travels with the destination. An intent without it routes with
            // empty params.
            val tracking = IntentCompat.getParcelableExtra(
                intent,
                "args_notification_tracking_data",
                DeepLinkParams::class.java
            ) ?: DeepLinkParams.empty()
            routeDeeplink(deeplinkParams, tracking)
        }
        // Drops the handled extras, so a later pass over this intent finds no share, app action or
        // tracking data. The action and the data URI stay as they are.
        intent.replaceExtras(Bundle())
    }

    private fun routeDeeplink(
        deeplinkData: Destination,
        notificationTrackingData: DeepLinkParams
    ) {
        // The first ActionHandler among the added fragments, in the fragment manager's order,
        // takes every destination together with its tracking data.
        val actionHandler = supportFragmentManager.fragments.filterIsInstance<ActionHandler>()
            .firstOrNull()
        if (actionHandler != null) {
            // Tracking data reaches only this path; openDestination below gets the destination
            // alone.
            actionHandler.onResult(deeplinkData, notificationTrackingData)
        }
        else {
            // The destination opens over the main flow, which becomes the root first.
            if (supportFragmentManager.fragments.isEmpty()) {
                showMainScreen()
            }
            openDestination(deeplinkData)
        }
    }

    /** The splash until the initial data is ready (its Dismiss opens the main screen), as the only screen. */
    private fun showSplash() {
        // The load runs in the component's viewModelScope. It therefore continues across a
        // configuration change and is cancelled when the component is cleared.
        viewModel.viewModelScope.launch { viewModel.initialDataLoader.loadInitialData() }
        // replace leaves the splash as the only fragment in the container. The commit is
        // asynchronous, so the splash appears after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.content, SplashFeature.createFragment()).commit()
    }

    /** The main flow as the only screen of the container, opened on its shopping tab. */
    private fun showMainScreen() {
        // newRootScreen drops every screen on the router's stack and shows "main" as the only one.
        router.newRootScreen("main")
    }

    /**
     * A destination goes to the screen key of MainActivityNavigator or of the main flow that shows
     * it; one without such a screen leaves the main flow as it is.
     */
    private fun openDestination(destination: Destination) {
        // Each destination becomes one router command. A link opens "deep_link" with its URI,
        // internal flag and analytics source. OpenOrder, OpenConversation, OpenCatalog and
        // OpenRouting pass their id or args with the key, while a taxi order goes to the presenter
        // by id. A payment result opens the order's progress when Completed or InProgress, and
        // sends an Error to errorHandler. Any other result, null included, does nothing. OpenTopUp
        // with a url opens that checkout; with a null url it opens the top-up list with no
        // category and the DEEPLINK source.
        when (destination) {
            is Destination.Deeplink -> router.navigateTo(
                "deep_link",
                DeepLinkIntentParams(
                    destination.uri,
                    destination.isInternal,
                    when (destination.source) {
                        // Maps the link's stored source to the analytics source; a link without a
                        // source keeps none.
                        Destination.Deeplink.DeeplinkSource.CHAT -> DeepLinkEvents.Source.Chat
                        Destination.Deeplink.DeeplinkSource.PUSH -> DeepLinkEvents.Source.Push
                        null -> null
                    }
                )
            )
            is Destination.OpenDestination.OpenShopping -> router.navigateTo("main")
            is Destination.OpenDestination.OpenOrders -> router.navigateTo("orders_screen")
            is Destination.OpenDestination.OpenOrder -> router.navigateTo("order_progress_screen", destination.orderId)
            is Destination.OpenDestination.OpenWallet -> router.navigateTo("wallet_screen")
            is Destination.OpenDestination.OpenConversation ->
                router.navigateTo("conversation_screen", destination.conversationId)
            is Destination.OpenDestination.OpenCourier -> router.navigateTo("courier_screen")
            is Destination.OpenDestination.OpenCatalog -> router.navigateTo("catalog_full_screen", destination.args)
            is Destination.OpenDestination.OpenTaxiOrder -> presenter.onRequestOrder(destination.orderId)
            is Destination.OpenDestination.OpenRouting -> router.navigateTo("routing_for_screen", destination.startingIntent)
            // A card payment's result (the order's 3-D Secure page came back): the order's progress, or what went wrong.
            is Destination.OpenDestination.OpenPaymentResult -> when (val result = destination.result) {
                is CardPaymentResult.Completed -> router.navigateTo("order_progress_screen", result.sourceId)
                is CardPaymentResult.InProgress -> router.navigateTo("order_progress_screen", result.sourceId)
                is CardPaymentResult.Error -> errorHandler.proceed(RuntimeException(result.error))
                else -> Unit
            }
            is Destination.OpenDestination.OpenSubscription -> with(destination.subscriptionData) {
                // The subscription data's id, merchant id and source open the subscriptions screen
                // on that subscription.
                router.navigateTo(
                    "wallet_subscriptions",
                    WalletSubscriptionsFeature.Args.Subscriptions(subscriptionId, merchantId, subscriptionSource)
                )
            }
            is Destination.OpenDestination.OpenSubscriptionUpgradeSuccess -> router.navigateTo(
                "wallet_subscriptions", WalletSubscriptionsFeature.Args.UpgradePaymentSuccess(destination.newSubscriptionId)
            )
            is Destination.OpenDestination.OpenSubscriptionPaymentSuccess -> router.navigateTo(
                "wallet_subscriptions", WalletSubscriptionsFeature.Args.SubscribePaymentSuccess(destination.subscriptionId)
            )
            is Destination.OpenDestination.OpenSubscriptionPaymentFailed -> router.navigateTo(
                "wallet_subscriptions",
                WalletSubscriptionsFeature.Args.PaymentFailed(destination.paymentRequestId, destination.failedReason)
            )
            is Destination.OpenDestination.OpenTopUp -> router.navigateTo(
                "wallet_top_up",
                destination.url?.let { WalletTopUpFeature.Args.Checkout(it) } ?: WalletTopUpFeature.Args.TopUps(null, TopUpSource.DEEPLINK)
            )
            is Destination.OpenDestination.OpenTopUpPaymentSuccess -> router.navigateTo(
                "wallet_top_up",
                WalletTopUpFeature.Args.PaymentResultSuccess(
                    destination.topUpRequestId, destination.oldWalletBalance,
                    destination.newWalletBalance, destination.walletBalanceDifference
                )
            )
            is Destination.OpenDestination.OpenTopUpPaymentFailed -> router.navigateTo(
                "wallet_top_up", WalletTopUpFeature.Args.PaymentResultFail(destination.topUpRequestId, destination.failedReason)
            )
            else -> Timber.w("No screen for %s", destination)
        }
    }

    /**
     * The actions of the main flow, which MainActivityNavigator hands over from the router; each
     * goes to the screen key that shows it.
     */
    fun executeFeatureAction(action: FeatureAction) {
        // The Exit-style actions of screens opened in the container pop them with router.exit. The
        // address selector's actions exit with a result instead, and Splash Dismiss and the wallet
        // features' OpenMain reset the root to the main screen. ApplyChangedLanguage recreates the
        // activity, which keeps the component and goes through onCreate with saved state. Login,
        // support chat, support call and app update actions each use one screen key, whichever
        // feature sent them. An action that is not listed is only logged.
        when (action) {
            is MainScreenFeature.Action.Exit -> finish()
            is SplashFeature.Action.Dismiss -> showMainScreen()
            is MainScreenFeature.Action.OpenLocationSelector -> {
                // With a known location, the drop-off screen opens with the request code and
                // location paired. With none, the location selector opens with the request code
                // alone.
                val location = action.deliveryLocation
                if (location != null) {
                    router.navigateTo("user_address_drop_off_screen", Pair(action.requestCode, location))
                } else {
                    router.navigateTo("select_delivery_location_screen", action.requestCode)
                }
            }
            is MainScreenFeature.Action.SelectDeliveryAddress ->
                router.navigateTo("select_delivery_location_screen", action.requestCode)
            is MainScreenFeature.Action.OpenSearch ->
                router.navigateTo("catalog_full_screen", CatalogFeature.Args.Search(action.searchSourceScreen))
            is MainScreenFeature.Action.OpenProduct ->
                router.navigateTo("catalog_full_screen", CatalogFeature.Args.ProductDetails(action.product.id))
            is MainScreenFeature.Action.ShareMerchant ->
                router.navigateTo("share_merchant_screen", SharedMessage.Merchant(action.merchant.id))
            is MainScreenFeature.Action.ShareProduct -> router.navigateTo(
                "share_product_screen",
                SharedMessage.Product(action.product.id, action.options, action.note, action.quantity)
            )
            is MainScreenFeature.Action.OpenAppUpdate -> router.navigateTo("app_update_screen", action.url)
            is MainScreenFeature.Action.OpenLogin -> router.navigateTo("sing_up")
            is MainScreenFeature.Action.OpenConversation -> router.navigateTo("conversation_screen", action.conversationId)
            is MainScreenFeature.Action.OpenCreateConversation -> router.navigateTo("new_message_screen")
            is MainScreenFeature.Action.OpenChangeEmail -> router.navigateTo("more_change_email_screen")
            is MainScreenFeature.Action.OpenChangePhone -> router.navigateTo("more_change_phone_screen")
            is MainScreenFeature.Action.AddNewAddress -> router.navigateTo("user_address_add_screen")
            is MainScreenFeature.Action.OpenAddress -> when (val address = action.deliveryAddress) {
                is DeliveryLocation.Defined.Favorite -> router.navigateTo("user_address_edit_screen", address.id)
                is DeliveryLocation.Defined.History ->
                    router.navigateTo("user_address_convert_to_favorite_screen", address)
                else -> Timber.w("No screen for the address %s", address)
            }
            is MainScreenFeature.Action.OpenSupportConversation ->
                router.navigateTo("contact_support_chat_screen", action.trigger)
            is MainScreenFeature.Action.MakeCall -> callSupport(action.phoneNumber)
            is MainScreenFeature.Action.OpenFAQ -> router.navigateTo("faq_screen", action.source)
            is MainScreenFeature.Action.WalletOpenOrderDetails -> presenter.onRequestOrder(action.orderId, true)
            is MainScreenFeature.Action.ApplyChangedLanguage -> recreate()
            is MainScreenFeature.Action.CompleteLogout -> presenter.onLogoutClicked()
            is MainScreenFeature.Action.OpenTaxiOrder ->
                router.navigateTo("order_screen", Pair(action.order.toOld(localeManager.currency.code), false))
            is MainScreenFeature.Action.OpenDelivery,
            is MainScreenFeature.Action.OpenDeliveryScreen -> router.navigateTo("delivery_screen")
            is MainScreenFeature.Action.OpenPaymentFailed -> router.navigateTo("order_payment_failed_screen", action.orderId)
            is MainScreenFeature.Action.OpenTaxiScreen -> router.navigateTo("taxi_screen")
            is MainScreenFeature.Action.OpenCourierScreen -> router.navigateTo("courier_screen")
            is MainScreenFeature.Action.WalletTopUp ->
                router.navigateTo("wallet_top_up", WalletTopUpFeature.Args.TopUps(action.categoryId, action.source))
            is MainScreenFeature.Action.WalletSubscriptions -> router.navigateTo(
                "wallet_subscriptions",
                WalletSubscriptionsFeature.Args.Subscriptions(action.subscriptionId, action.merchantId, action.source)
            )
            is MainScreenFeature.Action.WalletTransactions -> router.navigateTo("wallet_transactions")
            is MainScreenFeature.Action.OpenTabbyScreen -> router.navigateTo("tabby_registration_screen", action.source)
            // The screens MainActivityNavigator opens in the container leave it on their Exit.
            is CatalogFeature.Action.Exit, is CourierFeature.Action.Exit, is DeliveryFeature.Action.Exit,
            is ChatShareFeature.Action.Exit, is FaqFeature.Action.Exit, is OrdersFeature.Action.Exit,
            is TabbyFeature.Action.Exit, is WalletTopUpFeature.Action.Exit, is WalletTransactionsFeature.Action.Exit,
            is WalletSubscriptionsFeature.Action.Exit,
            is CreateFavoriteAddressFeature.Action.Exit, is EditAddressInfoFeature.Action.Exit,
            is EditAddressInfoFeature.Action.Done, is WalletSubscriptionsFeature.Action.SubscriptionSuccess -> router.exit()
            // The address selector closes and hands its location to the screen that asked with the request code.
            is ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged ->
                exitWithResult(action.requestCode, ChangeDeliveryLocationFeature.Result.DeliveryLocationChange(action.deliveryLocation))
            is ChangeDeliveryLocationFeature.Action.Exit ->
                exitWithResult(action.requestCode, ChangeDeliveryLocationFeature.Result.Exit(action.deliveryLocation))
            // The other actions of those screens go where the Features' other hosts send them.
            is MainScreenFeature.Action.OpenCart, is CatalogFeature.Action.OpenCart, is OrdersFeature.Action.OpenDelivery ->
                router.navigateTo("delivery_screen")
            is MainScreenFeature.Action.OpenMedia -> supportFragmentManager.showMediaViewerListMediaItem(
                mediaList = action.mediaItems, canSaveImage = false, itemPosition = action.itemPosition
            )
            is WalletTopUpFeature.Action.OpenLogin, is WalletSubscriptionsFeature.Action.OpenLogin,
            is CourierFeature.Action.OpenLogin, is DeliveryFeature.Action.OpenLogin, is CatalogFeature.Action.OpenLogin,
            is ChatShareFeature.Action.OpenLogin, is OrdersFeature.Action.OpenLogin, is TabbyFeature.Action.OpenLogin ->
                router.navigateTo("sing_up")
            is WalletTopUpFeature.Action.OpenMainScreen, is WalletSubscriptionsFeature.Action.OpenMain -> showMainScreen()
            is CatalogFeature.Action.OpenSystemPreferences, is ChatShareFeature.Action.OpenSystemPreferences ->
                router.navigateTo("system_application_settings_screen")
            is WalletTopUpFeature.Action.OpenSupportConversation,
            is WalletSubscriptionsFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen")
            is WalletTransactionsFeature.Action.OpenSupportConversation ->
                router.navigateTo("contact_support_chat_screen", action.trigger)
            is CourierFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen", action.trigger)
            is DeliveryFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen", action.trigger)
            is CatalogFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen", action.trigger)
            is ChatShareFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen", action.trigger)
            is FaqFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen", action.trigger)
            is OrdersFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen", action.trigger)
            is WalletTopUpFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is WalletSubscriptionsFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is CourierFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is DeliveryFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is CatalogFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is ChatShareFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is OrdersFeature.Action.OpenCallSupport -> callSupport(action.phoneNumber)
            is OrdersFeature.Action.MakeCall -> callSupport(action.phoneNumber)
            is CatalogFeature.Action.OpenUpdateApp -> router.navigateTo("app_update_screen", action.url)
            is ChatShareFeature.Action.OpenUpdateApp -> router.navigateTo("app_update_screen", action.url)
            is OrdersFeature.Action.OpenAppUpdate -> router.navigateTo("app_update_screen", action.url)
            is DeliveryFeature.Action.OpenUrl -> router.navigateTo("web_screen", action.url)
            is WalletSubscriptionsFeature.Action.OpenUrl -> router.navigateTo("web_screen", action.url)
            is WalletSubscriptionsFeature.Action.OpenFAQ -> router.navigateTo("faq_screen", action.source)
            is CatalogFeature.Action.OpenSubscriptions -> router.navigateTo(
                "wallet_subscriptions",
                WalletSubscriptionsFeature.Args.Subscriptions(
                    action.subscriptionId, action.merchantId, SubscriptionSource.MERCHANT_DETAILS_SCREEN
                )
            )
            is CourierFeature.Action.OpenOrders -> router.navigateTo("orders_screen")
            is CourierFeature.Action.OpenOrderPaymentInProgress -> router.navigateTo("order_progress_screen", action.orderId)
            is DeliveryFeature.Action.OpenOrderPaymentInProgress -> router.navigateTo("order_progress_screen", action.orderId)
            // The placed order replaces the cart, as FeatureActivity opens it over the main screen.
            is DeliveryFeature.Action.Done -> router.navigateTo("order_progress_screen", action.order.id)
            is CourierFeature.Action.OpenOrderPaymentFailed -> router.navigateTo("order_payment_failed_screen", action.orderId)
            is DeliveryFeature.Action.OpenOrderPaymentFailed -> router.navigateTo("order_payment_failed_screen", action.orderId)
            is OrdersFeature.Action.OpenPaymentFailed -> router.navigateTo("order_payment_failed_screen", action.orderId)
            is CourierFeature.Action.OpenMerchant ->
                router.navigateTo("catalog_full_screen", CatalogFeature.Args.MerchantDetails(action.merchant))
            is DeliveryFeature.Action.OpenMerchant ->
                router.navigateTo("catalog_full_screen", CatalogFeature.Args.MerchantDetails(action.merchant))
            is DeliveryFeature.Action.OpenProduct -> router.navigateTo(
                "catalog_full_screen", CatalogFeature.Args.ProductDetails(action.productId, options = action.options)
            )
            is OrdersFeature.Action.OpenProduct ->
                router.navigateTo("catalog_full_screen", CatalogFeature.Args.ProductDetails(action.product.id))
            is OrdersFeature.Action.OpenConversation -> router.navigateTo("conversation_screen", action.conversationId)
            is OrdersFeature.Action.OpenTaxiOrder ->
                router.navigateTo("order_screen", Pair(action.order.toOld(localeManager.currency.code), false))
            is WalletTransactionsFeature.Action.OpenOrderDetails -> presenter.onRequestOrder(action.orderId, true)
            else -> Timber.w("No screen for the action %s", action)
        }
    }

    /**
     * Closes the current screen first, then publishes the result under the request code. Example:
     * requestCode "pickup" gives exit, then Result("pickup", DeliveryLocationChange(location)).
     */
    private fun exitWithResult(requestCode: String?, result: Any) {
        router.exit()
        // With a null request code only the exit happens and no result is published.
        if (requestCode != null) featureResultObservable.accept(FeatureResultProvider.Result(requestCode, result))
    }

    /**
     * Every support call action, from any feature, opens the phone-call screen with the number.
     */
    private fun callSupport(phoneNumber: String) = router.navigateTo("contact_support_phone_call_screen", phoneNumber)

    override fun showForceUpdateRequired(versionInfo: VersionInfo) {
        // Shown under a fixed tag, so onResume can find out whether the dialog is already in the
        // fragment manager.
        AppUpdateDialogFragment
            .newInstance(versionInfo)
            .show(supportFragmentManager, TAG_FORCE_UPDATE_FRAGMENT)
    }

    override fun openOrderScreen(order: Order, isOpenInSeparateFlow: Boolean) {
        // isOpenInSeparateFlow picks between the two order details keys; the order itself is the
        // argument either way.
        router.navigateTo(
            if (isOpenInSeparateFlow) "order_details_screen_separate_flow" else "order_details_screen",
            order
        )
    }

    override fun onUpdateClick(url: String) {
        // The dialog's buttons only forward to the presenter.
        presenter.onUpdateClick(url)
    }

    override fun onCloseClick() {
        presenter.onUpdateCloseClick()
    }

    /**
     * The navigator is attached only while fragments are resumed, so router commands wait while
     * the activity is in the background.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(mainNavigator)
    }

    override fun onResume() {
        super.onResume()
        // Tells the presenter whether the force-update dialog is already present, for example
        // restored with the activity.
        presenter.onResume(supportFragmentManager.findFragmentByTag(TAG_FORCE_UPDATE_FRAGMENT) != null)
    }

    override fun onPause() {
        // The navigator is detached before the presenter pauses. Router commands issued from here
        // on wait for the next resume.
        navigatorHolder.removeNavigator()
        presenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    private fun requestPermissionsIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so earlier
        // versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
    }

    private fun checkNotificationPermission() {
        // Any throwable from the check or the request is logged rather than thrown, so onCreate
        // carries on.
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestNotificationPermission()
            }
        }
        catch (e: Throwable) {
            Logger.sink.e(e)
        }
    }

    private fun requestNotificationPermission() {
        // The system request is launched only when no rationale is due. When one is due, nothing
        // is requested or shown here.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
            // The callback is stored before the launch, so the launcher's result finds it.
            permissionCallback = {
                onPermissionResult(it)
            }
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onDestroy() {
        // The presenter is unbound before the activity is torn down by super.onDestroy.
        presenter.unbindView()
        super.onDestroy()
        // Drops any stored callback together with the activity.
        permissionCallback = null
    }

    private fun deliverPermissionResult(granted: Boolean) {
        // Runs the stored callback once and clears it. A further result with nothing stored does
        // nothing.
        permissionCallback?.invoke(granted)
        permissionCallback = null
    }

    private fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            // A denial is only logged.
            Logger.sink.d("Permission not granted")
        }
    }

    /**
     * Adapts a plain builder block to the factory producer that viewModels expects. The producer
     * wraps the block in StoreOwnerProvider, which casts its result to ScopedComponent.
     * ViewModelFactory then returns that result as whatever ViewModel class is requested.
     */
    class ViewModelFactoryProvider(private val block: () -> (Any)) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Each call makes a new factory. The block itself runs only when create is called.
            return ViewModelFactory(StoreOwnerProvider(block))
        }

        class StoreOwnerProvider(private val block: () -> (Any)) : () -> ScopedComponent {
            /**
             * Throws ClassCastException when the block returns something that is not a
             * ScopedComponent.
             */
            override fun invoke() = block() as ScopedComponent
        }

        class ViewModelFactory(private val block: () -> (Any)) :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast to T is unchecked and modelClass is not consulted, so the caller
                // receives whatever the block built.
                return block() as T
            }
        }
    }

    private fun sanitizeAndLaunch(sanitizer: IntentSanitizer, intent: Intent?) {
        // A null intent is skipped; otherwise the sanitizer receives the intent itself, and
        // nothing else happens here.
        if (intent != null) {
            sanitizer.sanitize(intent)
        }
    }

    private fun handleNewIntent(intent: Intent) {
        // Reads the lateinit sanitizer, which onCreate sets before it registers the listener that
        // calls this.
        sanitizeAndLaunch(intentSanitizer, intent)
        handleIntent(intent)
    }

    /**
     * One listener object that sends every new intent to handleNewIntent.
     */
    private val intentListener: Consumer<Intent> = Consumer { handleNewIntent(it) }

    /**
     * Set in onCreate from AppComponent. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intentSanitizer: IntentSanitizer

    companion object {
        /**
         * The dialog's class name serves as the tag that showForceUpdateRequired and onResume
         * share.
         */
        private val TAG_FORCE_UPDATE_FRAGMENT = AppUpdateDialogFragment::class.java.name

        fun createBaseIntent(context: Context): Intent {
            // An explicit intent for this activity with no action, data or extras. handleIntent
            // would open the main screen for it, since it is not a launcher intent and carries no
            // destination.
            return Intent(context, MainActivity::class.java)
        }

        /**
         * Every destination travels under "args_app_action" and its tracking under
         * "args_notification_tracking_data", the keys handleIntent reads. Tracking defaults to
         * empty params.
         */
        fun createIntent(
            context: Context,
            destination: Destination,
            notificationTrackingData: DeepLinkParams = DeepLinkParams.empty(),
        ): Intent {
            val intent = createBaseIntent(context)
            intent.putExtra("args_app_action", destination)
            intent.putExtra("args_notification_tracking_data", notificationTrackingData)
            return intent
        }

        /** The push payload travels as the tracking data that handleIntent reads with the destination. */
        private fun trackingOf(payload: Map<String, String>?, link: String? = null): DeepLinkParams =
            if (payload == null && link == null) DeepLinkParams.empty()
            else DeepLinkParams.Builder().setParams(payload).setSource(link).build()

        /** The main screen; without a destination handleIntent opens it for any non-launcher intent. */
        fun getStartIntent(context: Context, payload: Map<String, String>? = null): Intent =
            createBaseIntent(context).putExtra("args_notification_tracking_data", trackingOf(payload))

        /**
         * The wallet destination, with the push payload as tracking data.
         */
        fun getStartIntentForPayment(context: Context, payload: Map<String, String>? = null): Intent =
            createIntent(context, Destination.OpenDestination.OpenWallet(), trackingOf(payload))

        /**
         * The order destination carries the optional tab index; its tracking comes from the
         * payload.
         */
        fun getStartIntentForOrder(
            context: Context,
            orderId: String,
            payload: Map<String, String>? = null,
            orderTabIndex: Int? = null,
        ): Intent = createIntent(context, Destination.OpenDestination.OpenOrder(orderId, orderTabIndex), trackingOf(payload))

        /**
         * The result may be null, and openDestination then opens no screen for it.
         */
        fun getStartIntentForPaymentResult(context: Context, result: CardPaymentResult?): Intent =
            createIntent(context, Destination.OpenDestination.OpenPaymentResult(result))

        /**
         * The payload has no default here but may be null; trackingOf(null) gives empty tracking.
         */
        fun getStartIntentForOrders(context: Context, payload: Map<String, String>?): Intent =
            createIntent(context, Destination.OpenDestination.OpenOrders(), trackingOf(payload))

        /**
         * The three balances reach the top-up success screen unchanged, with no tracking data.
         */
        fun getStartIntentForTopUpPaymentSuccessIntent(
            context: Context,
            topUpRequestId: String,
            oldWalletBalance: BigDecimal,
            newWalletBalance: BigDecimal,
            walletBalanceDifference: BigDecimal,
        ): Intent = createIntent(
            context,
            Destination.OpenDestination.OpenTopUpPaymentSuccess(
                topUpRequestId, oldWalletBalance, newWalletBalance, walletBalanceDifference
            )
        )

        /**
         * A null failure reason is carried as it is to the top-up failure screen.
         */
        fun getStartIntentForTopUpPaymentFailIntent(
            context: Context,
            topUpRequestId: String,
            failedReason: TopUpPaymentFailedReason?,
        ): Intent = createIntent(context, Destination.OpenDestination.OpenTopUpPaymentFailed(topUpRequestId, failedReason))

        /**
         * Opens the subscriptions screen from the subscription's id, merchant id and source.
         */
        fun getStartIntentForSubscription(context: Context, data: SubscriptionData): Intent =
            createIntent(context, Destination.OpenDestination.OpenSubscription(data))

        /** A launcher-like start: handleIntent shows the splash for ACTION_MAIN. */
        fun getStartIntentForSplash(context: Context): Intent =
            createBaseIntent(context).setAction(Intent.ACTION_MAIN)

        /**
         * openDestination routes this to the "main" key.
         */
        fun getStartIntentForShopping(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenShopping())

        fun getStartIntentForWallet(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenWallet())

        /**
         * A null url means the top-up list rather than a checkout.
         */
        fun getStartIntentForTopUp(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenTopUp(null))

        /**
         * openDestination opens the checkout at this url.
         */
        fun getStartIntentForTopUpCheckout(context: Context, url: String): Intent =
            createIntent(context, Destination.OpenDestination.OpenTopUp(url))

        fun getStartIntentForCourier(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenCourier())

        /**
         * The catalog args pass straight through to the catalog screen.
         */
        fun getStartIntentForCatalog(context: Context, args: CatalogFeature.Args): Intent =
            createIntent(context, Destination.OpenDestination.OpenCatalog(args))

        /**
         * openDestination hands only the order's id to the presenter.
         */
        fun getStartIntentForTaxiOrder(context: Context, order: Order, withDriverRequest: Boolean): Intent =
            createIntent(context, Destination.OpenDestination.OpenTaxiOrder(order.id, withDriverRequest))

        /** The main screen first, then startingIntent over it. */
        fun getStartIntentForRouting(context: Context, startingIntent: Intent): Intent =
            createIntent(context, Destination.OpenDestination.OpenRouting(startingIntent))

        /**
         * Opens the subscriptions screen on its upgrade-success state for the new id.
         */
        fun getStartIntentForSubscriptionUpgradeSuccess(context: Context, newSubscriptionId: String): Intent =
            createIntent(context, Destination.OpenDestination.OpenSubscriptionUpgradeSuccess(newSubscriptionId))

        /**
         * Opens the subscriptions screen on its payment-success state for the id.
         */
        fun getStartIntentForSubscriptionPaymentSuccess(context: Context, subscriptionId: String): Intent =
            createIntent(context, Destination.OpenDestination.OpenSubscriptionPaymentSuccess(subscriptionId))

        /**
         * The subscriptions screen opens on its failure state with the payment request id and the
         * reason.
         */
        fun getStartIntentForSubscriptionPaymentFailed(
            context: Context,
            subscriptionId: String,
            paymentRequestId: String,
            failedReason: SubscriptionPaymentFailedReason?,
        ): Intent = createIntent(
            context,
            Destination.OpenDestination.OpenSubscriptionPaymentFailed(subscriptionId, paymentRequestId, failedReason)
        )

        /** A link to resolve; a push link keeps the link itself in the tracking data. */
        fun getStartIntentForDeeplink(
            context: Context,
            params: DeepLinkIntentParams,
            payload: Map<String, String>? = null,
        ): Intent = createIntent(
            context,
            Destination.Deeplink(
                params.uri,
                params.isInternal,
                when (params.source) {
                    // Maps the analytics source back to the stored enum, the reverse of
                    // openDestination's mapping; no source stays null.
                    DeepLinkEvents.Source.Chat -> Destination.Deeplink.DeeplinkSource.CHAT
                    DeepLinkEvents.Source.Push -> Destination.Deeplink.DeeplinkSource.PUSH
                    null -> null
                }
            ),
            trackingOf(payload, params.uri.toString())
        )

        /**
         * The conversation destination, with the payload as tracking data.
         */
        fun getStartIntentForMessage(
            context: Context,
            conversationId: String,
            payload: Map<String, String>? = null,
        ): Intent = createIntent(context, Destination.OpenDestination.OpenConversation(conversationId), trackingOf(payload))
    }
}
