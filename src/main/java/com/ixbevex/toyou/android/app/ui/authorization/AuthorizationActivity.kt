package com.ixbevex.toyou.android.app.ui.authorization

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import auth.AuthNavigation
import app.core.viewmodel.BaseViewModel
import callbacks.Callback
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.app.presentation.authorization.AuthorizationPresenter
import com.ixbevex.toyou.android.ui.MainActivity
import commands.Command
import commands.Forward
import common.BackHandler
import common.ErrorHandler
import components.ComponentProvider
import databinding.AuthorizationBinding
import deeplink.DeepLinkData
import di.AppComponent
import extensions.WebScreens
import extensions.appSettingsIntent
import extensions.wrap
import holder.NavigatorHolder
import hub.Hub
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import listeners.SessionListener
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.AppNavigator
import navigation.BottomSheetBridge
import navigation.Features
import androidx.core.content.IntentSanitizer
import resources.Ids
import routing.AppRouter
import app.addcreditcard.Router
import com.ixbevex.coreentity.entity.session.SessionMode
import splash.SplashNavigation
import theme.Themes
import timber.log.Timber

class AuthorizationActivity : MvpAppCompatActivity(), ComponentProvider, SessionListener {

    private val viewModel: AuthorizationViewModel by viewModels {
        viewModelFactoryOf { createViewModel() }
    }

    /**
     * LazyThreadSafetyMode.NONE is used because it is read only from the main thread, while the
     * view model is created.
     */
    private val splashNavigation by lazy(LazyThreadSafetyMode.NONE) {
        createRouter()
    }

    private val binding: AuthorizationBinding by lazy {
        AuthorizationBinding.inflate(layoutInflater)
    }

    override fun provideComponent(): Any = viewModel

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var bottomSheetActivityBridge: BottomSheetBridge

    @Inject
    lateinit var intentSanitizer: IntentSanitizer

    /**
     * Every factory intent in the companion sets PARAM_INSIDE_APP, so only a launch that none of
     * them built (such as the launcher entry) counts as outside the app. Only the key's presence
     * is checked, not its value.
     */
    private val isOutsideApp: Boolean
        get() = !intent.hasExtra(PARAM_INSIDE_APP)

    // region SessionListener

    override fun onSessionModeChanged(
        sessionMode: SessionMode,
    ) {
        // Branch order matters. An intent carrying PARAM_SIGN_IN takes the sign-in path whatever
        // the session mode and whatever the extra's value, so notSignedInIntent (value false) also
        // lands here. A mode matching none of the branches does nothing.
        when {
            intent.hasExtra(PARAM_SIGN_IN) -> presenter.onSignIn()
            sessionMode == SessionMode.UNAUTHORIZED -> presenter.onUnauthorized(
                IntentCompat.getParcelableExtra(intent, PARAM_DEEP_LINK_DATA, DeepLinkData.Auth::class.java)
            )
            sessionMode == SessionMode.AUTHORIZED || sessionMode == SessionMode.GUEST ->
                presenter.onAuthorizedOrGuest()
        }
    }

    // endregion

    // region Activity lifecycle

