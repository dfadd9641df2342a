/*
 * Supplies an InfoMessageFactory on each get by taking an InfoMessageFactoryProvider from the
 * injected provider and handing it to the module's provideCoordinatorFactory. The static provide
 * makes that call directly for callers that hold both arguments, and create just wraps the
 * constructor.
 */
package app.providers4;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import data.provider.InfoMessageFactory;
import data.provider.InfoMessageFactoryProvider;

public final class EntityProvider implements Provider {
    private final DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule module;

    private final dagger.internal.Provider infoMessageFactoryProvider;

    public EntityProvider(DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule module, dagger.internal.Provider infoMessageFactoryProvider) {
        this.module = module;
        this.infoMessageFactoryProvider = infoMessageFactoryProvider;
    }

    public static EntityProvider create(DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule module, dagger.internal.Provider infoMessageFactoryProvider) {
        return new EntityProvider(module, infoMessageFactoryProvider);
    }

    public static InfoMessageFactory provide(DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule instance, InfoMessageFactoryProvider infoMessageFactoryProvider) {
        // A null from provideCoordinatorFactory becomes a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideCoordinatorFactory(infoMessageFactoryProvider));
    }

    @Override
    public InfoMessageFactory get() {
        // Nothing is cached, so each get asks the module again.
        return provide(module, (InfoMessageFactoryProvider) infoMessageFactoryProvider.get());
    }
}
