/*
 * Tracks created and started activities to derive app visibility and an idle hook, and hands the
 * resumed activity to app-wide components. Each resume gives the activity to the notifier, router,
 * fragment tracker, logout restarter and notification display and publishes FOREGROUND; each pause
 * hands them all null instead. The first start out of zero sets up session-mode handling whose
 * Disposable is kept until the started count falls back to zero, which also publishes BACKGROUND.
 * The action given to setIdleAction runs whenever the created count reaches zero.
 */
package app.session

import io.reactivex.Observable
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsManager
import app.analytics.lifecycle.trackPauseScreen
import app.analytics.lifecycle.trackResumeScreen
import com.ixbevex.coreentity.entity.session.SessionMode
import app.chat.state.ValueStream
import app.component8.AppComponentProvider
import com.ixbevex.stompclient.utils.Logger
import app.meta.Visibility
import io.reactivex.disposables.Disposable

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Seeded with BACKGROUND so that currentState and stateStream have a value before any activity
     * starts.
     */
    private val sessionState: ValueStream<Visibility> = ValueStream(Visibility.BACKGROUND)
    val stateStream: Observable<Visibility> = sessionState.stream
    /**
     * Counts activities created but not yet destroyed; it drives the idle action.
     */
    private var createdCount = 0
    /**
     * Counts activities started but not yet stopped; it drives visibility and the session
     * subscription.
     */
    private var startedCount = 0

    // Runs once the last created activity is destroyed
    private var idleAction: () -> Unit = {
    }

    /**
     * The !! throws if the stream holds null; here it is only ever seeded or set with FOREGROUND
     * or BACKGROUND.
     */
    val currentState: Visibility
        get() = sessionState.value!!

    /**
     * Replaces any earlier action, so only the latest block runs.
     */
    fun setIdleAction(block: () -> Unit) {
        idleAction = block
    }

    private fun updateFragmentTracking(activity: Activity?) {
        AppComponentProvider.current().fragmentTracker.setFragment(activity as? FragmentActivity)
    }

    private fun updateNotifications(activity: Activity?) {
        AppComponentProvider.current().notificationDisplay.setActivity(activity)
    }

    private fun notifyActivity(activity: Activity?) {
        AppComponentProvider.current().activityNotifier.setActivity(activity)
    }

    private fun updateRestartOnLogout(activity: Activity?) {
        AppComponentProvider.current().restartOnLogout.attachActivity(activity as? FragmentActivity)
    }

    private fun updateRouting(activity: Activity?) {
        AppComponentProvider.current().router.setActivity(activity)
    }

    private var sessionDisposable: Disposable? = null

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        createdCount = createdCount + 1
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdCount = createdCount - 1
        // Runs every time the count returns to zero. For example, create, create, destroy, destroy
        // runs it once, at the second destroy; a later create and destroy runs it again.
        if (createdCount == 0) {
            idleAction()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        AnalyticsManager.trackPauseScreen()
        // Android pauses the old activity before resuming the next one, so clearing here means
        // these components never keep a paused activity.
        notifyActivity(null)
        updateRouting(null)
        updateFragmentTracking(null)
        updateRestartOnLogout(null)
        updateNotifications(null)
    }

    override fun onActivityResumed(activity: Activity) {
        AnalyticsManager.trackResumeScreen()
        notifyActivity(activity)
        updateRouting(activity)
        updateFragmentTracking(activity)
        updateRestartOnLogout(activity)
        updateNotifications(activity)
        sessionState.setValue(Visibility.FOREGROUND)
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        val appComponent = AppComponentProvider.current()
        // Only the start that finds zero started activities subscribes. For example, starting A (0
        // to 1) subscribes, but starting B on top (1 to 2) does not.
        if (startedCount == 0) {
            sessionDisposable =
                appComponent
                    .sessionManager
                    .sessionMode()
                    .P()
                    .s { sessionMode ->
                        if (sessionMode == SessionMode.AUTHORIZED) {
                            // For AUTHORIZED mode, profile updates and chat reconnects are merged
                            // into one Completable. Any other mode yields an already completed
                            // one.
                            io.reactivex.Completable.mergeArray(
                                appComponent.sessionManager.profileUpdates().o { Logger.i("User profile info updated") },
                                appComponent.chatManager.reconnects().o { Logger.i("Chat reconnected.") })
                        } else {
                            io.reactivex.Completable.complete()
                        }
                    }
                    .C(
                        {
                        },
                        { Logger.e(it) }
                    )
        }
        // Incremented after the zero check, so the check sees the count from before this start.
        startedCount = startedCount + 1
        sessionState.setValue(Visibility.FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount = startedCount - 1
        // Only the last stop publishes BACKGROUND and disposes the session work. sessionDisposable
        // is not nulled; the next first start replaces it.
        if (startedCount == 0) {
            sessionState.setValue(Visibility.BACKGROUND)
            sessionDisposable?.dispose()
        }
    }
}
