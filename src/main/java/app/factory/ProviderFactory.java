package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.identity.ContentUriHandler;

/**
 * Dagger factory that builds a new PaymentDeeplinkFlow on every get() call, with no caching.
 */
public final class ProviderFactory implements Factory {

    private final Provider provider;

    public ProviderFactory(Provider parameter) {
        provider = parameter;
    }

    public static ProviderFactory create(Provider parameter) {
        return new ProviderFactory(parameter);
    }

    /**
     * Static entry point that builds the flow without a Provider.
     */
    public static PaymentDeeplinkFlow newInstance(ContentUriHandler flow) {
        return new PaymentDeeplinkFlow(flow);
    }

    @Override
    public PaymentDeeplinkFlow get() {
        return newInstance((ContentUriHandler) provider.get());
    }
}
