package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators, not DigitalProductCoordinators, even though
 * PayNowCoordinatorFactory calls a method of the same name.
 */
public abstract class PayNowFlowPayNowCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowCoordinator(handle));
    }
}
