/*
 * Holds an enabled flag and an ordered list of filters, and accepts a notification only when the
 * flag is on and every filter agrees. The flag is mirrored into an ObservableValue so that
 * listeners can watch it through notificationState.
 */
package com.ixbevex.coreimpl.model.interactor.notification.filter

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationFilterManager
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Maintains a collection of [NotificationFilter]s and decides if the given
 * notification should be shown or no according to the filters added to it.
 *
 * @property isNotificationEnabled Flag indicates if the notifications is enabled or disabled.
 */
@ApplicationScope
class AppNotificationFilterManager @Inject constructor() : NotificationFilterManager {

    private val notificationsStateObservableValue = ObservableValue(
        IS_NOTIFICATION_ENABLED_BY_DEFAULT
    )

    override val notificationState: Observable<Boolean> = notificationsStateObservableValue.value

    /**
     * The setter writes the observable value first and then the backing field, so both stay in
     * step on every assignment.
     */
    override var isNotificationEnabled = IS_NOTIFICATION_ENABLED_BY_DEFAULT
        set(isEnabled) {
            notificationsStateObservableValue.set(isEnabled)
            field = isEnabled
        }

    /**
     * Duplicates are allowed, and removeFilter drops only the first equal entry on each call.
     */
    private val notificationFilters: MutableList<NotificationFilter> = mutableListOf()

    override fun addFilter(filter: NotificationFilter) {
        notificationFilters.add(filter)
    }

    override fun removeFilter(filter: NotificationFilter) {
        notificationFilters.remove(filter)
    }

    /**
     * Replaces all existing filters with the single given one.
     */
    override fun setFilter(filter: NotificationFilter) {
        clearFilters()
        addFilter(filter)
    }

    override fun clearFilters() {
        notificationFilters.clear()
    }

    /**
     * all() on an empty list is true, so with no filters every notification passes while
     * notifications are enabled; when disabled, the filters are never called. For example, two
     * filters returning true and false give false.
     */
    override fun shouldShowNotification(notification: Notification): Boolean =
        isNotificationEnabled && notificationFilters.all { it.isShowNotification(notification) }

    private companion object {
        @Deprecated("TODO remove after fixing background behaviour in version 1.7.")
        const val IS_NOTIFICATION_ENABLED_BY_DEFAULT = true
    }
}
