package app.order.provider2;

import RA.d_2;
import RA.h_2;

import app.api.ApiClient;
import app.callbacks4.ProviderSet;
import app.sync2.PaymentCheckoutRepository;
import app.worker.PaymentInitScheduler;

/**
 * Factory for PaymentInteractor. Field names do not match what they hold.
 */
public final class OrderPresenterFactory implements d_2 {
    private final h_2 cacheProvider;
    private final h_2 clockProvider;
    private final h_2 repositoryProvider;
    private final h_2 settingsProvider;

    /**
     * Parameters are stored shifted: repositoryProvider goes to cacheProvider, and so on down the
     * list.
     */
    public OrderPresenterFactory(h_2 repositoryProvider, h_2 imagePipelineProvider, h_2 clockProvider, h_2 cacheProvider) {
        this.cacheProvider = repositoryProvider;
        this.clockProvider = imagePipelineProvider;
        this.repositoryProvider = clockProvider;
        this.settingsProvider = cacheProvider;
    }

    public static OrderPresenterFactory create(h_2 repositoryProvider, h_2 imagePipelineProvider, h_2 clockProvider, h_2 cacheProvider) {
        return new OrderPresenterFactory(repositoryProvider, imagePipelineProvider, clockProvider, cacheProvider);
    }


    public static PaymentInteractor newInstance(PaymentCheckoutRepository repository, ApiClient httpApiClient, PaymentInitScheduler paymentInitScheduler, ProviderSet appSettings) {
        return new PaymentInteractor(repository, httpApiClient, paymentInitScheduler, appSettings);
    }

    @Override // RA.d_2
    public PaymentInteractor get() {
        // The argument order here must follow the constructor's assignments, not the field names.
        // Reordering either side passes the wrong provider to each cast and fails at runtime.
        return newInstance((PaymentCheckoutRepository) this.cacheProvider.get(), (ApiClient) this.clockProvider.get(), (PaymentInitScheduler) this.repositoryProvider.get(), (ProviderSet) this.settingsProvider.get());
    }
}
