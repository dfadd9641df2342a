package app.routes;

import app.service.UserService;

/**
 * Builds a FavoritesModule from the UserService the wrapped provider returns, looked up when get
 * runs.
 */
public final class FavoritesModuleProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public FavoritesModuleProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static FavoritesModuleProvider create(RA.h_2 provider) {
        return new FavoritesModuleProvider(provider);
    }

    public static FavoritesModule newInstance(UserService userService) {
        return new FavoritesModule(userService);
    }

    /**
     * Fetches the service per call; a wrong result type throws ClassCastException at the cast.
     */
    @Override
    public FavoritesModule get() {
        return newInstance((UserService) this.provider.get());
    }
}
