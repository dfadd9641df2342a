/*
 * A Consumer that logs each error it receives through Timber; its shared INSTANCE handles errors
 * from the delivery location subscription.
 */
package com.ixbevex.catalog.presentation.details.merchantgroup;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public final void logError(Throwable error) {
        timber.log.Timber.Forest.e(error);
    }

    @Override
    public void accept(Object error) {
        logError((Throwable) error);
    }
}
