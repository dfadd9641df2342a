/*
 * Declares a task notification lifecycle: init and terminate, plus handling of single UserTasks.
 */
package com.ixbevex.core.model.data.service

import com.ixbevex.coreentity.entity.notification.UserTask

interface TaskNotificationService {
    fun init()
    fun terminate()
    fun proceedTask(task: UserTask)
    fun ensureNonDiscardableTasksDispatched()
}
