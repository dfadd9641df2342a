/*
 * Creates the PushInstanceId for PushService and always returns a new Firebase-backed
 * GmsPushInstanceId.
 */
package com.ixbevex.universalpush.utils

import android.content.Context
import com.ixbevex.universalpush.model.instance.GmsPushInstanceId
import com.ixbevex.universalpush.model.instance.PushInstanceId

internal object LibraryFactory {
    fun createPushInstanceId(context: Context): PushInstanceId {
        return GmsPushInstanceId()
    }
}
