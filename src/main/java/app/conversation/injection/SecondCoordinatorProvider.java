/*
 * Gets the coordinator from FeatureCoordinators.payNowSubscriptionCoordinator for a Cicerone and
 * throws NullPointerException on null. SixthCoordinatorProvider does the same with
 * PayNowCoordinators.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SecondCoordinatorProvider implements dagger.internal.Factory{

    public static FeatureCoordinator provide(FeatureCoordinators coordinators, Cicerone handle) {
        return (FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.payNowSubscriptionCoordinator(handle));
    }
}
