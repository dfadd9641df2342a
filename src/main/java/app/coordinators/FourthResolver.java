package app.coordinators;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Resolves the coordinator for PayNow payment selection.
 */
public abstract class FourthResolver implements InstanceFactory<Coordinator> {

    public static Coordinator resolve(CoordinatorAccessor three, ConsumerHandle clientId) {

        // Fails if the accessor yields no coordinator.
        return Preconditions.checkNotNullFromProvides(three.selectPayNowPaymentCoordinator(clientId));
    }

}
