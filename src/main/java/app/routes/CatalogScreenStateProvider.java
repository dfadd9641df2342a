/*
 * Builds a CatalogScreenState for Dagger on each get, taking its UserService from the wrapped
 * provider at call time rather than when the factory is created.
 */
package app.routes;

import app.service.UserService;

public final class CatalogScreenStateProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public CatalogScreenStateProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static CatalogScreenStateProvider create(dagger.internal.Provider provider) {
        return new CatalogScreenStateProvider(provider);
    }

    public static CatalogScreenState newInstance(UserService userService) {
        return new CatalogScreenState(userService);
    }

    @Override
    public CatalogScreenState get() {
        // The cast is unchecked at create time, so a wrongly typed provider only fails here.
        return newInstance((UserService) this.provider.get());
    }
}
