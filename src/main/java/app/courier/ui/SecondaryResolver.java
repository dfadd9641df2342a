package app.courier.ui;

import RA.d_2;
import RA.g_2;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Same as CastingResolver but resolves the media capture coordinator.
 */
public abstract class SecondaryResolver implements d_2 {
  public static Coordinator resolve(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return (Coordinator) g_2.e(module.provideMediaCaptureCoordinator(consumerHandle));
  }
}
