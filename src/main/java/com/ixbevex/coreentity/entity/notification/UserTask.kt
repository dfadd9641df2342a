/*
 * Holds a user task: an optional id and alert, plus required data.
 */
package com.ixbevex.coreentity.entity.notification

data class UserTask(
    val id: String?,
    val discardable: Boolean,
    val alert: UserTaskAlert?,
    val data: UserTaskData
)
