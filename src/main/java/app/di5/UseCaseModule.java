package app.di5;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper producing the use case MembersInjector from ComponentModule and a ConsumerHandle.
 */
public abstract class UseCaseModule implements Provider<MembersInjector> {
  public UseCaseModule() {
  }

  public static MembersInjector provideUseCase(ComponentModule instance, ConsumerHandle handle) {
    // Null results from the module are rejected at this point.
    return (MembersInjector)Preconditions.checkNotNullFromProvides(instance.provideUseCaseInjector(handle));
  }
}
