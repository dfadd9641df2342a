package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the share dialog coordinator for the consumer as a MembersInjector, checked by dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsCurrencyBinder implements dagger.internal.Factory {
    public static MembersInjector bindCurrencyFormatter(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideShareDialogCoordinator(consumer));
    }
}
