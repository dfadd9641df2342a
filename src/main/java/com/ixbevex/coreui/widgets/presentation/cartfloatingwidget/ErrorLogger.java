/*
 * Shared Rx error consumer. accept casts its argument to Throwable and logs it at error level
 * through Timber. Presenters pass the single INSTANCE as their onError handler.
 */
package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.Forest.e(it);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        onError((Throwable) error);
    }
}
