package app.repository2;

import RA.d_2;
import RA.h_2;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;

import area.service.AreaService;

/**
 * Each get() builds a new BackendRepositoryImpl.
 */
public final class ViewModelFactory implements d_2 {

    private final h_2 sourceProvider;
    private final h_2 authProvider;
    private final h_2 storeProvider;

    public ViewModelFactory(h_2 aSource, h_2 aAuth, h_2 aStore) {
        sourceProvider = aSource;
        authProvider = aAuth;
        storeProvider = aStore;
    }

    public static ViewModelFactory create(h_2 aBackendApi, h_2 aProviderSet, h_2 aAreaService) {
        return new ViewModelFactory(aBackendApi, aProviderSet, aAreaService);
    }

    public static BackendRepositoryImpl provideViewModel(BackendApi aStorage, ProviderSet aHelper, AreaService aStore) {
        return new BackendRepositoryImpl(aStorage, aHelper, aStore);
    }

    @Override
    public BackendRepositoryImpl get() {
        // The order is API, ProviderSet, then AreaService; it must match the constructor.
        return provideViewModel((BackendApi) sourceProvider.get(), (ProviderSet) authProvider.get(), (AreaService) storeProvider.get());
    }
}
