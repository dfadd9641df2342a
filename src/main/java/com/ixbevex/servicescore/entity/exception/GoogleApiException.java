/*
 * Wraps a Google Play services ApiException as this program's ApiException and reports the wrapped
 * exception's status code as its error code.
 */
package com.ixbevex.servicescore.entity.exception;

import kotlin.jvm.internal.Intrinsics;

public class GoogleApiException extends ApiException {

    private final com.google.android.gms.common.api.ApiException apiException;

    public GoogleApiException(com.google.android.gms.common.api.ApiException exception) {
        super(exception);
        Intrinsics.checkNotNullParameter(exception, "exception");
        apiException = exception;
    }

    @Override
    public int getErrorCode() {
        return apiException.getStatusCode();
    }
}
