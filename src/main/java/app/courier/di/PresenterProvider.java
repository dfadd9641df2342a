package app.courier.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class PresenterProvider implements dagger.internal.Factory {
    /**
     * The coordinator result passes through g_2.e before it is cast to MembersInjector.
     */
    public static MembersInjector provideInjector(PaymentCoordinators coordinators, ConsumerHandle consumerHandle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.paymentFailedCoordinator(consumerHandle));
    }
}
