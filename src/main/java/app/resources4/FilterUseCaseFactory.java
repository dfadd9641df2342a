package app.resources4;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import app.resources4.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the select-delivery-pick-up {@link Coordinator} from {@link CourierCoordinators}.
 */
public abstract class FilterUseCaseFactory implements Factory {

  /**
   * Static method to provide the select-delivery-pick-up {@link Coordinator}.
   *
   * @param coordinator The CourierCoordinators instance.
   * @param consumer The ConsumerHandle instance.
   * @return An instance of {@link Coordinator}.
   */
  public static Coordinator provideUseCase(CourierCoordinators coordinator, ConsumerHandle consumer) {
    // A null from the provider method fails here at provision time, not later at the point of use.
    return (Coordinator) Preconditions.checkNotNullFromProvides(coordinator.provideSelectDeliveryPickUpCoordinator(consumer));
  }
}
