/*
 * Application-scoped helper whose init() only writes a debug log message through Timber.
 */
package com.ixbevex.coreui.utils

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreui.notifications.NotificationDispatcher
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class InitializationHelper @Inject internal constructor(
    notificationDispatcher: NotificationDispatcher
) {

    fun init() {
        Timber.d("Init classes without injection")
    }
}
