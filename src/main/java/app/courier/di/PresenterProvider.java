package app.courier.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class PresenterProvider implements dagger.internal.Factory {
    /**
     * The coordinator result passes through g_2.e before it is cast to FeatureCoordinator.
     */
    public static FeatureCoordinator provideInjector(PaymentCoordinators coordinators, ConsumerHandle consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.paymentFailedCoordinator(consumerHandle));
    }
}
