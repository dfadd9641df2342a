/*
 * Broadcast receiver for SMS Retriever results that either launches the user consent screen or
 * reports a timeout. Each broadcast first resolves the dependencies from the application object
 * and throws when they are absent. It then acts only on the SMS_RETRIEVED action when extras are
 * present. A status code of 0 with a consent Intent passes that Intent to the current result
 * launcher, and status 15 emits an SmsReceiveTimeoutException through SmsRetrieverErrors.
 */
package com.ixbevex.servicessmsretriever.model.broadcastreceiver;

import dependencies.DependenciesProvider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.ixbevex.servicessmsretriever.entity.exception.SmsReceiveTimeoutException;
import com.google.android.gms.common.api.Status;

import activityresult.ResultLauncher;

import smsretriever.SmsRetrieverComponent;

import smserrors.SmsRetrieverErrors;

import kotlin.jvm.internal.Intrinsics;

public final class GmsSmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * This field is overwritten on every broadcast in onReceive before it is read.
     */
    private SmsRetrieverComponent.Dependencies dependencies;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SmsRetrieverComponent.Dependencies resolvedDependencies;
        Context appContext = applicationContext.getApplicationContext();
        // The lookup repeats on each broadcast. If the application does not implement
        // DependenciesProvider or returns another type, the receiver throws, even for an unrelated
        // action.
        DependenciesProvider provider = appContext instanceof DependenciesProvider ? (DependenciesProvider) appContext : null;
        Object object = provider != null ? provider.getDependencies() : null;
        if (object instanceof SmsRetrieverComponent.Dependencies) {
            resolvedDependencies = (SmsRetrieverComponent.Dependencies) object;
        } else {
            resolvedDependencies = null;
        }
        if (resolvedDependencies != null) {
            dependencies = resolvedDependencies;
            // A null intent, any other action and a broadcast without extras are all ignored.
            if (Intrinsics.areEqual("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", intent != null ? intent.getAction() : null) && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                Intrinsics.checkNotNull(extras);
                Status status = (Status) BundleCompat.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                // A missing status becomes null and matches neither branch below, and any status
                // code other than 0 or 15 is also ignored.
                Integer num = status != null ? Integer.valueOf(status.getStatusCode()) : null;
                if (num != null && num.intValue() == 0) {
                    Intent consentIntent = (Intent) BundleCompat.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                    if (consentIntent != null) {
                        SmsRetrieverComponent.Dependencies currentDependencies = dependencies;
                        if (currentDependencies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
                            currentDependencies = null;
                        }
                        // When the provider returns no launcher, the consent Intent is dropped
                        // without any error.
                        ResultLauncher launcher = currentDependencies.getConsentLauncherProvider().getLauncher();
                        if (launcher != null) {
                            launcher.launch(consentIntent);
                        }
                    }
                } else if (num != null && num.intValue() == 15) {
                    // 15 is the timeout status code
                    SmsRetrieverErrors.INSTANCE.emit(new SmsReceiveTimeoutException());
                }
            }
        } else {
            throw new IllegalStateException(("Application must provide dependencies for " + SmsRetrieverComponent.Dependencies.class.getName()).toString());
        }
    }
}
