package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the select pay-now payment coordinator for the consumer as a MembersInjector, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsSizeGuideBinder implements dagger.internal.Factory {
    public static MembersInjector bindSizeGuideLoader(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideSelectPayNowPaymentCoordinator(consumer));
    }
}
