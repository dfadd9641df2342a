/*
 * Dagger factory that builds a PaymentInteractor from four providers. get() pulls one instance
 * from each provider, casts it and hands all four to newInstance, so every get() yields a new
 * interactor; create and newInstance are static entry points for generated code.
 */
package app.order.provider2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.ApiClient;
import app.callbacks4.ProviderSet;
import app.sync2.PaymentCheckoutRepository;
import app.worker.PaymentInitScheduler;

public final class OrderPresenterFactory implements Factory {
    private final Provider cacheProvider;
    private final Provider clockProvider;
    private final Provider repositoryProvider;
    private final Provider settingsProvider;

    /**
     * Read the fields by position: the first argument supplies the PaymentCheckoutRepository, the
     * second the ApiClient, the third the PaymentInitScheduler and the fourth the ProviderSet,
     * which is the order get() passes them on.
     */
    public OrderPresenterFactory(Provider repositoryProvider, Provider imagePipelineProvider, Provider clockProvider, Provider cacheProvider) {
        this.cacheProvider = repositoryProvider;
        this.clockProvider = imagePipelineProvider;
        this.repositoryProvider = clockProvider;
        this.settingsProvider = cacheProvider;
    }

    public static OrderPresenterFactory create(Provider repositoryProvider, Provider imagePipelineProvider, Provider clockProvider, Provider cacheProvider) {
        return new OrderPresenterFactory(repositoryProvider, imagePipelineProvider, clockProvider, cacheProvider);
    }


    public static PaymentInteractor newInstance(PaymentCheckoutRepository repository, ApiClient httpApiClient, PaymentInitScheduler paymentInitScheduler, ProviderSet appSettings) {
        return new PaymentInteractor(repository, httpApiClient, paymentInitScheduler, appSettings);
    }

    @Override // dagger.internal.Factory
    public PaymentInteractor get() {
        // A provider that yields the wrong type fails here with ClassCastException.
        return newInstance((PaymentCheckoutRepository) this.cacheProvider.get(), (ApiClient) this.clockProvider.get(), (PaymentInitScheduler) this.repositoryProvider.get(), (ProviderSet) this.settingsProvider.get());
    }
}
