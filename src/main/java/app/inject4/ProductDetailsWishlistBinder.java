package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the product options dialog coordinator for the consumer as a MembersInjector, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsWishlistBinder implements dagger.internal.Factory {
    public static MembersInjector bindWishlistManager(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideProductOptionsDialogCoordinator(consumer));
    }
}
