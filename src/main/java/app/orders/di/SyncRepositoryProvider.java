package app.orders.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Throws when the module gives a null payment selection coordinator, never passes it on.
 */
public abstract class SyncRepositoryProvider implements Provider {
    public static FeatureCoordinator provide(PayNowCoordinatorProvider module, ConsumerHandle hostMessageDispatcher) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.getSelectPayNowPaymentCoordinator(hostMessageDispatcher));
    }
}
