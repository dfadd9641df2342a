/*
 * Logs any error it receives through Timber and does nothing else; one shared instance is the
 * error consumer of the delivery location subscription.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

final class ErrorLogger implements io.reactivex.functions.Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    public final void log(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Timber.Forest.e(error);
    }

    @Override
    public void accept(Object error) {
        log((Throwable) error);
    }
}
