/*
 * Static lookup that asks ContactPermissionCoordinators for the allow-contact coordinator tied to
 * the given Cicerone, and throws a NullPointerException if that returns null.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class AllowContactCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(ContactPermissionCoordinators coordinators,
            Cicerone handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getAllowContactCoordinator(handle));
    }
}
