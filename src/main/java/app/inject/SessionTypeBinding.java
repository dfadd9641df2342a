package app.inject;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

import app.inject.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for resolving PayNow binding types.
 */
public abstract class SessionTypeBinding implements Factory {

  /**
   * Builds a subscription coordinator from the shared handle and throws if the module returns
   * null.
   */
  public static Coordinator resolveBinding(
      PayNowCoordinators parent,
      ConsumerHandle shared
  ) {
    return Preconditions.checkNotNullFromProvides(
        parent.getSubscriptionCoordinator(shared));
  }
}
