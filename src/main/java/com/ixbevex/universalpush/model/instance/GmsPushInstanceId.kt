/*
 * Implements PushInstanceId on Firebase Cloud Messaging. Each call gets the FirebaseMessaging
 * singleton and wraps its Google task in the library's Task type.
 */
package com.ixbevex.universalpush.model.instance

import com.ixbevex.universalcore.entity.task.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Task as GmsTask

internal class GmsPushInstanceId: PushInstanceId {
    override fun getPushToken(): Task<String?> {
        val task: GmsTask<String?> = FirebaseMessaging.getInstance().token
        return Task(gmsTask = task)
    }

    override fun clearPushToken(token: String): Task<Unit> {
        // continueWith maps the Void result to Unit, so the task type matches the interface.
        val task: GmsTask<Unit> = FirebaseMessaging.getInstance().deleteToken().continueWith {
            it.result // rethrows the failure so the returned task fails too
            Unit
        }
        return Task(gmsTask = task)
    }
}
