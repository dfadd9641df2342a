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
import app.navigation.ActionHandler
import app.navigation9.BackPressable
import com.ixbevex.toyou.android.ui.base.ToYouActivity
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs
import com.ixbevex.coreui.di.ScopedComponent
import tracking.DeepLinkParams
import com.ixbevex.analytics.events.DeepLinkEvents
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.toyou.android.app.entity.subscription.SubscriptionData
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
import java.math.BigDecimal
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.toyou.android.model.client.order.Order
import app.action2.Destination
import intents.IntentSanitizer
import logging.Logger
import navigation.ActivityNavigator
import app.results.ResultListener
import analytics2.ValueSource
import app.session.Colors
import app.session.Ids
import com.ixbevex.android.apps.toyou.R
import tracking.TrackReturnOnPreviousScreenDelegate
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class MainActivity : ToYouActivity(),
    ValueSource, ResultListener {
    override fun getLayoutId() = Colors.colorA

    // Set by MainActivity_MembersInjector (DaggerMainActivityComponent.inject).
    @Inject
    lateinit var presenter: MainActivityPresenter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * The factory block also sanitizes the launch intent, so that runs once, when the view model
     * is first created.
     */
    private val viewModel by viewModels<MainActivityComponent>(factoryProducer = ViewModelFactoryProvider {
        val app = application as App
        val appComponent = (app.provide())
        sanitizeAndLaunch(appComponent.intentSanitizer(), intent)

        DaggerMainActivityComponent.factory().create(appComponent)
    })

    override fun provide() = viewModel

    lateinit var trackReturnOnPreviousScreenDelegate: TrackReturnOnPreviousScreenDelegate

    override fun onResult(transition: Destination.Transition) {
        val deeplinkParams =  DeepLinkParams.empty()
        routeDeeplink(transition, deeplinkParams)
    }

    private val navigator: ResultListener by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNavigator(this)
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        this.deliverPermissionResult(it)
    }

    private var permissionCallback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A splash screen is shown only on a fresh launcher start; restored or deep-linked starts
        // set the default theme instead.
        val isAppStart = savedInstanceState == null
                && intent.action == Intent.ACTION_MAIN
        if (isAppStart) {

            installSplashScreen().setOnExitAnimationListener { splashScreen -> splashScreen.remove() }
        }
        else {
            setTheme(R.style.AppTheme)
        }
        // Injection runs before super.onCreate so injected members are ready when restored
        // fragments are attached.
        viewModel.inject(this)
        // The generated injector does not set these two; they come from AppComponent, as in the
        // component that injected them before.
        val appComponent = (application as App).provide()
        intentSanitizer = appComponent.intentSanitizer()
        trackReturnOnPreviousScreenDelegate = appComponent.trackReturnOnPreviousScreenDelegate
        super.onCreate(savedInstanceState)
        requestPermissionsIfNeeded()
        // After a restore with fragments present, the intent was already handled, so it is not
        // routed again.
        if (savedInstanceState == null || supportFragmentManager.fragments.isEmpty()) {
            handleIntent(intent)
        }
        addOnNewIntentListener(intentListener)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the fragment in the container; the non-null assertion throws if
        // that container is empty.
        supportFragmentManager.findFragmentById(Ids.idLowerO)!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The return is tracked before the fragment or the activity handles the back press.
        trackReturnOnPreviousScreenDelegate.track()
        val fragment = supportFragmentManager.findFragmentById(Ids.idLowerO)
        if (fragment is BackPressable) {
            fragment.onBackPressed()
        }
        else {
            super.onBackPressed()
        }
    }

    private fun handleIntent(intent: Intent) {
        val data = intent.data
        val extras = intent.extras
        var deeplinkParams: Destination? = null
        // Share intents take priority: a stream URI wins over shared text, and an empty share
        // falls through to the screen choice below.
        if (intent.action == Intent.ACTION_SEND && extras != null) {
            val uri = IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_STREAM,
                Uri::class.java
            )
            if (uri != null) {
                deeplinkParams = Destination.OpenDestination.ShareMedia(uri)
            }
            else {
                val text = intent.extras?.getString(Intent.EXTRA_TEXT)
                if (text != null) {
                    deeplinkParams = Destination.OpenDestination.ShareText(text)
                }
            }
        }
        else if (data != null) {
            deeplinkParams = Destination.Deeplink(data, false, null)
        }
        else if (extras != null && extras.containsKey("args_app_action")) {
            deeplinkParams = IntentCompat.getParcelableExtra(
                intent,
                "args_app_action",
                Destination::class.java)
        }
        if (deeplinkParams == null) {
            val isAppStart = intent.action == Intent.ACTION_MAIN
            // A launcher intent with a screen already shown leaves it in place; any other intent
            // without a destination opens the main screen.
            if (!isAppStart || supportFragmentManager.fragments.isEmpty()) {
                showScreen(
                    if (isAppStart) {
                        AppScreenArgs.SplashArgs
                    }
                    else {
                        AppScreenArgs.MainArgs
                    }
                )
            }
        }
        else {
            val tracking = IntentCompat.getParcelableExtra(
                intent,
                "args_notification_tracking_data",
                DeepLinkParams::class.java
            ) ?: DeepLinkParams.empty()
            routeDeeplink(deeplinkParams, tracking)
        }
        // Extras are cleared so a later pass over the same intent does not route the same
        // destination again.
        intent.replaceExtras(Bundle())
    }

    private fun routeDeeplink(
        deeplinkData: Destination,
        notificationTrackingData: DeepLinkParams
    ) {
        // An existing fragment that handles actions takes the destination in place, and only
        // without one is a new deeplink screen opened.
        val actionHandler = supportFragmentManager.fragments.filterIsInstance<ActionHandler>()
            .firstOrNull()
        if (actionHandler != null) {
            actionHandler.onResult(deeplinkData, notificationTrackingData)
        }
        else {
            showScreen(AppScreenArgs.DeeplinkArgs(deeplinkData, notificationTrackingData))
        }
    }

    private fun showScreen(args: AppScreenArgs) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace keeps a single top-level screen in the container.
        transaction.replace(Ids.idLowerO, AppScreenFactory.createFragment(args))
        transaction.commit()
    }

    private fun requestPermissionsIfNeeded() {
        // The notification permission exists as a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            checkNotificationPermission()
        }
    }

    private fun checkNotificationPermission() {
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
        // When a rationale should be shown, no request is made at all.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
            permissionCallback = {
                onPermissionResult(it)
            }
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so a result arriving after destruction invokes nothing on this instance.
        permissionCallback = null
    }

    private fun deliverPermissionResult(granted: Boolean) {
        permissionCallback?.invoke(granted)
        // The callback is cleared after one delivery, so each request is answered at most once.
        permissionCallback = null
    }

    private fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            Logger.sink.d("Permission not granted")
        }
    }

    /**
     * Turns a block that builds the component into a ViewModel factory; the result is cast
     * unchecked, so the block must return a ComponentViewModel.
     */
    class ViewModelFactoryProvider(private val block: () -> (Any)) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return ViewModelFactory(StoreOwnerProvider(block))
        }

        class StoreOwnerProvider(private val block: () -> (Any)) : () -> ScopedComponent {
            override fun invoke() = block() as ScopedComponent
        }

        class ViewModelFactory(private val block: () -> (Any)) :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return block() as T
            }
        }
    }

    private fun sanitizeAndLaunch(sanitizer: IntentSanitizer, intent: Intent?) {
        if (intent != null) {
            sanitizer.sanitize(intent)
        }
    }

    private fun handleNewIntent(intent: Intent) {
        // New intents are sanitized with the injected sanitizer before routing, just like the
        // launch intent.
        sanitizeAndLaunch(intentSanitizer, intent)
        handleIntent(intent)
    }

    private val intentListener: Consumer<Intent> = Consumer { handleNewIntent(it) }

    lateinit var intentSanitizer: IntentSanitizer

    companion object {
        fun createBaseIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * Extras keys here must match the keys read in handleIntent.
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

        fun getStartIntentForPayment(context: Context, payload: Map<String, String>? = null): Intent =
            createIntent(context, Destination.OpenDestination.OpenWallet(), trackingOf(payload))

        fun getStartIntentForOrder(
            context: Context,
            orderId: String,
            payload: Map<String, String>? = null,
            orderTabIndex: Int? = null,
        ): Intent = createIntent(context, Destination.OpenDestination.OpenOrder(orderId, orderTabIndex), trackingOf(payload))

        fun getStartIntentForPaymentResult(context: Context, result: CardPaymentResult?): Intent =
            createIntent(context, Destination.OpenDestination.OpenPaymentResult(result))

        fun getStartIntentForOrders(context: Context, payload: Map<String, String>?): Intent =
            createIntent(context, Destination.OpenDestination.OpenOrders(), trackingOf(payload))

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

        fun getStartIntentForTopUpPaymentFailIntent(
            context: Context,
            topUpRequestId: String,
            failedReason: TopUpPaymentFailedReason?,
        ): Intent = createIntent(context, Destination.OpenDestination.OpenTopUpPaymentFailed(topUpRequestId, failedReason))

        fun getStartIntentForSubscription(context: Context, data: SubscriptionData): Intent =
            createIntent(context, Destination.OpenDestination.OpenSubscription(data))

        /** A launcher-like start: handleIntent shows the splash for ACTION_MAIN. */
        fun getStartIntentForSplash(context: Context): Intent =
            createBaseIntent(context).setAction(Intent.ACTION_MAIN)

        fun getStartIntentForShopping(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenShopping())

        fun getStartIntentForWallet(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenWallet())

        fun getStartIntentForTopUp(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenTopUp(null))

        fun getStartIntentForTopUpCheckout(context: Context, url: String): Intent =
            createIntent(context, Destination.OpenDestination.OpenTopUp(url))

        fun getStartIntentForCourier(context: Context): Intent =
            createIntent(context, Destination.OpenDestination.OpenCourier())

        fun getStartIntentForCatalog(context: Context, args: CatalogFeature.Args): Intent =
            createIntent(context, Destination.OpenDestination.OpenCatalog(args))

        fun getStartIntentForTaxiOrder(context: Context, order: Order, withDriverRequest: Boolean): Intent =
            createIntent(context, Destination.OpenDestination.OpenTaxiOrder(order.id, withDriverRequest))

        /** The main screen first, then startingIntent over it. */
        fun getStartIntentForRouting(context: Context, startingIntent: Intent): Intent =
            createIntent(context, Destination.OpenDestination.OpenRouting(startingIntent))

        fun getStartIntentForSubscriptionUpgradeSuccess(context: Context, newSubscriptionId: String): Intent =
            createIntent(context, Destination.OpenDestination.OpenSubscriptionUpgradeSuccess(newSubscriptionId))

        fun getStartIntentForSubscriptionPaymentSuccess(context: Context, subscriptionId: String): Intent =
            createIntent(context, Destination.OpenDestination.OpenSubscriptionPaymentSuccess(subscriptionId))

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
                    DeepLinkEvents.Source.Chat -> Destination.Deeplink.DeeplinkSource.CHAT
                    DeepLinkEvents.Source.Push -> Destination.Deeplink.DeeplinkSource.PUSH
                    null -> null
                }
            ),
            trackingOf(payload, params.uri.toString())
        )

        fun getStartIntentForMessage(
            context: Context,
            conversationId: String,
            payload: Map<String, String>? = null,
        ): Intent = createIntent(context, Destination.OpenDestination.OpenConversation(conversationId), trackingOf(payload))
    }
}
