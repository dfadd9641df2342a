/*
 * Lets task notifications reach the manager only while the last collected AuthState is not
 * UNAUTHORIZED. The state starts as UNAUTHORIZED and changes only once onLifecycleChanged begins
 * collecting the session flow, so notifications tracked before then are ignored. Dismissal and the
 * enabled check are passed on to the manager.
 */
package app.tasks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth.AuthState
import app.callbacks4.LifecycleOwnerListener
import app.push4.AppNotification.UserTaskNotification
import interactor.SessionRevampInteractor
import app.tracking2.FullScreenNotificationShower
import kotlinx.coroutines.launch

class NotificationSessionCoordinator(
    private val fullScreenNotificationManager: FullScreenNotificationManager,
    private val sessionRevampInteractor: SessionRevampInteractor
) : FullScreenNotificationShower, LifecycleOwnerListener {

    private var sessionState: AuthState = AuthState.UNAUTHORIZED

    override fun track(notification: UserTaskNotification) {
        if (sessionState == AuthState.UNAUTHORIZED) return
        fullScreenNotificationManager.enqueueNotification(notification)
    }

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // Collection runs in the owner's lifecycle scope and ends when that scope is cancelled.
        processLifecycleOwner.lifecycleScope.launch {
            sessionRevampInteractor.sessionStateFlow.collect {
                sessionState = it
            }
        }
    }

    override fun dismissUserTask(orderId: String, userTaskType: Class<*>) {
        fullScreenNotificationManager.dismiss(orderId, userTaskType)
    }

    override fun isEnabled(): Boolean {
        return fullScreenNotificationManager.hasPaymentRequired()
    }
}
