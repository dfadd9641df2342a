package app.routes;

import app.service.UserService;

/**
 * Builds a UiLocalizator from whatever UserService the wrapped provider hands out at call time.
 */
public final class UiLocalizatorProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public UiLocalizatorProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static UiLocalizatorProvider create(RA.h_2 provider) {
        return new UiLocalizatorProvider(provider);
    }

    public static UiLocalizator newInstance(UserService userService) {
        return new UiLocalizator(userService);
    }

    /**
     * The dependency is fetched on every call; a non-UserService result fails the cast with
     * ClassCastException.
     */
    @Override
    public UiLocalizator get() {
        return newInstance((UserService) this.provider.get());
    }
}
