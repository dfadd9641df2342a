package app.routes;

import app.service.UserService;

/**
 * Builds a ProductPagerAdapter from the UserService the wrapped provider returns, looked up at get
 * time, not at construction.
 */
public final class ProductPagerAdapterProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public ProductPagerAdapterProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static ProductPagerAdapterProvider create(RA.h_2 provider) {
        return new ProductPagerAdapterProvider(provider);
    }

    public static ProductPagerAdapter newInstance(UserService userService) {
        return new ProductPagerAdapter(userService);
    }

    /**
     * Fetches UserService on each call; a wrong result type throws ClassCastException at the cast.
     */
    @Override
    public ProductPagerAdapter get() {
        return newInstance((UserService) this.provider.get());
    }
}
