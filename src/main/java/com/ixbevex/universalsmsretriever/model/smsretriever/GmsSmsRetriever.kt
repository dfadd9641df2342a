/*
 * Adapts the Play Services SMS user-consent API to the module's Task type. start asks the
 * SmsRetriever client to listen for a consent SMS and completes with Unit or a failure.
 */
package com.ixbevex.universalsmsretriever.model.smsretriever

import android.content.Context
import com.ixbevex.universalcore.entity.task.Task
import com.ixbevex.universalsmsretriever.entity.exception.FailedToStartSmsRetrieverException
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Tasks

class GmsSmsRetriever(private val context: Context) : UniversalSmsRetriever {

    override fun start(): Task<Unit> {
        // A null sender means no sender filter. A failed start becomes
        // FailedToStartSmsRetrieverException carrying the cause's message, which may be null.
        return Task(SmsRetriever.getClient(context).startSmsUserConsent(null).continueWithTask { task ->
            if (task.isSuccessful) Tasks.forResult(Unit)
            else Tasks.forException(FailedToStartSmsRetrieverException(task.exception?.message))
        })
    }
}
