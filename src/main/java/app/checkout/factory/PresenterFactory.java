/*
 * Dagger factory that builds a CourierDeliveryRepository from six providers, despite the class
 * name. get reads every provider afresh and passes the values by position to createRepository, so
 * each call yields a new repository and nothing is cached. Parameter names do not match their
 * types, so position alone links each provider to its argument.
 */
package app.checkout.factory;

import area.service.StreamProvider;

import app.api.BackendApi;

import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory {
    private final Provider outcomeProvider;
    private final Provider settingsProvider;
    private final Provider httpClientProvider;
    private final Provider accountProvider;
    private final Provider sessionProvider;
    private final Provider repositoryProvider;

    public PresenterFactory(Provider outcomeProvider, Provider settingsProvider, Provider httpClientProvider, Provider accountProvider, Provider sessionProvider, Provider repositoryProvider) {
        this.outcomeProvider = outcomeProvider;
        this.settingsProvider = settingsProvider;
        this.httpClientProvider = httpClientProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PresenterFactory create(Provider outcomeProvider, Provider settingsProvider, Provider httpClientProvider, Provider accountProvider, Provider sessionProvider, Provider repositoryProvider) {
        return new PresenterFactory(outcomeProvider, settingsProvider, httpClientProvider, accountProvider, sessionProvider, repositoryProvider);
    }

    /**
     * Static path for callers that already hold the six values; get goes through it as well.
     */
    public static CourierDeliveryRepository createRepository(CourierDeliveryApi outcome, BackendApi settings, StreamProvider httpClient, MediaStorage account, ProviderSet session, ServiceProvider repository) {
        return new CourierDeliveryRepository(outcome, settings, httpClient, account, session, repository);
    }

    @Override
    public CourierDeliveryRepository get() {
        // Each cast throws ClassCastException if a provider yields the wrong type.
        return createRepository((CourierDeliveryApi) outcomeProvider.get(), (BackendApi) settingsProvider.get(), (StreamProvider) httpClientProvider.get(), (MediaStorage) accountProvider.get(), (ProviderSet) sessionProvider.get(), (ServiceProvider) repositoryProvider.get());
    }
}
