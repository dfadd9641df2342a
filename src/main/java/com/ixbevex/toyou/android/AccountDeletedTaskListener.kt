/*
 * Watches incoming notifications for an account-deleted task and, for each one, clears the push
 * token, logs out of both session interactors, stops the task notification service, and then waits
 * for the app to be in the foreground before restarting the activity task at
 * AuthorizationActivity. The current activity comes from setActivity and is held only weakly. If
 * no activity is held when the restart is due, shouldCompleteLogout records it, and the next
 * setActivity call retries it. subscribeToLogoutTasks must be called for any of this to run.
 */
package com.ixbevex.toyou.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import io.reactivex.Completable
import java.lang.ref.WeakReference
import javax.inject.Inject

@ApplicationScope
class AccountDeletedTaskListener @Inject constructor(
    private val notificationManager: NotificationManager,
    private val pushTokenInteractor: PushTokenInteractor,
    private val sessionInteractor: SessionInteractor,
    private val appSessionInteractor: AppSessionInteractor,
    private val taskNotificationService: TaskNotificationService,
    private val appStateInfo: AppStateInfo
) {

    /**
     * Held weakly so that this application-scoped object does not keep a finished activity alive.
     */
    private var weakRefActivity: WeakReference<Activity>? = null

    /**
     * Set when a restart was due but no activity was available, and cleared in setActivity before
     * it retries.
     */
    private var shouldCompleteLogout = false

    /**
     * The subscription is not stored, so it stays active for the life of this application-scoped
     * object. Each matching notification starts its own logout chain through flatMapCompletable.
     */
    fun subscribeToLogoutTasks() {
        notificationManager.notifications
                .filter { (it as? Notification.Task)?.userTask?.data is UserTaskData.AccountDeleted }
                .flatMapCompletable { onLogoutTaskReceived() }
                .subscribe()
    }

    fun setActivity(activity: Activity?) {
        // Drops the old reference first. A null activity leaves weakRefActivity null.
        weakRefActivity?.clear()
        weakRefActivity = activity?.let { WeakReference(it) }
        // Retries a deferred restart. If the activity is still null, restartActivityTask sets the
        // flag again.
        if (shouldCompleteLogout) {
            shouldCompleteLogout = false
            restartActivityTask()
        }
    }

    /**
     * Each step starts only after the previous one completes, so the session is logged out before
     * the task notification service is terminated and before the UI restarts.
     */
    private fun onLogoutTaskReceived(): Completable =
            pushTokenInteractor.clearPushToken()
                    .andThen(sessionInteractor.logout())
                    .andThen(appSessionInteractor.logout())
                    .andThen(Completable.fromAction { taskNotificationService.terminate() })
                    .andThen(afterLogout())
                    .onErrorLogAndComplete()

    /**
     * Completes on the first FOREGROUND state from getState, so a logout received in the
     * background delays the restart until the app becomes visible again.
     */
    private fun afterLogout(): Completable =
            appStateInfo.getState()
                    .filter { it == VisibilityState.FOREGROUND }
                    .firstElement()
                    .ignoreElement()
                    .andThen(Completable.fromAction { restartActivityTask() })

    /**
     * makeRestartActivityTask clears the current task and starts AuthorizationActivity as its new
     * root. Without a live activity, the restart is deferred through shouldCompleteLogout.
     */
    private fun restartActivityTask() {
        weakRefActivity?.get()?.run {
            startActivity(Intent.makeRestartActivityTask(
                    ComponentName(this, AuthorizationActivity::class.java)
            ))
        } ?: run {
            shouldCompleteLogout = true
        }
    }

}
