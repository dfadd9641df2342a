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

import consent.ConsentIntentLauncher;

import errorlogging.ErrorLogger;
import dependency.DependencyProvider;
import smsretriever.SmsRetrieverComponent;

/**
 * Handles the SMS Retriever consent broadcast. On success it hands the consent intent to the
 * current launcher; on timeout it logs an error.
 */
public final class GmsSmsBroadcastReceiver extends BroadcastReceiver {

    private SmsRetrieverComponent.SmsRetrieverDependencies dependencies;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dependencies are resolved on every broadcast. The application must implement
        // DependencyProvider and return SmsRetrieverDependencies, or the broadcast throws.
        Context applicationContext = context.getApplicationContext().getApplicationContext();
        DependencyProvider provider =
                applicationContext instanceof DependencyProvider ? (DependencyProvider) applicationContext : null;
        Object provided = provider != null ? provider.getDependencies() : null;
        SmsRetrieverComponent.SmsRetrieverDependencies smsDependencies =
                provided instanceof SmsRetrieverComponent.SmsRetrieverDependencies
                        ? (SmsRetrieverComponent.SmsRetrieverDependencies) provided
                        : null;
        if (smsDependencies == null) {
            throw new IllegalStateException(
                    "Application must provide dependencies for "
                            + SmsRetrieverComponent.SmsRetrieverDependencies.class.getName()
            );
        }
        dependencies = smsDependencies;
        // A null intent makes the action check false, so getExtras is never called on it.
        if (
            SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent != null ? intent.getAction() : null) &&
            intent.getExtras() != null
        ) {
            Bundle extras = intent.getExtras();

            Status status = BundleCompat.getParcelable(
                extras,
                SmsRetriever.EXTRA_STATUS,
                Status.class
            );

            Integer statusCode = status != null ? status.getStatusCode() : null;

            // A missing status, or any code other than SUCCESS or TIMEOUT, is ignored.
            if (statusCode != null && statusCode == CommonStatusCodes.SUCCESS) {
                Intent smsIntent = BundleCompat.getParcelable(
                    extras,
                    SmsRetriever.EXTRA_CONSENT_INTENT,
                    Intent.class
                );

                ConsentIntentLauncher launcher = dependencies.getConsentIntentProvider().get();
                // If the provider returns no launcher, the consent intent is dropped and the user
                // never sees the prompt.
                if (launcher != null) {
                    launcher.launch(smsIntent);
                }
            } else if (statusCode != null && statusCode == CommonStatusCodes.TIMEOUT) {
                ErrorLogger.logger.log(new SmsReceiveTimeoutException());
            }
        }
    }
}
