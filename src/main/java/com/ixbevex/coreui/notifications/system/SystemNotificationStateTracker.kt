/*
 * Listens for notification-state emissions. On each one, it compares the system's notification
 * permission with the enabled flag held in storage. When no flag is stored yet, or when the stored
 * flag differs from the system value, it records an analytics event and saves the system value.
 */
package com.ixbevex.coreui.notifications.system

import androidx.core.app.NotificationManagerCompat
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackChangedNotificationAllowanceEvent
import com.ixbevex.analytics.events.trackSetNotificationAllowanceEvent
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.notification.NotificationStorage
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
internal class SystemNotificationStateTracker @Inject constructor(
    private val notificationManager: NotificationManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationStorage: NotificationStorage
) {

    private var notificationStateDisposable: Disposable? = null

    fun subscribeToNotificationsState() {
        // Disposing the previous subscription keeps repeated calls from leaving several listeners
        // active.
        notificationStateDisposable?.dispose()
        notificationStateDisposable = notificationManager.notificationState
            .switchMapCompletable { notificationStorage.isNotificationEnabled().firstOrError().flatMapCompletable { trackNotificationState(it) } }
            .subscribe({}, { Timber.d(it) })
    }

    private fun trackNotificationState(optionalEnabled: Optional<Boolean>): Completable {
        val systemNotificationsAreEnabled = notificationManagerCompat.areNotificationsEnabled()
        val appNotificationsWereEnabled = optionalEnabled.isPresent
        val wereAppNotificationsEnabled = optionalEnabled.orElse(false)
        return when {
            // An empty optionalEnabled means no flag is stored, so a set event is recorded. For
            // example, stored true with the system at false skips this branch and takes the next
            // one, which records a changed event and stores false.
            !appNotificationsWereEnabled -> {
                Analytics.trackSetNotificationAllowanceEvent(systemNotificationsAreEnabled)
                notificationStorage.setIsNotificationEnabled(systemNotificationsAreEnabled)
            }
            systemNotificationsAreEnabled != wereAppNotificationsEnabled -> {
                Analytics.trackChangedNotificationAllowanceEvent(systemNotificationsAreEnabled)
                notificationStorage.setIsNotificationEnabled(systemNotificationsAreEnabled)
            }
            else -> Completable.complete()
        }
    }
}
