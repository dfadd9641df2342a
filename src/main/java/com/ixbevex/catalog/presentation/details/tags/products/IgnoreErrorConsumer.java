/*
 * Error consumer that does nothing after a null check. Its single shared INSTANCE handles failures
 * of the favorite-ids stream, so those leave the list as it was.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE;

    public final void ignore(Throwable it) {

        Intrinsics.checkNotNullParameter(it, "it");

    }

    @Override
    public void accept(Object error) {

        this.ignore((Throwable) error);

    }

    static {

        INSTANCE = new IgnoreErrorConsumer();

    }

}
