package com.ixbevex.catalog.presentation.categorymerchantlist;

import g21.a_2;

import ix0.p_2;

/**
 * Error consumer that only logs, so the stream ends without the view showing anything.
 */
final class ErrorLogger implements vv0.f_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    public final void log(Throwable error) {
        p_2.h(error, "error");
        a_2.a.b(error);
    }

    @Override
    public void accept(Object o) {
        log((Throwable) o);
    }
}
