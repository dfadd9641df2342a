/*
 * Creates OrderOverviewUseCase objects from a date formatter, a string resolver and a service
 * provider. It does this either directly from ready values via createInstance, or through get()
 * from the held providers.
 */
package app.di.factory3;

import app.ui.DateFormatter;
import app.ui.StringResolver;

import dagger.internal.Provider;

import app.callbacks4.ServiceProvider;

/**
 * Factory for OrderOverviewUseCase. It holds three Provider providers and resolves them only when get()
 * is called.
 */
public final class ProviderFactory implements dagger.internal.Factory {

    private final Provider dateFormatterProvider;
    private final Provider stringResolverProvider;
    private final Provider serviceProviderProvider;

    public ProviderFactory(Provider dateFormatterProvider, Provider stringResolverProvider, Provider serviceProviderProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.serviceProviderProvider = serviceProviderProvider;
    }

    public static ProviderFactory create(Provider dateFormatterProvider, Provider stringResolverProvider, Provider serviceProviderProvider) {
        return new ProviderFactory(dateFormatterProvider, stringResolverProvider, serviceProviderProvider);
    }

    /**
     * Builds a new use case on each call, passing the arguments to the constructor in the same
     * order.
     */
    public static OrderOverviewUseCase createInstance(DateFormatter dateFormatter, StringResolver stringResolver, ServiceProvider serviceProvider) {
        return new OrderOverviewUseCase(dateFormatter, stringResolver, serviceProvider);
    }

    @Override
    public OrderOverviewUseCase get() {
        // Each get() asks all three providers again, left to right, and casts their results. A
        // provider yielding the wrong type throws ClassCastException, and nothing is reused
        // between calls unless a provider caches its own value.
        return createInstance((DateFormatter) this.dateFormatterProvider.get(), (StringResolver) this.stringResolverProvider.get(), (ServiceProvider) this.serviceProviderProvider.get());
    }
}
