/*
 * Dagger factory for InitialDataLoader that holds four providers and, on each get, resolves them
 * and passes the results to the loader's constructor. The static newInstance builds a loader
 * directly from ready values, and get calls it after resolving and casting each provider's result.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.async.Loader;
import app.callbacks4.ServiceProvider;
import config.RemoteConfigSource;

import schedule.Synchronizer;

public final class PresenterFactory implements Factory {

    private final Provider settingsInteractorProvider;
    private final Provider deliveryLocationsInteractorProvider;
    private final Provider remoteConfigProvider;
    private final Provider dispatcherProviderProvider;

    public PresenterFactory(Provider settingsInteractor, Provider deliveryLocationsInteractor, Provider remoteConfig, Provider dispatcherProviderProvider) {
        this.settingsInteractorProvider = settingsInteractor;
        this.deliveryLocationsInteractorProvider = deliveryLocationsInteractor;
        this.remoteConfigProvider = remoteConfig;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static PresenterFactory create(Provider settingsInteractor, Provider deliveryLocationsInteractor, Provider remoteConfig, Provider dispatcherProviderProvider) {
        return new PresenterFactory(settingsInteractor, deliveryLocationsInteractor, remoteConfig, dispatcherProviderProvider);
    }

    public static InitialDataLoader newInstance(Synchronizer settingsInteractor, Loader deliveryLocationsInteractor, RemoteConfigSource remoteConfig, ServiceProvider dispatcherProvider) {
        return new InitialDataLoader(settingsInteractor, deliveryLocationsInteractor, remoteConfig, dispatcherProvider);
    }

    /**
     * Providers are resolved left to right: settings, delivery locations, remote config,
     * dispatcher. Each result is cast to the type newInstance expects, so a provider yielding
     * another type fails with ClassCastException. A new loader is created on every call.
     */
    @Override
    public InitialDataLoader get() {
        return newInstance((Synchronizer) settingsInteractorProvider.get(), (Loader) deliveryLocationsInteractorProvider.get(), (RemoteConfigSource) remoteConfigProvider.get(), (ServiceProvider) dispatcherProviderProvider.get());
    }
}
