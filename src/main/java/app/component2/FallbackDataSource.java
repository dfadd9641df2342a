/*
 * Asks a CoordinatorProvider for the select pay-now payment coordinator bound to the given
 * Cicerone, throwing NullPointerException if that call returns null.
 */
package app.component2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Cicerone;

public abstract class FallbackDataSource implements Factory {

    public static FeatureCoordinator provideFallbackSource(CoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getSelectPayNowPaymentCoordinator(consumerHandle));
    }
}
