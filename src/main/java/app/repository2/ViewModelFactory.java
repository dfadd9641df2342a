/*
 * Dagger factory that builds a BackendRepositoryImpl from a BackendApi, a ProviderSet and an
 * AreaService. get() fetches each from its provider, casts it in that order and constructs a new
 * repository on every call.
 */
package app.repository2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;

import area.service.AreaService;

public final class ViewModelFactory implements Factory {

    /**
     * The providers are positional: the first, second and third must supply BackendApi,
     * ProviderSet and AreaService, because get() casts them that way.
     */
    private final Provider sourceProvider;
    private final Provider authProvider;
    private final Provider storeProvider;

    public ViewModelFactory(Provider aSource, Provider aAuth, Provider aStore) {
        sourceProvider = aSource;
        authProvider = aAuth;
        storeProvider = aStore;
    }

    public static ViewModelFactory create(Provider aBackendApi, Provider aProviderSet, Provider aAreaService) {
        return new ViewModelFactory(aBackendApi, aProviderSet, aAreaService);
    }

    public static BackendRepositoryImpl provideViewModel(BackendApi aStorage, ProviderSet aHelper, AreaService aStore) {
        return new BackendRepositoryImpl(aStorage, aHelper, aStore);
    }

    @Override
    public BackendRepositoryImpl get() {
        return provideViewModel((BackendApi) sourceProvider.get(), (ProviderSet) authProvider.get(), (AreaService) storeProvider.get());
    }
}
