package app.inject;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

import app.inject.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for resolving alternative PayNow binding types (scoped).
 */
public abstract class SessionTypeBindingAlt implements Factory {

  /**
   * Builds a select payment coordinator from the shared handle and throws if the module returns
   * null.
   */
  public static Coordinator resolveScopedBinding(
      PayNowCoordinators parent,
      ConsumerHandle shared
  ) {
    return Preconditions.checkNotNullFromProvides(
        parent.getSelectPaymentCoordinator(shared));
  }
}
