/*
 * Creates a ConversationComponent for Dagger on each get, wiring in a CatalogDeeplinkResolver
 * fetched from the wrapped provider at that moment; the factory itself only holds that provider.
 */
package app.routes;

import deeplink2.CatalogDeeplinkResolver;

public final class ConversationComponentProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public ConversationComponentProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static ConversationComponentProvider create(dagger.internal.Provider provider) {
        return new ConversationComponentProvider(provider);
    }

    public static ConversationComponent newInstance(CatalogDeeplinkResolver catalogDeeplinkResolver) {
        return new ConversationComponent(catalogDeeplinkResolver);
    }

    @Override
    public ConversationComponent get() {
        // Each get asks the provider again and builds a new component; a provider of another type
        // fails here with ClassCastException.
        return newInstance((CatalogDeeplinkResolver) this.provider.get());
    }
}
