/*
 * Handles the HMS SMS retriever broadcast and stores its outcome in the shared SmsMessageProvider
 * singleton. For the SMS_RETRIEVED action with extras, status code 0 stores the message text and
 * status code 15 stores an SmsReceiveTimeoutException.
 */
package com.ixbevex.universalsmsretriever.model.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.ixbevex.universalsmsretriever.entity.exception.SmsReceiveTimeoutException;
import com.huawei.hms.support.api.client.Status;

import com.ixbevex.universalsmsretriever.entity.sms.SmsMessage;
import com.ixbevex.universalsmsretriever.model.SmsMessageProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns HMS SMS retriever broadcasts into the result of the pending SMS task.
 */
public final class HmsSmsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Any other action, a null intent or an intent with no extras is ignored without touching
        // the provider.
        if (Intrinsics.areEqual(
                "com.huawei.hms.auth.api.phone.SMS_RETRIEVED", intent != null ? intent.getAction() : null)
                && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            // BundleCompat reads the Status parcelable in a typed way on every Android version; a
            // missing status leaves statusCode null.
            Status status = BundleCompat.getParcelable(extras, "com.huawei.hms.auth.api.phone.EXTRA_STATUS",
                    Status.class);

            Integer statusCode = status != null ? status.getStatusCode() : null;
            // Only codes 0 and 15 reach the provider; any other code, or no status, leaves the
            // pending task waiting.
            if (statusCode != null && statusCode == 0) {
                String smsMessage = extras.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // A success status without a message string throws NullPointerException here
                // instead of storing an empty SmsMessage.
                Intrinsics.checkNotNull(smsMessage);
                SmsMessageProvider.INSTANCE.setSmsMessage(new SmsMessage(smsMessage));

            } else if (statusCode != null && statusCode == 15) {
                SmsMessageProvider.INSTANCE.setException(new SmsReceiveTimeoutException());
            }
        }
    }
}
