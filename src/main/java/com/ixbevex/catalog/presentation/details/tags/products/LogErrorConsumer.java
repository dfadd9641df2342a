/*
 * Error consumer that logs each Throwable through Timber at error level. Its shared INSTANCE
 * handles failures of the presenter's selected-tag stream, which end that stream.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class LogErrorConsumer implements Consumer {

    public static final LogErrorConsumer INSTANCE;

    public final void log(Throwable error) {

        Intrinsics.checkNotNullParameter(error, "error");

        Timber.Forest.e(error);

    }

    @Override
    public void accept(Object error) {

        log((Throwable) error);

    }

    static {

        INSTANCE = new LogErrorConsumer();

    }

}
