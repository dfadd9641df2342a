/*
 * Kotlin Function1 that captures a subscription UI state and four callbacks, and on each invoke
 * passes them with its argument to SubscriptionCardKt.buildCardItems, returning that call's
 * result.
 */
package app.builder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lazy.layout.y_2;
import subscription.ui.SubscriptionUiState;

public final class ScreenInvoker implements Function1 {
    public final SubscriptionUiState source;

    public final Function0 onStart;

    public final Function0 onStop;

    public final Function1 onResult;

    public final Function1 onError;

    public ScreenInvoker(SubscriptionUiState source, Function0 onStart, Function0 onStop, Function1 onResult, Function1 onError) {
        this.source = source;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onResult = onResult;
        this.onError = onError;
    }

    /**
     * The argument is cast to y_2, so any other type throws ClassCastException; a null argument
     * passes the cast.
     */
    @Override
    public final Object invoke(Object p0) {
        return SubscriptionCardKt.buildCardItems(source, onStart, onStop, onResult, onError, (y_2) p0);
    }
}
