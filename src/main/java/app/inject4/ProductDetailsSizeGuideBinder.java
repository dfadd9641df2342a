package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the select pay-now payment coordinator for the consumer as a MembersInjector, checked by
 * RA.g_2.e.
 */
public abstract class ProductDetailsSizeGuideBinder implements RA.d_2 {
    public static MembersInjector bindSizeGuideLoader(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) RA.g_2.e(consumerModule.provideSelectPayNowPaymentCoordinator(consumer));
    }
}
