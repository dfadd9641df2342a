/*
 * Builds a `BlockLoader` through the module's `createPresenter`, from a `MerchantBannerRequest`
 * and a `MerchantApi` pulled from two providers. A null result from the module throws
 * `NullPointerException`. `AppComponent` wraps this factory in `DoubleCheck`, so there it runs
 * once per component.
 */
package app.banner2;

import app.catalog.markers.BlockLoader;
import app.merchant4.MerchantApi;

import merchant.request.MerchantBannerRequest;

public final class SessionFactory implements javax.inject.Provider {
    private final TorvaTixRouter.TorvaTixModule moduleFactory;

    /**
     * Must yield a `MerchantBannerRequest`; `get()` casts the value without checking it first.
     */
    private final javax.inject.Provider argsProvider;

    /**
     * Must yield a `MerchantApi`; its value is cast in `get()`.
     */
    private final javax.inject.Provider loggerProvider;

    public SessionFactory(TorvaTixRouter.TorvaTixModule moduleFactory, javax.inject.Provider argsProvider, javax.inject.Provider loggerProvider) {
        this.moduleFactory = moduleFactory;
        this.argsProvider = argsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SessionFactory create(TorvaTixRouter.TorvaTixModule moduleFactory, javax.inject.Provider argsProvider, javax.inject.Provider loggerProvider) {
        return new SessionFactory(moduleFactory, argsProvider, loggerProvider);
    }

    /**
     * Static form for callers that already hold the request and the API; it performs the same null
     * check as `get()`.
     */
    public static BlockLoader newSession(TorvaTixRouter.TorvaTixModule moduleFactory, MerchantBannerRequest args, MerchantApi logger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(moduleFactory.createPresenter(args, logger));
    }

    /**
     * Queries both providers on every call, so without outer caching each call builds a new
     * request-and-loader pair.
     */
    @Override
    public BlockLoader get() {
        return newSession(moduleFactory, (MerchantBannerRequest) argsProvider.get(), (MerchantApi) loggerProvider.get());
    }
}
