/*
 * Gets the coordinator from PayNowCoordinators.getPayNowSubscriptionCoordinator for a Cicerone and
 * throws NullPointerException on null. SecondCoordinatorProvider is the FeatureCoordinators
 * counterpart.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SixthCoordinatorProvider implements dagger.internal.Factory {

    public static FeatureCoordinator provide(PayNowCoordinators coordinators, Cicerone consumerHandle) {
        return (FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowSubscriptionCoordinator(consumerHandle));
    }
}
