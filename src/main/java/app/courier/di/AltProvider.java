package app.courier.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class AltProvider implements dagger.internal.Factory {
    /**
     * Like PresenterProvider, but it takes the top-up coordinator.
     */
    public static MembersInjector provideInjector(PaymentCoordinators coordinators, ConsumerHandle consumerHandle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.topUpCoordinator(consumerHandle));
    }
}
