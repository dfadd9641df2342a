package com.ixbevex.toyou.android.app.ui.authorization

import android.Manifest
import android.app.Activity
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
import androidx.lifecycle.ViewModel
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.auth.AuthFeature
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.createLocalizedContext
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.databinding.ActivityAuthorizationBinding
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.common.view.SplashDelegate
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.AndroidUtils.makeGone
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import intents.IntentSanitizer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import moxy.MvpAppCompatActivity
import timber.log.Timber

class AuthorizationActivity : MvpAppCompatActivity(), ComponentProvider {

    private val viewModel: AuthorizationViewModel by viewModels {
        viewModelFactoryOf { createViewModel() }
    }

    /**
     * LazyThreadSafetyMode.NONE is used because it is read only from the main thread, once the
     * view model exists.
     */
    private val splashDelegate by lazy(LazyThreadSafetyMode.NONE) {
        SplashDelegate(viewModel.sessionInteractor)
    }

    private val binding: ActivityAuthorizationBinding by lazy {
        ActivityAuthorizationBinding.inflate(layoutInflater)
    }

    /** The auth flow fragment takes its AuthFeature.Dependencies from here. */
    override val component: Any get() = viewModel

    private val intentSanitizer = IntentSanitizer()

    /**
     * Every factory intent in the companion sets PARAM_INSIDE_APP, so only a launch that none of
     * them built (such as a task restart) counts as outside the app. Only the key's presence
     * is checked, not its value.
     */
    private val isOutsideApp: Boolean
        get() = !intent.hasExtra(PARAM_INSIDE_APP)

    private fun onSessionModeChanged(
        sessionMode: SessionMode,
    ) {
        // Branch order matters. An intent carrying PARAM_SIGN_IN takes the sign-in path whatever
        // the session mode: a guest signing in starts at the phone, any other start at the guest
        // screen, which offers both ways in.
        when {
            intent.hasExtra(PARAM_SIGN_IN) -> showAuthFlow(
                if (intent.getBooleanExtra(PARAM_SIGN_IN, false)) AuthFeature.createFromPhoneFragment()
                else AuthFeature.createFromGuestFragment()
            )
            sessionMode == SessionMode.UNAUTHORIZED -> showAuthFlow(AuthFeature.createFromGuestFragment())
            sessionMode == SessionMode.AUTHORIZED || sessionMode == SessionMode.GUEST -> proceed()
        }
    }

