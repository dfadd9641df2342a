/*
 * Builds a UserAgent from an AppInfo and a Vendor, each pulled from its own provider on every get
 * call, so each call yields a new instance.
 */
package app.factory3;

import dagger.internal.Provider;

import app.meta.AppInfo;
import app.platform.Vendor;

public final class ServiceFactory implements dagger.internal.Factory {
    private final Provider appInfoProvider;
    private final Provider vendorProvider;

    public ServiceFactory(Provider appInfoProvider, Provider vendorProvider) {
        this.appInfoProvider = appInfoProvider;
        this.vendorProvider = vendorProvider;
    }

    public static ServiceFactory create(Provider appInfoProvider, Provider vendorProvider) {
        return new ServiceFactory(appInfoProvider, vendorProvider);
    }

    public static UserAgent newInstance(AppInfo appInfo, Vendor vendor) {
        return new UserAgent(appInfo, vendor);
    }

    @Override
    public UserAgent get() {
        // The providers are raw, so these casts set the argument types; a provider returning
        // another type fails here with ClassCastException.
        return newInstance((AppInfo) this.appInfoProvider.get(), (Vendor) this.vendorProvider.get());
    }
}
