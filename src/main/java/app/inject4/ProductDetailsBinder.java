package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the pay-now subscription coordinator for the consumer as a MembersInjector, checked by
 * RA.g_2.e.
 */
public abstract class ProductDetailsBinder implements RA.d_2 {
    public static MembersInjector bindDetailsLoader(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) RA.g_2.e(consumerModule.providePayNowSubscriptionCoordinator(consumer));
    }
}
