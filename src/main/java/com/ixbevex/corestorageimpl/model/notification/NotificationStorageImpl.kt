package com.ixbevex.corestorageimpl.model.notification

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.notification.NotificationStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage.Companion.IS_NOTIFICATIONS_ENABLED
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage.Companion.NOTIFICATION_VERSION
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject

/**
 * Application scoped, so the cached version value lives for the whole process.
 */
@ApplicationScope
class NotificationStorageImpl @Inject constructor(
    private val storage: PreferencesStorage
) : NotificationStorage {

    private val isNotificationEnabled = storage.get(IS_NOTIFICATIONS_ENABLED)
    private val notificationVersion = storage.get(NOTIFICATION_VERSION)
    /**
     * Blocks the constructing thread until storage emits its first value, and the value is
     * captured once; it is updated when a setNotificationVersion call completes.
     */
    @Volatile
    private var notificationVersionValue = notificationVersion.blockingFirst()

    override fun isNotificationEnabled(): Observable<Optional<Boolean>> {
        return isNotificationEnabled
    }

    /**
     * Returns the cached value, kept in step with setNotificationVersion.
     */
    override fun getNotificationVersionValue(): Optional<Int> {
        return notificationVersionValue
    }

    override fun setIsNotificationEnabled(isEnabled: Boolean): Completable {
        return storage.set(IS_NOTIFICATIONS_ENABLED, isEnabled)
    }

    override fun setNotificationVersion(version: Int): Completable {
        return storage.set(NOTIFICATION_VERSION, version)
            .doOnComplete { notificationVersionValue = Optional.of(version) }
    }
}
