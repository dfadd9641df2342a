package app.digitalproduct.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Preconditions;
import di.internal.Provider;

/**
 * Static provision helper. A null coordinator from the module fails fast at the provides check.
 */
public abstract class PayNowCoordinatorProvider implements Provider {
    public static FeatureCoordinator provide(DigitalProductCoordinatorProviders instance, ConsumerHandle consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.providePayNowCoordinator(consumerHandle));
    }
}
