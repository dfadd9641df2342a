/*
 * Static helper that asks FeatureCoordinators for the deeplink-process feature entry bound to a
 * Cicerone, and throws NullPointerException when that entry is null.
 */
package app.command;

import app.subscription2.FeatureEntry;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeeplinkProcessFeatureProvider implements Factory<FeatureEntry> {

    public static FeatureEntry provide(
            FeatureCoordinators component,
            Cicerone clientEndpoint) {
        // The coordinator is called on every provide call; nothing here caches the entry.
        return Preconditions.checkNotNullFromProvides(
                component.deeplinkProcessFeature(clientEndpoint));
    }
}
