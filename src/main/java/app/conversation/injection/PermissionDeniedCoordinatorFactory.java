/*
 * Static-only factory. The result of getPermissionDeniedCoordinator passes through
 * checkNotNullFromProvides, so a null coordinator throws a NullPointerException when lookup is
 * called.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Reads from ContactPermissionCoordinators, keyed by the Cicerone passed in.
 */
public abstract class PermissionDeniedCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(ContactPermissionCoordinators coordinators,
            Cicerone handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPermissionDeniedCoordinator(handle));
    }
}
