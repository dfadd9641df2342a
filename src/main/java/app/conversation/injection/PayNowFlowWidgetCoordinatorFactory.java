/*
 * Static lookup that asks PayNowFlowCoordinators for its widget coordinator for the given
 * Cicerone, and throws a NullPointerException on a null result.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class PayNowFlowWidgetCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(PayNowFlowCoordinators coordinators,
            Cicerone handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowWidgetCoordinator(handle));
    }
}
