/*
 * Creates a ProductPagerAdapter for Dagger on each get, asking the wrapped provider for a
 * UserService every time instead of storing one, so each adapter gets the provider's current
 * result.
 */
package app.routes;

import app.service.UserService;

public final class ProductPagerAdapterProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public ProductPagerAdapterProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static ProductPagerAdapterProvider create(dagger.internal.Provider provider) {
        return new ProductPagerAdapterProvider(provider);
    }

    public static ProductPagerAdapter newInstance(UserService userService) {
        return new ProductPagerAdapter(userService);
    }

    @Override
    public ProductPagerAdapter get() {
        // The raw provider result is cast to UserService here, so a type mismatch surfaces as
        // ClassCastException on get.
        return newInstance((UserService) this.provider.get());
    }
}
