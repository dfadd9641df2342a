package app.di5;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper turning a ConsumerHandle into the repository MembersInjector via ComponentModule.
 */
public abstract class RepositoryModule implements Provider<MembersInjector> {
  public RepositoryModule() {
  }

  public static MembersInjector provideRepository(ComponentModule instance, ConsumerHandle handle) {
    // A null from the module method is rejected here instead of being injected.
    return (MembersInjector)Preconditions.checkNotNullFromProvides(instance.provideRepositoryInjector(handle));
  }
}
