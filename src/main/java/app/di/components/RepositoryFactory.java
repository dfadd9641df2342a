package app.di.components;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import app.di.components.Factory;
import dagger.internal.Preconditions;

/**
 * Turns the coordinator factory's provided value into a Coordinator.
 */
public abstract class RepositoryFactory implements Factory {
  public static Coordinator bindRepository(FaqCoordinatorFactory faqCoordinatorFactory, ConsumerHandle consumerHandle) {
    // A null result from provideCoordinator throws instead of being returned.
    return (Coordinator) Preconditions.checkNotNullFromProvides(faqCoordinatorFactory.provideCoordinator(consumerHandle));
  }
}
