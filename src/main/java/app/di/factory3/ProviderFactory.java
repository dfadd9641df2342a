package app.di.factory3;

import app.ui.DateFormatter;
import app.ui.StringResolver;

import RA.h_2;

import app.callbacks4.ServiceProvider;

/**
 * Factory for OrderOverviewUseCase. It holds three h_2 providers and resolves them only when get()
 * is called.
 */
public final class ProviderFactory implements RA.d_2 {

    private final h_2 dateFormatterProvider;
    private final h_2 stringResolverProvider;
    private final h_2 serviceProviderProvider;

    public ProviderFactory(h_2 dateFormatterProvider, h_2 stringResolverProvider, h_2 serviceProviderProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.serviceProviderProvider = serviceProviderProvider;
    }

    public static ProviderFactory create(h_2 dateFormatterProvider, h_2 stringResolverProvider, h_2 serviceProviderProvider) {
        return new ProviderFactory(dateFormatterProvider, stringResolverProvider, serviceProviderProvider);
    }

    /**
     * The argument order must match the OrderOverviewUseCase constructor: date formatter, string
     * resolver, then service provider.
     */
    public static OrderOverviewUseCase createInstance(DateFormatter dateFormatter, StringResolver stringResolver, ServiceProvider serviceProvider) {
        return new OrderOverviewUseCase(dateFormatter, stringResolver, serviceProvider);
    }

    @Override
    public OrderOverviewUseCase get() {
        return createInstance((DateFormatter) this.dateFormatterProvider.get(), (StringResolver) this.stringResolverProvider.get(), (ServiceProvider) this.serviceProviderProvider.get());
    }
}
