package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the media capture coordinator with the shared consumer handle.
 */
public abstract class MediaCaptureCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.mediaCaptureCoordinator(consumerHandle));
  }
}
