package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Exposes the select pay-now payment coordinator for the consumer as a FeatureCoordinator, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsSizeGuideBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindSizeGuideLoader(PayNowCoordinatorProvider consumerModule, Cicerone consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideSelectPayNowPaymentCoordinator(consumer));
    }
}
