/*
 * Dagger factory that builds a PaymentDeeplinkFlow from a ContentUriHandler supplied by the
 * wrapped provider.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.identity.ContentUriHandler;

public final class ProviderFactory implements Factory {

    private final Provider deeplinkProcessorProvider;

    public ProviderFactory(Provider deeplinkProcessorProvider) {
        this.deeplinkProcessorProvider = deeplinkProcessorProvider;
    }

    public static ProviderFactory create(Provider deeplinkProcessorProvider) {
        return new ProviderFactory(deeplinkProcessorProvider);
    }

    public static PaymentDeeplinkFlow newInstance(ContentUriHandler deeplinkProcessor) {
        return new PaymentDeeplinkFlow(deeplinkProcessor);
    }

    /**
     * Resolves the handler from the provider on every call and returns a new flow each time, with
     * no caching here.
     */
    @Override
    public PaymentDeeplinkFlow get() {
        return newInstance((ContentUriHandler) deeplinkProcessorProvider.get());
    }
}
