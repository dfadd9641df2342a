package app.courier.ui;

import RA.d_2;
import RA.g_2;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Resolves the custom products coordinator, passing the module result through g_2.e before the
 * cast.
 */
public abstract class CastingResolver implements d_2 {
  public static Coordinator resolve(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return (Coordinator) g_2.e(module.provideSoldeToCoordinator(consumerHandle));
  }
}
