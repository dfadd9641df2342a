/*
 * Wraps a Google Play services ResolvableApiException as this program's ResolvableApiException.
 * Its error code comes from the wrapped exception's status code, and the resolution PendingIntent
 * is read once and kept for getResolution.
 */
package com.ixbevex.servicescore.entity.exception;

import android.app.PendingIntent;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleResolvableApiException extends ResolvableApiException {

    private final com.google.android.gms.common.api.ResolvableApiException resolvableApiException;
    private final PendingIntent resolutionIntent;

    public GoogleResolvableApiException(com.google.android.gms.common.api.ResolvableApiException exception) {
        super(exception);
        Intrinsics.checkNotNullParameter(exception, "exception");
        resolvableApiException = exception;
        // The resolution is captured once, at construction. A null resolution fails here, so
        // getResolution never returns null.
        PendingIntent intent = exception.getResolution();
        Intrinsics.checkNotNullExpressionValue(intent, "getResolution(...)");
        resolutionIntent = intent;
    }

    @Override
    public int getErrorCode() {
        return resolvableApiException.getStatusCode();
    }

    @Override
    public PendingIntent getResolution() {
        return resolutionIntent;
    }
}
