package com.ixbevex.universalsmsretriever.utils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixbevex.universalsmsretriever.entity.sms.SmsMessage
import com.ixbevex.universalsmsretriever.model.SmsMessageProvider

/**
 * Result of the SMS user consent screen: an accepted message is handed to the pending message
 * task; a refusal, or a result without text, fails it.
 */
internal class GmsSmsActivityResultCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (result.resultCode == Activity.RESULT_OK && message != null) {
            SmsMessageProvider.setSmsMessage(SmsMessage(message))
        } else {
            SmsMessageProvider.setException(IllegalStateException("The SMS was not shared."))
        }
    }
}
