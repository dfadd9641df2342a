/*
 * Asks PayNowCoordinatorModule.providePayNowCoordinator for a FeatureCoordinator bound to the
 * given Cicerone, and throws NullPointerException if that method returns null.
 */
package app.checkout;

import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderRepositoryProvider implements Factory {
    public static FeatureCoordinator provideOrderRepository(PayNowCoordinatorModule module, Cicerone activity) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.providePayNowCoordinator(activity));
    }
}
