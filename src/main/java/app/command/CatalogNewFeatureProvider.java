/*
 * Static helper that asks FeatureCoordinators for the new catalog feature entry, bound to the
 * given Cicerone, and throws NullPointerException if that entry is null.
 */
package app.command;

import app.subscription2.FeatureEntry;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CatalogNewFeatureProvider implements Factory<FeatureEntry> {

    public static FeatureEntry provide(
            FeatureCoordinators component,
            Cicerone clientEndpoint) {
        // The coordinator is called again on every provide call, and nothing here caches the entry
        // it returns.
        return Preconditions.checkNotNullFromProvides(
                component.catalogNewFeature(clientEndpoint));
    }
}
