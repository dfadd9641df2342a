/*
 * Static lookup that asks DigitalProductCoordinators for the order coordinator tied to the given
 * Cicerone, and throws a NullPointerException on null.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class OrderCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(DigitalProductCoordinators coordinators,
            Cicerone handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getOrderCoordinator(handle));
    }
}
