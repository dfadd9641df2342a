/*
 * Dagger factory that assembles a FeedbackSocketClient from a ClientMessageFactory and a
 * ClientMessageCodec. get() resolves both providers and forwards them to the static createService,
 * which also works on its own when both dependencies are already at hand.
 */
package app.service2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.di.providers3.ClientMessageCodec;
import app.di.providers3.ClientMessageFactory;

public final class ServiceFactory implements Factory<FeedbackSocketClient> {
    private final Provider<ClientMessageFactory> serviceProvider;
    private final Provider<ClientMessageCodec> configProvider;

    public ServiceFactory(Provider<ClientMessageFactory> provider, Provider<ClientMessageCodec> provider2) {
        this.serviceProvider = provider;
        this.configProvider = provider2;
    }

    public static ServiceFactory create(Provider<ClientMessageFactory> provider, Provider<ClientMessageCodec> provider2) {
        return new ServiceFactory(provider, provider2);
    }

    /**
     * Argument order matters: the message factory comes first and the codec second, matching the
     * client constructor.
     */
    public static FeedbackSocketClient createService(ClientMessageFactory clientMessageFactory, ClientMessageCodec clientMessageCodec) {
        return new FeedbackSocketClient(clientMessageFactory, clientMessageCodec);
    }

    @Override // inject.Factory
    public FeedbackSocketClient get() {
        // Nothing is cached here, so every get() yields a separate client.
        return createService(this.serviceProvider.get(), this.configProvider.get());
    }
}
