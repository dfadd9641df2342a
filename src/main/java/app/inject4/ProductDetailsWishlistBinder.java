package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Exposes the product options dialog coordinator for the consumer as a FeatureCoordinator, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsWishlistBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindWishlistManager(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideProductOptionsDialogCoordinator(consumer));
    }
}