    private val navigator = object : AppNavigator(this, Ids.container) {

        // Only Forward to "auth_web_screen" is handled here. It opens a web page and returns early
        // so the base navigator never tries to build a fragment for it. Everything else falls
        // through to the default handling.
        override fun applyCommand(command: Command) {
            when (command) {
                is Forward -> {
                    when (command.screenKey) {
                        "auth_web_screen" -> {
                            WebScreens.open(this@AuthorizationActivity, command.data as String, errorHandler)
                            return
                        }
                    }
                }
                else -> {}
            }

            super.applyCommand(command)
        }

        override fun createFragment(
            screenKey: String?,
            data: Any?,
        ): Fragment? {
            when (screenKey) {
                "check_location_screen" -> {
                    return AuthNavigation.screens.checkLocation()
                }
                "auth_in_guest_mode_screen" -> {
                    return AuthNavigation.screens.authInGuestMode()
                }
                "splash_screen" -> {
                    return SplashNavigation.screens.splash()
                }
                "auth_in_start_mode_screen" -> {
                    return AuthNavigation.screens.authInStartMode()
                }
            }

            return null
        }

        override fun createActivityIntent(
            context: Context,
            screenKey: String?,
            data: Any?,
        ): Intent? {
            when (screenKey) {
                "deep_link" -> {
                    val deepLinkData = IntentCompat.getParcelableExtra(
                        intent,
                        PARAM_DEEP_LINK_DATA,
                        DeepLinkData::class.java,
                    )
                    // Throws if the current intent has no deep-link extra, so the "deep_link"
                    // route must only be issued for intents built with one.
                    return MainActivity.deepLinkIntent(this@AuthorizationActivity, deepLinkData!!)
                }
                "main" -> {
                    return MainActivity.mainIntent(this@AuthorizationActivity)
                }
                "app_update_screen" -> {
                    // `data` must be the update link as a String. Any other type fails the cast.
                    val link = data as String
                    return Intent(Intent.ACTION_VIEW, Uri.parse(link))
                }
                "system_application_settings_screen" -> {
                    return appSettingsIntent(this@AuthorizationActivity)
                }
            }

            // Unknown keys return null, the same as the null result of createFragment.
            return null
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        // Runs before super.onCreate, so the view model and its dependencies are wired before any
        // restored fragment or presenter asks for them.
        viewModel.attach(activity = this)

        // installSplashScreen and setTheme must both come before super.onCreate, or the splash and
        // theme are not applied to the window.
        if (isOutsideApp) {
            installSplashScreen().setOnExitAnimationListener { hideSplash(it) }
        } else {
            setTheme(Themes.authorization)

            WindowInsetsControllerCompat(window, window.decorView).d(true)
        }

        // Moxy sets up the @InjectPresenter field during super.onCreate, so `presenter` is used
        // only after this call.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        if (Features.isAutofillSupported()) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        // A launch from outside starts the splash flow. Inside the app the splash is skipped and
        // the session is checked straight away.
        if (isOutsideApp) {
            presenter.onCreated()
        } else {
            presenter.checkSession()
        }

        requestNotificationPermission()

        bottomSheetActivityBridge.attach(activity = this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the callback so a result arriving after destruction does not call back into a dead
        // activity.
        pendingPermissionCallback = null
    }

    override fun onNewIntent(
        intent: Intent?,
    ) {
        // The current intent is sanitized before the new one is stored.
        sanitizeIntent(intentSanitizer)

        super.onNewIntent(intent)

        // A null intent keeps the previous one. Later extra reads then still see the old sign-in
        // and deep-link data.
        if (intent != null) {
            setIntent(intent)
        }

        presenter.checkSession()
    }

    override fun onBackPressed() {
        // A null fragment is not a BackHandler, so an empty container falls back to the default
        // back behaviour.
        supportFragmentManager.findFragmentById(Ids.container).let {
            if (it is BackHandler) {
                it.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The navigator is attached only between onResumeFragments and onPause, so fragment
        // transactions are never run on a paused activity.
        navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        navigatorHolder.setNavigator(navigator)

        super.onResumeFragments()
    }

    private fun hideSplash(splashScreen: SplashScreenViewProvider) {
        splashScreen.remove()
    }

    override fun attachBaseContext(
        newBase: Context,
    ) {
        // The locale has to be applied to the base context before super.attachBaseContext. The
        // matching override configuration then keeps later configuration changes on the same
        // locale. For example, Arabic stays Arabic even if the system locale is English.
        val app = newBase.applicationContext as App
        val localeSettings = app.appComponent().localeSettings()
        val locale = localeSettings.locale()
        val context = newBase.wrap(locale)

        super.attachBaseContext(context)
        // Commits the locale only after the wrapped context is attached.
        localeSettings.commit()

        val config = Configuration()

        config.setLocale(locale)

        applyOverrideConfiguration(config)
    }

    // endregion

    // region Permission request

    private var pendingPermissionCallback: ((Boolean) -> Unit)? = null
    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onPermissionResult(it)
    }

    private fun onPermissionResult(
        granted: Boolean,
    ) {
        // The callback is consumed once. A late or repeated result after it is cleared is ignored.
        pendingPermissionCallback?.invoke(granted)
        pendingPermissionCallback = null
    }

    // The callback only receives failures: a denied permission or an error while requesting it.
    private fun requestPermission(
        permission: String,
        callback: (Throwable) -> Unit,
    ) {
        try {
            // The request launches only when the permission is missing and no rationale is due.
            // Once a rationale is due, or the permission is already held, nothing happens and the
            // callback is never called.
            if (
                ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            ) {
                // A grant produces no callback. Only a denial reaches it, as an Exception.
                pendingPermissionCallback = { granted ->
                    if (!granted) {
                        callback(Exception("Permission not granted"))
                    }
                }

                permissionLauncher.launch(permission)
            }
        } catch (e: Throwable) {
            callback(e)
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that there is nothing
        // to ask for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(
                permission = Manifest.permission.POST_NOTIFICATIONS,
                Timber.Forest::e
            )
        }
    }

    // endregion

    // region Factory

    private fun createViewModel(): AuthorizationViewModel {
        val appComponent: AppComponent = (application as App).provide()

        // The intent is sanitized before any of the callbacks below read its extras. The sanitizer
        // comes from the app component because this runs from the viewModels factory, which may
        // happen before the injected fields are set.
        sanitizeIntent(appComponent.intentSanitizer())

        return AuthorizationComponents.factory().create(
            component = appComponent,
            parentRouter = splashNavigation,
            onAuth = Callback { action ->
                when (action) {
                    is AuthNavigation.Action.Finish -> finish()
                    is AuthNavigation.Action.Proceed -> presenter.onProceed(
                        profile = action.profile,
                        area = action.area,
                        useGuestMode = intent.getBooleanExtra(PARAM_SIGN_IN, false),
                        isNew = action.isNew,
                        deepLinkData = IntentCompat.getParcelableExtra(
                            intent,
                            PARAM_DEEP_LINK_DATA,
                            DeepLinkData::class.java,
                        )
                    )
                    is AuthNavigation.Action.ProceedWithDeepLink -> presenter.onProceedWithDeepLink(
                        deepLinkData = IntentCompat.getParcelableExtra(
                            intent,
                            PARAM_DEEP_LINK_DATA,
                            DeepLinkData.Auth::class.java,
                        ), screen = action.screen
                    )
                    is AuthNavigation.Action.Refresh -> presenter.onRefresh()
                    is AuthNavigation.Action.ShowMessage -> presenter.onShowMessage(message = action.message)
                    is AuthNavigation.Action.ShowError -> presenter.onShowError(throwable = action.error)
                }
            },
            onSplash = Callback { action ->
                when (action) {
                    is SplashNavigation.Action.Done -> presenter.checkSession()
                }
            },
        )
    }

    private fun createRouter(): Router {
        return AppRouter(activity = this)
    }

    private fun sanitizeIntent(
        intentSanitizer: IntentSanitizer,
    ) {
        intentSanitizer.sanitize(this)
    }

    // endregion

    // region Presenter

    @InjectPresenter
    lateinit var presenter: AuthorizationPresenter

    @ProvidePresenter
    fun providePresenter(): AuthorizationPresenter {
        // The presenter comes from the view model, so it survives configuration changes together
        // with the view model.
        return viewModel.providePresenter()
    }

    // endregion

    abstract class AuthorizationViewModel :
        BaseViewModel(), AuthNavigation.Dependencies, SplashNavigation.Router, Hub.Listener {

        interface Factory {
            fun create(
                component: AppComponent,
                parentRouter: Router,
                onAuth: Callback<AuthNavigation.Action>,
                onSplash: Callback<SplashNavigation.Action>,
            ): AuthorizationViewModel
        }

        abstract fun attach(
            activity: AuthorizationActivity,
        )

        abstract fun providePresenter(): AuthorizationPresenter
    }

    // Provides the "data ready" flag as a mutable flow and as its read-only view.
    class OnDataReadyModule {
        fun provideOnDataReady(
            onDataReadyMutableStateFlow: MutableStateFlow<Boolean>,
        ): StateFlow<Boolean> = onDataReadyMutableStateFlow.asStateFlow()

        /**
         * Starts false. Both providers expose the same instance, so a write to the mutable flow is
         * seen by readers of the read-only one.
         */
        fun provideOnDataReadyMutableStateFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    companion object {
        private const val PARAM_SIGN_IN = "param_sign_in"
        private const val PARAM_DEEP_LINK_DATA = "param_deep_link_data"
        private const val PARAM_INSIDE_APP = "param_inside_app"

        fun signInIntent(
            context: Context,
            deepLinkData: DeepLinkData? = null,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_SIGN_IN, true)
            putExtra(PARAM_DEEP_LINK_DATA, deepLinkData)
            putExtra(PARAM_INSIDE_APP, true)
        }

        fun notSignedInIntent(
            context: Context,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_SIGN_IN, false)
            putExtra(PARAM_INSIDE_APP, true)
        }

        fun insideAppIntent(
            context: Context,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_INSIDE_APP, true)
        }

        fun deepLinkIntent(
            context: Context,
            deepLinkData: DeepLinkData,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_DEEP_LINK_DATA, deepLinkData)
            putExtra(PARAM_INSIDE_APP, true)
        }
    }
}
