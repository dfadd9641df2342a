package com.ixbevex.universalpush.model.instance

import com.ixbevex.universalcore.entity.task.Task

/**
 * A Push Instance ID gives access to the push token of the app instance.
 */
interface PushInstanceId {

    /**
     * Deletes the push token.
     */
    fun clearPushToken(token: String): Task<Unit>

    /**
     * Retrieves the current push token.
     */
    fun getPushToken(): Task<String?>
}
