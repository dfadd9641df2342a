package app.catalog4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds the block-coordinator lookup used by getBlockCoordinator(). The result is checked for null
 * before it is returned.
 */
public abstract class ComponentUtil implements Factory {

    public static FeatureCoordinator createFromBinding(CoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForBlock(consumerHandle));
    }
}
