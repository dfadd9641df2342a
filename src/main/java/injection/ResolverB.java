package injection;

import coordinator.Coordinator;
import injection.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

/**
 * Static helper that obtains one coordinator variant from the module and rejects a null result.
 */
public abstract class ResolverB implements Factory {
    public static Coordinator resolve(
            PayNowCoordinatorProvider module, ConsumerHandle consumerHandle) {
        // checkNotNullFromProvides fails fast when the module method returns null for a
        // non-nullable binding.
        return Preconditions.checkNotNullFromProvides(module.providePayNowCoordinator(consumerHandle));
    }
}
