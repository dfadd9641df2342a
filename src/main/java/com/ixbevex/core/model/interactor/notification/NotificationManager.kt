/*
 * Combines the cleaning, filtering and delaying contracts with a notify entry point and a public
 * Observable stream of Notification values.
 */
package com.ixbevex.core.model.interactor.notification

import com.ixbevex.coreentity.entity.notification.Notification

import io.reactivex.Observable

interface NotificationManager : NotificationCleaner, NotificationFilterManager, NotificationDelayer {

    /** Public stream of notifications. */
    val notifications: Observable<Notification>

    fun notify(notification: Notification)
}
