/*
 * Checks whether a notification is a Task whose user task data is of type T.
 */
package com.ixbevex.coreentity.utils.extensions

import com.ixbevex.coreentity.entity.notification.Notification

inline fun <reified T> Notification.isTaskInstance(): Boolean =
    this is Notification.Task && this.userTask.data is T
