/*
 * Static factory that calls the ContactShareCoordinators module's
 * providePermissionDeniedCoordinator with the given Cicerone, and throws NullPointerException if
 * the result is null.
 */
package app.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideFifthDependencyFactory implements Factory {

    public static FeatureCoordinator provide(
        ContactShareCoordinators contactShareCoordinators,
        Cicerone consumer
    ) {
        return Preconditions.checkNotNullFromProvides(
            contactShareCoordinators.providePermissionDeniedCoordinator(consumer)
        );
    }
}
