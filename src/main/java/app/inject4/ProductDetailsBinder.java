package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the pay-now subscription coordinator for the consumer as a MembersInjector, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsBinder implements dagger.internal.Factory {
    public static MembersInjector bindDetailsLoader(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.providePayNowSubscriptionCoordinator(consumer));
    }
}
