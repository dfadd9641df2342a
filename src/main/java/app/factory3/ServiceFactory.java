package app.factory3;

import RA.h_2;

import app.meta.AppInfo;
import app.platform.Vendor;

/**
 * Builds a new UserAgent on each get call. The first provider must yield AppInfo and the second a
 * Vendor, or the casts fail.
 */
public final class ServiceFactory implements RA.d_2 {
    private final h_2 firstProvider;
    private final h_2 secondProvider;

    public ServiceFactory(h_2 provider, h_2 provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ServiceFactory create(h_2 provider, h_2 provider2) {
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
