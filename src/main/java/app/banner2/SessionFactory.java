package app.banner2;

import app.catalog.markers.BlockLoader;
import app.merchant4.MerchantApi;

import merchant.request.MerchantBannerRequest;

/**
 * Provider for the banner presenter. Each get() reads the current request and API from their
 * providers and asks the module for a new presenter. AppComponent wraps it in DoubleCheck, so
 * within a graph only the first call builds one.
 */
public final class SessionFactory implements inject.Provider {
    private final TorvaTixRouter.TorvaTixModule moduleFactory;

    private final inject.Provider2 argsProvider;

    private final inject.Provider2 loggerProvider;

    public SessionFactory(TorvaTixRouter.TorvaTixModule moduleFactory, inject.Provider2 argsProvider, inject.Provider2 loggerProvider) {
        this.moduleFactory = moduleFactory;
        this.argsProvider = argsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SessionFactory create(TorvaTixRouter.TorvaTixModule moduleFactory, inject.Provider2 argsProvider, inject.Provider2 loggerProvider) {
        return new SessionFactory(moduleFactory, argsProvider, loggerProvider);
    }

    /**
     * This is the static form that get() uses. It fails if the module returns null.
     */
    public static BlockLoader newSession(TorvaTixRouter.TorvaTixModule moduleFactory, MerchantBannerRequest args, MerchantApi logger) {
        return inject.Preconditions.checkNotNullFromProvides(moduleFactory.createPresenter(args, logger));
    }

    @Override
    public BlockLoader get() {
        return newSession(moduleFactory, (MerchantBannerRequest) argsProvider.get(), (MerchantApi) loggerProvider.get());
    }
}
