/*
 * Builds FavoritesModule objects for Dagger, taking a UserService from the wrapped provider on
 * each get and passing it to newInstance.
 */
package app.routes;

import app.service.UserService;

public final class FavoritesModuleProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public FavoritesModuleProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static FavoritesModuleProvider create(dagger.internal.Provider provider) {
        return new FavoritesModuleProvider(provider);
    }

    public static FavoritesModule newInstance(UserService userService) {
        return new FavoritesModule(userService);
    }

    @Override
    public FavoritesModule get() {
        // Nothing is cached: every call queries the provider and returns a new module; a wrongly
        // typed provider fails the cast here.
        return newInstance((UserService) this.provider.get());
    }
}
