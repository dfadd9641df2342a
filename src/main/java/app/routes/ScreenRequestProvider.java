package app.routes;

import deeplink2.ScreenRequestParser;

/**
 * Builds a ScreenRequest from the ScreenRequestParser the wrapped provider returns, looked up only
 * when get is called.
 */
public final class ScreenRequestProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public ScreenRequestProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static ScreenRequestProvider create(RA.h_2 provider) {
        return new ScreenRequestProvider(provider);
    }

    public static ScreenRequest newInstance(ScreenRequestParser screenRequestParser) {
        return new ScreenRequest(screenRequestParser);
    }

    /**
     * Parser fetched on every call; a result of another type throws ClassCastException at the
     * cast.
     */
    @Override
    public ScreenRequest get() {
        return newInstance((ScreenRequestParser) this.provider.get());
    }
}
