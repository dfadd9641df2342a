/*
 * Gets the coordinator from FeatureCoordinators.payNowCoordinator for a Cicerone and throws
 * NullPointerException on null. FifthCoordinatorProvider does the same with PayNowCoordinators.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class FirstCoordinatorProvider implements dagger.internal.Factory {

    public static FeatureCoordinator provide(FeatureCoordinators coordinators, Cicerone handle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.payNowCoordinator(handle));
    }
}
