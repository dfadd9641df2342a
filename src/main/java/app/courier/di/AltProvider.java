package app.courier.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class AltProvider implements dagger.internal.Factory {
    /**
     * Like PresenterProvider, but it takes the top-up coordinator.
     */
    public static FeatureCoordinator provideInjector(PaymentCoordinators coordinators, ConsumerHandle consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.topUpCoordinator(consumerHandle));
    }
}
