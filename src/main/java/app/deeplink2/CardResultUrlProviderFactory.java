/*
 * Dagger factory for CardResultUrlProvider that takes its DeeplinkConfig from a Provider.
 */
package app.deeplink2;

import app.deeplink.DeeplinkConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardResultUrlProviderFactory implements Factory<CardResultUrlProvider> {
    private final Provider<DeeplinkConfig> provider;

    public CardResultUrlProviderFactory(Provider<DeeplinkConfig> provider) {
        this.provider = provider;
    }

    public static CardResultUrlProviderFactory create(Provider<DeeplinkConfig> provider) {
        return new CardResultUrlProviderFactory(provider);
    }

    /**
     * Static so a caller can build the object directly from a config, without any Provider.
     */
    public static CardResultUrlProvider provideInstance(DeeplinkConfig deeplinkConfig) {
        return new CardResultUrlProvider(deeplinkConfig);
    }

    @Override
    public CardResultUrlProvider get() {
        // Pulls a config and constructs a new CardResultUrlProvider on every call; there is no
        // scoping here.
        return provideInstance(provider.get());
    }
}
