/*
 * Static provider method that asks PaymentCoordinators for the top-up coordinator bound to the
 * given Cicerone, and throws NullPointerException if that result is null.
 */
package app.courier.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class AltProvider implements dagger.internal.Factory {
    public static FeatureCoordinator provideInjector(PaymentCoordinators coordinators, Cicerone consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.topUpCoordinator(consumerHandle));
    }
}
