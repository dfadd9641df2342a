/*
 * Builds a FeatureCoordinator from the module's pay-now widget coordinator method using the given
 * Cicerone, and rejects a null result through Dagger's provides-method null check.
 */
package app.orders.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class CacheRepositoryProvider implements Provider {
    public static FeatureCoordinator provide(PayNowCoordinatorProvider module, Cicerone hostMessageDispatcher) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.getPayNowWidgetCoordinator(hostMessageDispatcher));
    }
}
