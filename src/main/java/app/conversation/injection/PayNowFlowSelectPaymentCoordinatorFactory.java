package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators. SelectPayNowPaymentCoordinatorFactory asks
 * DigitalProductCoordinators through the same method name.
 */
public abstract class PayNowFlowSelectPaymentCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getSelectPayNowPaymentCoordinator(handle));
    }
}
