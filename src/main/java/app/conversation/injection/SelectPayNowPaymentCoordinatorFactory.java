/*
 * Static lookup that asks DigitalProductCoordinators for its select-payment coordinator for the
 * given Cicerone, and throws a NullPointerException on a null result.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SelectPayNowPaymentCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(DigitalProductCoordinators coordinators,
            Cicerone handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getSelectPayNowPaymentCoordinator(handle));
    }
}
