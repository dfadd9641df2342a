package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the pay-now widget coordinator for the consumer as a MembersInjector, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsReviewsBinder implements dagger.internal.Factory {
    public static MembersInjector bindReviewsLoader(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.providePayNowWidgetCoordinator(consumer));
    }
}
