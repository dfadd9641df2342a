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
import base.BaseActivity
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs
import components.ComponentViewModel
import deeplink.DeepLinkParams
import app.action2.Destination
import intents.IntentSanitizer
import logging.Logger
import navigation.ActivityNavigator
import app.results.ResultListener
import analytics2.ValueSource
import app.session.Colors
import app.session.Ids
import theme.AppTheme
import track.TrackReturnOnPreviousScreenDelegate

class MainActivity : BaseActivity<MainActivityComponent>(),
    ValueSource, ResultListener {
    override val layoutId = Colors.colorA

    /**
     * The factory block also sanitizes the launch intent, so that runs once, when the view model
     * is first created.
     */
    private val viewModel by viewModels<MainActivityComponent>(factoryProducer = ViewModelFactoryProvider {
        val app = application as App
        val appComponent = (app.provide())
        sanitizeAndLaunch(appComponent.intentSanitizerOrNavigator(), intent)

        DaggerMainActivityComponent.factory().create(navigator, appComponent)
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
            setTheme(AppTheme.DEFAULT)
        }
        // Injection runs before super.onCreate so injected members are ready when restored
        // fragments are attached.
        viewModel.inject(this)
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
            Logger.logSink.e(e)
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
            Logger.logSink.d("Permission not granted")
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

        class StoreOwnerProvider(private val block: () -> (Any)) : () -> ComponentViewModel {
            override fun invoke() = block() as ComponentViewModel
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
            deeplinkData: Destination,
            notificationTrackingData: DeepLinkParams = DeepLinkParams.empty(),
        ): Intent {
            val intent = createBaseIntent(context)
            intent.putExtra("args_app_action", deeplinkData)
            intent.putExtra("args_notification_tracking_data", notificationTrackingData)
            return intent
        }
    }
}
