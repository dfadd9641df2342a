/*
 * Builds a new ActiveScreenTracker each time get() is called, from the current values of two
 * providers. The first provider must yield a SessionHolder and the second an AppStatus.
 * createInstance does the same construction for callers that already hold both objects.
 */
package app.navigation10;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.SessionHolder;
import app.meta.AppStatus;

public final class PresenterProvider implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public PresenterProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PresenterProvider create(Provider firstProvider, Provider secondProvider) {
        return new PresenterProvider(firstProvider, secondProvider);
    }

    public static ActiveScreenTracker createInstance(SessionHolder firstProvider, AppStatus secondProvider) {
        return new ActiveScreenTracker(firstProvider, secondProvider);
    }

    @Override
    public ActiveScreenTracker get() {
        // The providers are raw types, so a provider that yields the wrong type fails here with a
        // ClassCastException rather than at compile time.
        return createInstance((SessionHolder) firstProvider.get(), (AppStatus) secondProvider.get());
    }
}
