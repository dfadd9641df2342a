package app.courier.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class PresenterProvider implements dagger.internal.Factory {
    /**
     * The coordinator result passes through g_2.e before it is cast to FeatureCoordinator.
     */
    public static FeatureCoordinator provideInjector(PaymentCoordinators coordinators, Cicerone consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.paymentFailedCoordinator(consumerHandle));
    }
}
