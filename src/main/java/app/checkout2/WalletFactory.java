/*
 * Supplies a new CheckoutOrderCreator on each get call. Five providers are kept from construction,
 * resolved together in get and passed through newInstance to the constructor.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;
import app.legacycart.LegacyCartInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import area.service.AreaService;

public final class WalletFactory implements Factory {
    private final Provider configProvider;
    private final Provider networkProvider;
    private final Provider storageProvider;
    private final Provider tokenProvider;
    private final Provider userProvider;

    /**
     * Argument positions feed the fields in the same order that get reads them, so provider n
     * lands in the constructor's n-th parameter.
     */
    public WalletFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.tokenProvider = provider;
        this.userProvider = provider2;
        this.configProvider = provider3;
        this.networkProvider = provider4;
        this.storageProvider = provider5;
    }

    public static WalletFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new WalletFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The LocaleManager parameter is named localeSettings. Callers that already hold the five
     * instances can use this static method without creating a factory.
     */
    public static CheckoutOrderCreator newInstance(BackendApi backendApi, ProviderSet providerSet, AreaService areaService, LegacyCartInteractor legacyCartInteractor, LocaleManager localeSettings) {
        return new CheckoutOrderCreator(backendApi, providerSet, areaService, legacyCartInteractor, localeSettings);
    }

    /**
     * The token provider yields BackendApi, the user provider ProviderSet, the config provider
     * AreaService, the network provider LegacyCartInteractor and the storage provider
     * LocaleManager.
     */
    @Override
    public CheckoutOrderCreator get() {
        // Each get call resolves all five providers again, and a binding of the wrong type fails
        // at its cast.
        return newInstance((BackendApi) this.tokenProvider.get(), (ProviderSet) this.userProvider.get(), (AreaService) this.configProvider.get(), (LegacyCartInteractor) this.networkProvider.get(), (LocaleManager) this.storageProvider.get());
    }
}
