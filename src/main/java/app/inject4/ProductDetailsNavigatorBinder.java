package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Adapts the pay-now coordinator from the module as a MembersInjector, checked by RA.g_2.e.
 */
public abstract class ProductDetailsNavigatorBinder implements RA.d_2 {
    public static MembersInjector bindDetailsNavigator(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) RA.g_2.e(consumerModule.providePayNowCoordinator(consumer));
    }
}
