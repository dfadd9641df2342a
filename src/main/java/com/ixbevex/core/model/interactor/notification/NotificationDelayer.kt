package com.ixbevex.core.model.interactor.notification

/**
 * Define methods available for delaying notifications.
 */
interface NotificationDelayer {

    /**
     * Call this before the notifications that should be held back arrive.
     */
    fun prepareToDelayNotifications()
}
