/*
 * Keeps a stored notification-allowed flag in line with the system's current notification setting,
 * re-checking whenever the sync session reports a change. On each check the stored options are
 * read and resolveStatus compares them with NotificationManagerCompat, writing the new value and
 * sending an analytics event only when nothing is stored or the value differs. Only one
 * subscription is held at a time, in disposable.
 */
package app.notification3

import io.reactivex.Completable
import androidx.core.app.NotificationManagerCompat
import com.ixbevex.analytics.events.AppEvents
import app.api3.ShippingSelector
import app.offline.OfflineSyncSession
import analytics5.AnalyticsManager
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Optional

class NotificationSyncController(
    private val notificationManager: OfflineSyncSession,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationStorage: ShippingSelector
) {

    /**
     * Holds the single active subscription; replaced on every observeNotifications call.
     */
    private var disposable: Disposable? = null

    // Stores the current permission state when none is stored yet or when it differs from the stored one
    private fun resolveStatus(optional: Optional<Boolean>): Completable {
        val areEnabled = notificationManagerCompat.areNotificationsEnabled()
        val isPresent = optional.isPresent
        // The false default is never compared, since the absent case returns before the
        // comparison.
        val booleanValue = optional.orElse(false)
        if (!isPresent) {
            AppEvents.trackNotificationAllowanceSet(AnalyticsManager.analytics, areEnabled)
            return notificationStorage.configure(areEnabled)
        } else if (areEnabled != booleanValue) {
            AppEvents.trackNotificationAllowanceChanged(AnalyticsManager.analytics, areEnabled)
            return notificationStorage.configure(areEnabled)
        } else {
            // Equal values mean no write and no analytics event.
            return Completable.complete()
        }
    }

    fun observeNotifications() {
        // Disposing the earlier subscription first keeps repeated calls from running parallel
        // streams that each write the flag.
        val disposable2 = disposable
        if (disposable2 != null) {
            disposable2.dispose()
        }
        disposable = notificationManager.observeChanges().V0 {
            notificationStorage.getOptions().P().s { optional -> resolveStatus(optional) }
        }.C({
            // completion needs no handling
        }, { error -> Timber.a.b(error) })
    }
}
