package app.courier.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class AltProvider implements RA.d_2 {
    /**
     * Like PresenterProvider, but it takes the top-up coordinator.
     */
    public static MembersInjector provideInjector(PaymentCoordinators coordinators, ConsumerHandle consumerHandle) {
        return (MembersInjector) RA.g_2.e(coordinators.topUpCoordinator(consumerHandle));
    }
}
