/*
 * Derives a foreground/background VisibilityState for the whole app from activity lifecycle
 * callbacks, starting at BACKGROUND. The state is exposed both as an Observable and as a current
 * value. Two counters drive it. activityCounter counts created activities that are not yet
 * destroyed and calls onAppClosedCallback at zero. startedActivityCount marks the move from zero
 * to one visible activity, which starts the session refresh and chat reconnect for authorized
 * users, and the move back to zero, which sets BACKGROUND and disposes them. Each app-scoped
 * helper receives the activity on resume and null on pause, so helpers only hold an activity
 * between those two callbacks.
 */
package com.ixbevex.toyou.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOnPauseScreenEvent
import com.ixbevex.analytics.events.trackOnResumeScreenEvent
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coreentity.entity.appinfo.VisibilityState
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class AppLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities created but not yet destroyed. Reaching zero in onActivityDestroyed calls
     * onAppClosedCallback.
     */
    private var activityCounter = 0
    /**
     * Counts started activities that are not yet stopped; zero means no activity is visible.
     */
    private var startedActivityCount = 0
    /**
     * Holds the refresh and reconnect subscriptions started when the app last became visible. They
     * are disposed when the last started activity stops.
     */
    private var sessionDisposable: Disposable? = null
    /**
     * A no-op until setOnAppClosedCallback replaces it.
     */
    private var onAppClosedCallback: () -> Unit = {}

    private val appStateObservableValue = ObservableValue(VisibilityState.BACKGROUND)

    val visibilityStates: Observable<VisibilityState> = appStateObservableValue.value

    /**
     * The value starts as BACKGROUND, so the non-null assertion has a value to read.
     */
    val currentVisibilityState: VisibilityState
        get() = appStateObservableValue.get()!!

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCounter++
    }

    override fun onActivityStarted(activity: Activity) {
        // Android stops the old activity only after the new one has started. When activity A opens
        // B, the count goes 1, 2, 1 and never reaches zero here, so the refresh runs only when the
        // app returns from the background.
        if (startedActivityCount == 0) {
            val appSessionInteractor = AppComponentHolder.getOrDie().appSessionInteractor
            if (appSessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
                // Replaces the previous container, which was already disposed when the count last
                // dropped to zero.
                sessionDisposable = CompositeDisposable().apply {
                    add(appSessionInteractor.refreshSessionInfo()
                            .subscribe({ Timber.d("User profile info updated") }, { Timber.e(it) })
                    )
                    add(appSessionInteractor.reconnectChat()
                            .subscribe({ Timber.d("Chat reconnected.") }, { Timber.e(it) })
                    )
                }
            }
        }

        // Runs on every start of an app activity outside the authorization flow while the session
        // is authorized, so init() can be called many times.
        if (activity.isAppActivity() && activity.isNotAuthorizationFlow() &&
                AppComponentHolder.getOrDie().appSessionInteractor.sessionModeValue == SessionMode.AUTHORIZED) {
            AppComponentHolder.getOrDie().taskNotificationService.init()
        }

        // Incremented after the zero check, so that check sees the count from before this activity
        // started.
        startedActivityCount++
        appStateObservableValue.set(VisibilityState.FOREGROUND)
    }

    override fun onActivityResumed(activity: Activity) {
        Analytics.trackOnResumeScreenEvent()
        activity.setFullScreenNotificationShowerActivity()
        activity.setSmsRetrieverContextProviderActivity()
        activity.setInAppNotificationActivity()
        activity.setDeleteAccountListenerActivity()
        activity.setLormeRixActivityProviderActivity()
        // FOREGROUND is set again on resume, in addition to onActivityStarted.
        appStateObservableValue.set(VisibilityState.FOREGROUND)
    }

    /**
     * Each helper receives null on pause so that none of them uses an activity that is leaving the
     * screen.
     */
    override fun onActivityPaused(activity: Activity) {
        Analytics.trackOnPauseScreenEvent()
        activity.setFullScreenNotificationShowerActivity(isPaused = true)
        activity.setSmsRetrieverContextProviderActivity(isPaused = true)
        activity.setInAppNotificationActivity(isPaused = true)
        activity.setDeleteAccountListenerActivity(isPaused = true)
        activity.setLormeRixActivityProviderActivity(isPaused = true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        // When the last started activity stops, the count reaches zero and the app counts as being
        // in the background.
        startedActivityCount--
        if (startedActivityCount == 0) {
            appStateObservableValue.set(VisibilityState.BACKGROUND)
            sessionDisposable?.dispose()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCounter--
        if (activityCounter == 0) {
            onAppClosedCallback()
        }
    }

    /**
     * Only one callback is kept, and a new call replaces the previous one.
     */
    fun setOnAppClosedCallback(block: () -> Unit) {
        onAppClosedCallback = block
    }

    private fun Activity.isNotAuthorizationFlow(): Boolean = this !is AuthorizationActivity

    /**
     * Activities extending either BaseActivity class count as app activities.
     */
    private fun Activity.isAppActivity(): Boolean = this is BaseActivity ||
            this is com.ixbevex.toyou.android.ui.base.mvp.moxy.BaseActivity

    private fun Activity.setFullScreenNotificationShowerActivity(isPaused: Boolean = false) {
        AppComponentHolder.getOrDie().fullScreenNotificationManager
                .setActivity(if (isPaused) null else this)
    }

    private fun Activity.setSmsRetrieverContextProviderActivity(isPaused: Boolean = false) {
        AppComponentHolder.getOrDie().smsRetrieverContextProvider
                .setActivity(if (isPaused) null else this)
    }

    /**
     * An activity that is not a FragmentActivity passes null, the same as a paused one.
     */
    private fun Activity.setInAppNotificationActivity(isPaused: Boolean = false) {
        AppComponentHolder.getOrDie().inAppNotificationShower
                .onActivityChanged(if (isPaused) null else this as? FragmentActivity)
    }

    /**
     * Here too, an activity that is not a FragmentActivity passes null. If a restart is still
     * pending, the listener then keeps it deferred.
     */
    private fun Activity.setDeleteAccountListenerActivity(isPaused: Boolean = false) {
        AppComponentHolder.getOrDie().accountDeletedTaskListener
                .setActivity(if (isPaused) null else this as? FragmentActivity)
    }

    /**
     * The activity is assigned directly to the provider's property rather than through a setter
     * call.
     */
    private fun Activity.setLormeRixActivityProviderActivity(isPaused: Boolean = false) {
        AppComponentHolder.getOrDie().lormeRixActivityProvider
                .activity = if (isPaused) null else this
    }

}
