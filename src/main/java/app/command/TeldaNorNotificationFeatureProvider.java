/*
 * Static helper that asks FeatureCoordinators for the TeldaNor notification feature entry bound to
 * a Cicerone, and throws NullPointerException when that entry is null.
 */
package app.command;

import app.subscription2.FeatureEntry;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TeldaNorNotificationFeatureProvider implements Factory<FeatureEntry> {

    public static FeatureEntry provide(
            FeatureCoordinators component,
            Cicerone clientEndpoint) {
        // Each call goes back to the coordinator, so nothing here caches the entry.
        return Preconditions.checkNotNullFromProvides(
                component.teldaNorNotificationFeature(clientEndpoint));
    }
}
