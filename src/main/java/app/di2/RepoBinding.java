package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper to get the pay-now coordinator; the abstract class is never instantiated.
 */
public abstract class RepoBinding implements Factory {
    public static FeatureCoordinator bindRepo(FeatureCoordinatorProvider factory, ConsumerHandle client) {
        // Fails if the provider returns null.
        return Preconditions.checkNotNullFromProvides(factory.paynowCoordinator(client));
    }
}