    // region Activity lifecycle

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
            setTheme(R.style.AppTheme)

            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        }

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        if (AndroidUtils.isOOrHigh()) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        // A restored activity already shows its auth flow.
        if (savedInstanceState == null) {
            checkSession()
        } else {
            binding.splashView.makeGone()
        }

        requestNotificationPermission()
    }

    /**
     * A launch from outside plays the splash first; the signed-in and guest paths leave when it
     * ends, while the auth flow is shown under a splash that fades out. Inside the app the splash
     * is skipped and the session is checked straight away.
     */
    private fun checkSession() {
        val sessionMode = viewModel.sessionInteractor.getSessionModeValue()
        if (!isOutsideApp || intent.hasExtra(PARAM_SIGN_IN)) {
            binding.splashView.makeGone()
            onSessionModeChanged(sessionMode)
            return
        }
        splashDelegate.onCreate(this)
        splashDelegate.onFinishAnimation = { onSessionModeChanged(sessionMode) }
        when (sessionMode) {
            SessionMode.AUTHORIZED -> splashDelegate.onAuthorizedViewCreated(binding.splashView)
            SessionMode.GUEST -> splashDelegate.onGuestModeViewCreated(binding.splashView)
            SessionMode.UNAUTHORIZED -> {
                onSessionModeChanged(sessionMode)
                splashDelegate.onNonAuthorizedViewCreated(binding.splashView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the callback so a result arriving after destruction does not call back into a dead
        // activity.
        pendingPermissionCallback = null
        viewModel.attach(activity = null)
    }

    override fun onNewIntent(
        intent: Intent,
    ) {
        // The new intent is sanitized before it is stored and its extras are read.
        intentSanitizer.sanitize(intent)

        super.onNewIntent(intent)

        setIntent(intent)

        onSessionModeChanged(viewModel.sessionInteractor.getSessionModeValue())
    }

    override fun onBackPressed() {
        // A null fragment is not a BaseFragment, so an empty container falls back to the default
        // back behaviour.
        supportFragmentManager.findFragmentById(R.id.content).let {
            if (it is BaseFragment) {
                it.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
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
        val localeManager = app.provide().localeManager
        val locale = localeManager.localeValue
        val context = newBase.createLocalizedContext(locale)

        super.attachBaseContext(context)
        // Commits the locale only after the wrapped context is attached.
        localeManager.updateApplicationLocale()

        val config = Configuration()

        config.setLocale(locale)

        applyOverrideConfiguration(config)
    }

    // endregion

    // region Navigation

    private fun showAuthFlow(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Signed in or a guest: the main screen opens, with the deep link this activity was started
     * for, if any.
     */
    private fun proceed() {
        val deepLinkData = IntentCompat.getParcelableExtra(
            intent,
            PARAM_DEEP_LINK_DATA,
            DeepLinkIntentParams::class.java,
        )
        startActivity(
            if (deepLinkData != null) MainActivity.getStartIntentForDeeplink(this, deepLinkData)
            else MainActivity.getStartIntent(this)
        )
        finish()
    }

    private fun onAuthAction(action: AuthFeature.Action) {
        when (action) {
            is AuthFeature.Action.Exit -> finish()
            // The auth flow has logged in (or dropped the tokens, for a guest); the session's mode
            // is recorded here, so that what opens next finds a session.
            is AuthFeature.Action.OpenAuthMode -> viewModel.startSession(action.userProfile) { proceed() }
            is AuthFeature.Action.OpenGuestMode -> viewModel.startSession(null) { proceed() }
            is AuthFeature.Action.OpenSettings ->
                startActivity(AndroidUtils.getSystemToYouAppPreferencesIntent(this))
            is AuthFeature.Action.OpenUrl -> openUrl(action.url)
            // `url` is the store link of the update.
            is AuthFeature.Action.OpenUpdateApp -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
        }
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

        return AuthorizationViewModel(appComponent)
    }

    private fun sanitizeIntent(
        intentSanitizer: IntentSanitizer,
    ) {
        intentSanitizer.sanitize(intent)
    }

    // endregion

    /**
     * Kept as a ViewModel, so the auth flow's dependencies survive configuration changes; the
     * activity is attached anew on each creation and receives the flow's actions.
     */
    class AuthorizationViewModel(
        private val appComponent: AppComponent,
    ) : ViewModel(), AuthFeature.Dependencies {

        private var activity: AuthorizationActivity? = null

        private val disposables = CompositeDisposable()

        /** A profile starts a signed-in session, none a guest one; [then] runs once it is stored. */
        fun startSession(profile: UserProfile?, then: () -> Unit) {
            val session = appComponent.sessionInteractor
            val stored = if (profile != null) {
                session.setUserProfile(profile)
                    .andThen(session.setUserId(profile.id))
                    .andThen(session.setSessionMode(SessionMode.AUTHORIZED))
                    .andThen(appComponent.appSessionInteractor.afterLogin(profile))
            } else {
                session.setSessionMode(SessionMode.GUEST)
                    .doOnComplete { appComponent.appSessionInteractor.afterLoginGuestMode() }
            }
            disposables.add(
                stored.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ then() }, { errorHandler.proceed(it, null) })
            )
        }

        override fun onCleared() = disposables.clear()

        fun attach(
            activity: AuthorizationActivity?,
        ) {
            this.activity = activity
        }

        override val authFeatureCoordinator = object : FeatureCoordinator<AuthFeature.Action> {
            override fun execute(action: AuthFeature.Action) {
                activity?.onAuthAction(action)
            }
        }
        override val fileHelper get() = appComponent.fileHelper
        override val sessionInteractor get() = appComponent.sessionInteractor
        override val errorHandler get() = appComponent.errorHandler
        override val emailValidator get() = appComponent.emailValidator
        override val locationInteractor get() = appComponent.locationInteractor
        override val locationAllowedHelper get() = appComponent.locationAllowedHelper
        override val resourceManager get() = appComponent.resourceManager
        override val notificationManager get() = appComponent.notificationManager
        override val welleLorInteractor get() = appComponent.welleLorInteractor
        override val phoneFormatter get() = appComponent.phoneFormatter
        override val geoInteractor get() = appComponent.geoInteractor
        override val shoppingCartInteractor get() = appComponent.shoppingCartInteractor
        override val localeManager get() = appComponent.localeManager
        override val uiLocalizator get() = appComponent.uiLocalizator
        override val countryEnvironmentInteractor get() = appComponent.countryEnvironmentInteractor
        override val appEnvironment get() = appComponent.environment
        override val deliveryLocationsInteractor get() = appComponent.deliveryLocationsInteractor
        override val authPhoneInteractor get() = appComponent.authPhoneInteractor
        override val pushTokenInteractor get() = appComponent.pushTokenInteractor
        override val smsRetrieverActivityLauncherManager get() = appComponent.smsRetrieverActivityLauncherManager
        override val userInteractor get() = appComponent.userInteractor
        override val stompService get() = appComponent.stompService
        override val chatInteractor get() = appComponent.chatInteractor
        override val appUpdateInteractor get() = appComponent.appUpdateInteractor
        override val versionName get() = appComponent.appInfo.applicationVersion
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

        /** Sign-in for a guest: the auth flow starts at the phone. */
        fun getStartSignInIntent(
            context: Context,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_SIGN_IN, true)
            putExtra(PARAM_INSIDE_APP, true)
        }

        fun getStartSignInIntent(
            activity: Activity,
        ) = getStartSignInIntent(context = activity as Context)

        /** The start of the auth flow, e.g. after a logout. */
        fun getStartIntent(
            context: Context,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_SIGN_IN, false)
            putExtra(PARAM_INSIDE_APP, true)
        }

        fun getStartIntent(
            activity: Activity,
        ) = getStartIntent(context = activity as Context)

        fun insideAppIntent(
            context: Context,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_INSIDE_APP, true)
        }

        /** A deep link that needs a session: it opens once the user is signed in or a guest. */
        fun getStartIntentForDeeplink(
            context: Context,
            params: DeepLinkIntentParams,
        ) = Intent(context, AuthorizationActivity::class.java).apply {
            putExtra(PARAM_DEEP_LINK_DATA, params)
            putExtra(PARAM_INSIDE_APP, true)
        }
    }
}
