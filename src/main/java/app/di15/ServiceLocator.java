package app.di15;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class ServiceLocator implements Provider {
  /**
   * Builds a new presenter on every call and fails if the module returns null.
   */
  public static FeatureCoordinator bindRemote(CoordinatorModule module, ConsumerHandle consumer) {
    return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.provideWalletTopUpCoordinator(consumer));
  }
}
