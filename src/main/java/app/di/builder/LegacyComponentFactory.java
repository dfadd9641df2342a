package app.di.builder;

import app.di.builder.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.messaging.ConsumerHandle;

/**
 * Static wrapper that turns a null from the module's confirm-pick-up coordinator into an
 * exception.
 */
public abstract class LegacyComponentFactory implements Factory {
  public static FeatureCoordinator create(CoordinatorProvider module, ConsumerHandle
      userRepository) {
    // Every call asks the module again, so the coordinator is not cached.
    return Preconditions.checkNotNullFromProvides(module.getConfirmPickUpCoordinator(userRepository));
  }
}
