package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Exposes the share dialog coordinator for the consumer as a FeatureCoordinator, checked by dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsCurrencyBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindCurrencyFormatter(PayNowCoordinatorProvider consumerModule, Cicerone consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideShareDialogCoordinator(consumer));
    }
}
