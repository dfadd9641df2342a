package com.ixbevex.catalog.presentation.details.tags.products;

import g21.a_2;

import ix0.Intrinsics;

import vv0.Consumer;

/**
 * Logs errors without passing them on, so a failing tag stream does not crash.
 */
final class LogErrorConsumer implements Consumer {

    public static final LogErrorConsumer INSTANCE;

    public final void log(Throwable th) {

        Intrinsics.h(th, "error");

        a_2.a.b(th);

    }

    @Override
    public void accept(Object obj) {

        log((Throwable) obj);

    }

    static {

        INSTANCE = new LogErrorConsumer();

    }

}
