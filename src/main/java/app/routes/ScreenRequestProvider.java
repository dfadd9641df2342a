/*
 * Builds a ScreenRequest for Dagger on each get, passing in the ScreenRequestParser the wrapped
 * provider returns at that moment rather than one stored at creation.
 */
package app.routes;

import deeplink2.ScreenRequestParser;

public final class ScreenRequestProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public ScreenRequestProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static ScreenRequestProvider create(dagger.internal.Provider provider) {
        return new ScreenRequestProvider(provider);
    }

    public static ScreenRequest newInstance(ScreenRequestParser screenRequestParser) {
        return new ScreenRequest(screenRequestParser);
    }

    @Override
    public ScreenRequest get() {
        // A provider yielding another type passes create and fails only here, with
        // ClassCastException.
        return newInstance((ScreenRequestParser) this.provider.get());
    }
}
