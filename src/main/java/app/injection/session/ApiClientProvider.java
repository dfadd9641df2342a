/*
 * A factory that builds a PayNowRepositoryImpl around a PayNowService taken from its provider.
 */
package app.injection.session;

import com.ixbevex.core.model.data.service.PayNowService;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiClientProvider implements Factory<PayNowRepositoryImpl> {
    private final Provider<PayNowService> payNowServiceProvider;

    public ApiClientProvider(Provider<PayNowService> payNowServiceProvider) {
        this.payNowServiceProvider = payNowServiceProvider;
    }

    public static ApiClientProvider create(Provider<PayNowService> payNowServiceProvider) {
        return new ApiClientProvider(payNowServiceProvider);
    }

    public static PayNowRepositoryImpl provideClient(PayNowService payNowService) {
        return new PayNowRepositoryImpl(payNowService);
    }

    @Override
    public PayNowRepositoryImpl get() {
        // Each get() asks the provider for a service and builds a new repository. Calls share a
        // service only if the provider itself returns the same one.
        return provideClient(payNowServiceProvider.get());
    }
}
