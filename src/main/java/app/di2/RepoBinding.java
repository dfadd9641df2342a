/*
 * Gets the pay-now coordinator for a Cicerone from paynowCoordinator, throwing
 * NullPointerException if it returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class RepoBinding implements Factory {
    public static FeatureCoordinator bindRepo(FeatureCoordinatorProvider factory, Cicerone client) {
        return Preconditions.checkNotNullFromProvides(factory.paynowCoordinator(client));
    }
}
