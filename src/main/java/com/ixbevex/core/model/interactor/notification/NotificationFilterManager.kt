package com.ixbevex.core.model.interactor.notification

import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.coreentity.entity.notification.Notification

import io.reactivex.Observable

/**
 * Decides, from an enabled flag and a set of filters, whether a notification is delivered.
 */
interface NotificationFilterManager {

    /** Whether is notification enabled or not */
    var isNotificationEnabled: Boolean

    /** Observable notification state */
    val notificationState: Observable<Boolean>

    /**
     * Set single notification filter.
     * To add multiple filters use [addFilter] method.
     */
    fun setFilter(filter: NotificationFilter)

    /**
     * Add new notification filter. Can add multiple filters.
     */
    fun addFilter(filter: NotificationFilter)

    /** Remove notification filter. */
    fun removeFilter(filter: NotificationFilter)

    /** Remove all notification filters. */
    fun clearFilters()

    /** Check whether or not notification should be delivered. */
    fun shouldShowNotification(notification: Notification): Boolean
}
