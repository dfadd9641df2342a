package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the alsalor widget coordinator for the consumer as a MembersInjector, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsAnalyticsBinder implements dagger.internal.Factory {
    public static MembersInjector bindAnalyticsTracker(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideAlsalorWidgetCoordinator(consumer));
    }
}
