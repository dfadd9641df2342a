package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Static lookup only. The coordinator is picked by the ConsumerHandle passed in, and the result
 * goes through dagger.internal.Preconditions.e.
 */
public abstract class DigitalProductCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getDigitalProductCoordinator(handle));
    }
}
