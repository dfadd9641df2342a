package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Exposes the select pay-now payment coordinator for the consumer as a FeatureCoordinator, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsSizeGuideBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindSizeGuideLoader(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideSelectPayNowPaymentCoordinator(consumer));
    }
}
