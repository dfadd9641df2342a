package app.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.async.Loader;
import app.callbacks4.ServiceProvider;
import config.RemoteConfigSource;

import schedule.Synchronizer;

/**
 * Dagger factory that builds a new InitialDataLoader on every get() call, with no scoping.
 */
public final class PresenterFactory implements Factory {

    private final Provider dataProvider;
    private final Provider analyticsProvider;
    private final Provider configProvider;
    private final Provider repositoryProvider;

    /**
     * The parameter names do not describe the types. data is a Synchronizer, analytics is a
     * Loader, config is a RemoteConfigSource and repository is a ServiceProvider, in that order.
     */
    public PresenterFactory(Provider data, Provider analytics, Provider config, Provider repository) {
        this.dataProvider = data;
        this.analyticsProvider = analytics;
        this.configProvider = config;
        this.repositoryProvider = repository;
    }

    public static PresenterFactory create(Provider data, Provider analytics, Provider config, Provider repository) {
        return new PresenterFactory(data, analytics, config, repository);
    }

    public static InitialDataLoader newInstance(Synchronizer data, Loader analytics, RemoteConfigSource config, ServiceProvider repository) {
        return new InitialDataLoader(data, analytics, config, repository);
    }

    @Override
    public InitialDataLoader get() {
        // Each Provider is queried on each get() call, so its scope decides whether instances are
        // shared.
        return newInstance((Synchronizer) dataProvider.get(), (Loader) analyticsProvider.get(), (RemoteConfigSource) configProvider.get(), (ServiceProvider) repositoryProvider.get());
    }
}
