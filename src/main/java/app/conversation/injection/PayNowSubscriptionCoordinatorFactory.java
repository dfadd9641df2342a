package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow variant reads from PayNowFlowCoordinators,
 * so changing one does not change the other.
 */
public abstract class PayNowSubscriptionCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowSubscriptionCoordinator(handle));
    }
}
