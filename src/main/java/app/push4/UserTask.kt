/*
 * Holds a user task's id, discardable flag, optional alert and data.
 */
package app.push4

import com.ixbevex.coreentity.entity.notification.UserTaskAlert
import com.ixbevex.coreentity.entity.notification.UserTaskData

data class UserTask(
    val id: String?,
    val discardable: Boolean,
    val alert: UserTaskAlert?,
    val data: UserTaskData
)
