package app.di5;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper producing the view model MembersInjector from ComponentModule and a
 * ConsumerHandle.
 */
public abstract class ViewModelModule implements Provider<MembersInjector> {
  public ViewModelModule() {
  }

  public static MembersInjector provideViewModel(ComponentModule instance, ConsumerHandle handle) {
    // Throws if the module returns null, so callers always receive a non-null injector.
    return (MembersInjector)Preconditions.checkNotNullFromProvides(instance.provideViewModelInjector(handle));
  }
}
