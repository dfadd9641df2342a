package app.factory3;

import dagger.internal.Provider;

import app.meta.AppInfo;
import app.platform.Vendor;

/**
 * Builds a new UserAgent on each get call. The first provider must yield AppInfo and the second a
 * Vendor, or the casts fail.
 */
public final class ServiceFactory implements dagger.internal.Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ServiceFactory(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ServiceFactory create(Provider provider, Provider provider2) {
        return new ServiceFactory(provider, provider2);
    }

    public static UserAgent newInstance(AppInfo appInfo, Vendor vendor) {
        return new UserAgent(appInfo, vendor);
    }

    @Override
    public UserAgent get() {
        return newInstance((AppInfo) this.firstProvider.get(), (Vendor) this.secondProvider.get());
    }
}
