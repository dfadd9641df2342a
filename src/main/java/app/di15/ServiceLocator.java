package app.di15;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ServiceLocator implements Provider {
  /**
   * Builds a new presenter on every call and fails if the module returns null.
   */
  public static MembersInjector bindRemote(CoordinatorModule module, ConsumerHandle consumer) {
    return (MembersInjector) Preconditions.checkNotNullFromProvides(module.provideWalletTopUpCoordinator(consumer));
  }
}
