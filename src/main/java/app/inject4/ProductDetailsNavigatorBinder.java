package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Adapts the pay-now coordinator from the module as a MembersInjector, checked by dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsNavigatorBinder implements dagger.internal.Factory {
    public static MembersInjector bindDetailsNavigator(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.providePayNowCoordinator(consumer));
    }
}
