package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Exposes the product options dialog coordinator for the consumer as a FeatureCoordinator, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsWishlistBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindWishlistManager(PayNowCoordinatorProvider consumerModule, Cicerone consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideProductOptionsDialogCoordinator(consumer));
    }
}
