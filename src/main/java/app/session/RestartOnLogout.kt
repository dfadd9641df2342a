/*
 * Restarts the task at MainActivity after a user-task notification carrying Logout data.
 * observeLogout watches the notification snapshot, then clears the push token, logs out and waits
 * for FOREGROUND visibility before restarting. The restart uses the activity most recently given
 * to attachActivity, held weakly. If none is attached, a flag defers the restart to the next
 * attachActivity call.
 */
package app.session

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import app.logout.LogoutInteractor
import app.meta.AppStatus
import app.meta.Visibility
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.pushtoken.PushTokenInteractor
import app.util.applySchedulers
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.toyou.android.ui.MainActivity
import java.lang.ref.WeakReference

class RestartOnLogout(
    private val notificationManager: OfflineSyncSession,
    private val pushTokenInteractor: PushTokenInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val appStateInfo: AppStatus
) {

    /**
     * The weak reference does not keep a paused or destroyed activity from being collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    // Set when a restart was requested while no activity was attached
    private var restartPending: Boolean = false

    fun attachActivity(activity: Activity?) {
        activityRef?.clear()
        activityRef = activity?.let { WeakReference(it) }
        // A pending restart is retried on every attach. On attachActivity(null), restartNow finds
        // no activity and sets the flag again, so the restart waits for a real activity.
        if (restartPending) {
            restartPending = false
            restartNow()
        }
    }

    fun observeLogout(): Unit {
        notificationManager.snapshot
            .M { it is AppNotification.UserTaskNotification && it.userTask.data is UserTaskData.Logout }
            .U { logoutAndRestart() }
            .A()
    }

    /**
     * The order matters: the token is cleared first, then the user is logged out, then the app
     * waits to restart.
     */
    private fun logoutAndRestart(): io.reactivex.Completable {
        val flow = pushTokenInteractor.clearToken()
            .d(logoutInteractor.logout())
            .d(restartWhenForeground())
        return flow.applySchedulers()
    }

    /**
     * Only FOREGROUND passes the predicate, so a logout that arrives in the background defers the
     * restart until the app is visible.
     */
    private fun restartWhenForeground(): io.reactivex.Completable =
        appStateInfo.state
            .M { it == Visibility.FOREGROUND }
            .O()
            .o()
            .d(io.reactivex.Completable.fromAction { restartNow() })

    private fun restartNow(): Unit {
        activityRef?.get()?.let { activity ->
            val restartIntent = Intent.makeRestartActivityTask(ComponentName(activity, MainActivity::class.java))
            activity.startActivity(restartIntent)
        } ?: run {
            restartPending = true
        }
    }

}
