/*
 * Dagger factory that builds a DeeplinkEventTracker from a provided UriHandler.
 */
package app.deeplink2;

import app.links.UriHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkEventTrackerFactory implements Factory<DeeplinkEventTracker> {
    private final Provider<UriHandler> provider;

    public DeeplinkEventTrackerFactory(Provider<UriHandler> provider) {
        this.provider = provider;
    }

    public static DeeplinkEventTrackerFactory create(Provider<UriHandler> provider) {
        return new DeeplinkEventTrackerFactory(provider);
    }

    /**
     * Static entry point for building a tracker directly from a handler.
     */
    public static DeeplinkEventTracker provideInstance(UriHandler uriHandler) {
        return new DeeplinkEventTracker(uriHandler);
    }

    @Override
    public DeeplinkEventTracker get() {
        // Each get() call fetches a handler and creates a new tracker; any caching must come from
        // a wrapping provider.
        return provideInstance(provider.get());
    }
}
