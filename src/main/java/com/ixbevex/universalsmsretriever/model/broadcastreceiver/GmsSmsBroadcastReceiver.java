/*
 * Reacts to the SMS Retriever broadcast. It first resolves dependencies from the application, then
 * reads a Status from the intent extras and branches on its code. On SUCCESS it launches the
 * consent intent through whichever launcher the dependency's provider returns at that moment. On
 * TIMEOUT it sets a SmsReceiveTimeoutException on the shared SmsMessageProvider.INSTANCE. Any
 * other action, missing extras, a null status or any other code does nothing after the dependency
 * check.
 */
package com.ixbevex.universalsmsretriever.model.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.ixbevex.universalsmsretriever.entity.exception.SmsReceiveTimeoutException;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import com.ixbevex.universalcore.UniversalComponentProvider;
import com.ixbevex.universalsmsretriever.UniversalSmsRetrieverLibrary;
import com.ixbevex.universalsmsretriever.model.SmsMessageProvider;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Handles the SMS Retriever consent broadcast. On success it hands the consent intent to the
 * current launcher; on timeout it fails the pending SMS task.
 */
public final class GmsSmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Overwritten on each broadcast, so it only ever holds the most recently resolved
     * dependencies.
     */
    private UniversalSmsRetrieverLibrary.Dependencies dependencies;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dependencies are resolved on every broadcast. The application must implement
        // UniversalComponentProvider and return UniversalSmsRetrieverLibrary.Dependencies, or the
        // broadcast throws.
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        UniversalComponentProvider provider =
                applicationContext instanceof UniversalComponentProvider ? (UniversalComponentProvider) applicationContext : null;
        Object provided = provider != null ? provider.getComponent() : null;
        UniversalSmsRetrieverLibrary.Dependencies smsDependencies =
                provided instanceof UniversalSmsRetrieverLibrary.Dependencies
                        ? (UniversalSmsRetrieverLibrary.Dependencies) provided
                        : null;
        if (smsDependencies == null) {
            throw new IllegalStateException(
                    "Application must provide dependencies for "
                            + UniversalSmsRetrieverLibrary.Dependencies.class.getName()
            );
        }
        dependencies = smsDependencies;
        // A null intent makes equals compare against null and return false, so getExtras is never
        // called on a null intent.
        if (
            SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent != null ? intent.getAction() : null) &&
            intent.getExtras() != null
        ) {
            Bundle extras = intent.getExtras();

            // BundleCompat gives a typed read that yields null when the extra is absent.
            Status status = BundleCompat.getParcelable(
                extras,
                SmsRetriever.EXTRA_STATUS,
                Status.class
            );

            // Boxed so that a missing status becomes null, which makes both branches below skip.
            Integer statusCode = status != null ? status.getStatusCode() : null;

            if (statusCode != null && statusCode == CommonStatusCodes.SUCCESS) {
                // The consent intent is passed to the launcher as read, even if this lookup
                // returns null.
                Intent smsIntent = BundleCompat.getParcelable(
                    extras,
                    SmsRetriever.EXTRA_CONSENT_INTENT,
                    Intent.class
                );

                ActivityResultLauncher<Intent> launcher =
                        dependencies.getActivityResultLauncherProvider().getActivityResultLauncher();
                // When the provider has no launcher, the consent intent is dropped and nothing
                // else is notified.
                if (launcher != null) {
                    launcher.launch(smsIntent);
                }
            } else if (statusCode != null && statusCode == CommonStatusCodes.TIMEOUT) {
                // The timeout is reported through the shared singleton rather than the
                // dependencies, so it is recorded even when no launcher exists.
                SmsMessageProvider.INSTANCE.setException(new SmsReceiveTimeoutException());
            }
        }
    }
}
