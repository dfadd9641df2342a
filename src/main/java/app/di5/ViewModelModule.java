package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper producing the view model FeatureCoordinator from ComponentModule and a
 * ConsumerHandle.
 */
public abstract class ViewModelModule implements Provider<FeatureCoordinator> {
  public ViewModelModule() {
  }

  public static FeatureCoordinator provideViewModel(ComponentModule instance, ConsumerHandle handle) {
    // Throws if the module returns null, so callers always receive a non-null injector.
    return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(instance.provideViewModelInjector(handle));
  }
}
