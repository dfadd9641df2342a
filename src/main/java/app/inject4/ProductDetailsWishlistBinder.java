package app.inject4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Exposes the product options dialog coordinator for the consumer as a MembersInjector, checked by
 * RA.g_2.e.
 */
public abstract class ProductDetailsWishlistBinder implements RA.d_2 {
    public static MembersInjector bindWishlistManager(PayNowCoordinatorProvider consumerModule, ConsumerHandle consumer) {
        return (MembersInjector) RA.g_2.e(consumerModule.provideProductOptionsDialogCoordinator(consumer));
    }
}
