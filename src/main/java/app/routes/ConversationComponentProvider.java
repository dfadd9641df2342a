package app.routes;

import deeplink2.CatalogDeeplinkResolver;

/**
 * Builds a ConversationComponent from the CatalogDeeplinkResolver the wrapped provider returns,
 * looked up at get time rather than construction.
 */
public final class ConversationComponentProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public ConversationComponentProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static ConversationComponentProvider create(RA.h_2 provider) {
        return new ConversationComponentProvider(provider);
    }

    public static ConversationComponent newInstance(CatalogDeeplinkResolver catalogDeeplinkResolver) {
        return new ConversationComponent(catalogDeeplinkResolver);
    }

    /**
     * Resolver fetched per call; a non-CatalogDeeplinkResolver result throws ClassCastException at
     * the cast.
     */
    @Override
    public ConversationComponent get() {
        return newInstance((CatalogDeeplinkResolver) this.provider.get());
    }
}
