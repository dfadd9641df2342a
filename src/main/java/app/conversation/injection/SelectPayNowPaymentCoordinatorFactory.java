package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow select-payment lookup reads from
 * PayNowFlowCoordinators instead.
 */
public abstract class SelectPayNowPaymentCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getSelectPayNowPaymentCoordinator(handle));
    }
}
