/*
 * Supplies a ScreenActionHandler on each get call by pulling a KeyStore2 and an AppScreen from two
 * providers and passing them to a fixed ScreenActionHandlerFactory; provideFrom lets callers do
 * the same with values they already hold.
 */
package app.provider9;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.catalog3.ScreenActionHandler;
import app.keystore.KeyStore2;
import app.route.AppScreen;

public final class DualArgProvider implements Provider {
    private final ScreenActionHandlerFactory first;
    private final dagger.internal.Provider second;
    private final dagger.internal.Provider third;

    public DualArgProvider(ScreenActionHandlerFactory first, dagger.internal.Provider second, dagger.internal.Provider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static DualArgProvider create(ScreenActionHandlerFactory first, dagger.internal.Provider second, dagger.internal.Provider third) {
        return new DualArgProvider(first, second, third);
    }

    public static ScreenActionHandler provideFrom(ScreenActionHandlerFactory first, KeyStore2 second, AppScreen third) {
        // A null handler from the factory throws a NullPointerException here instead of reaching
        // the caller.
        return (ScreenActionHandler) Preconditions.checkNotNullFromProvides(first.create(second, third));
    }

    @Override
    public ScreenActionHandler get() {
        // Java evaluates arguments from left to right, so the KeyStore2 provider is asked before
        // the AppScreen provider, and nothing is cached between calls.
        return provideFrom(first, (KeyStore2) second.get(), (AppScreen) third.get());
    }
}
