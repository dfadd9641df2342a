package app.resources4;

import app.resources4.CourierFlowModule.CourierFlowProviders;
import app.custom.CustomProductManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for creating instances of {@link CustomProductManager}.
 */
public final class CourierRepositoryFactory implements Factory {

  private final CourierFlowProviders providers;

  /**
   * Constructor for CourierRepositoryFactory.
   *
   * @param providers The CourierFlowProviders instance.
   */
  public CourierRepositoryFactory(CourierFlowProviders providers) {
    this.providers = providers;
  }

  /**
   * Creates an instance of CourierRepositoryFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @return An instance of CourierRepositoryFactory.
   */
  public static CourierRepositoryFactory create(CourierFlowProviders providers) {
    return new CourierRepositoryFactory(providers);
  }

  /**
   * Provides an instance of CustomProductManager.
   *
   * @param providers The CourierFlowProviders instance.
   * @return The CustomProductManager instance.
   */
  public static CustomProductManager provideCourierRepository(CourierFlowProviders providers) {
    // Fails fast if provideCourierStore returns null. This factory does no caching itself; the
    // component wraps it in DoubleCheck so there is one manager per component.
    return (CustomProductManager) Preconditions.checkNotNullFromProvides(providers.provideCourierStore());
  }

  /**
   * Gets an instance of CustomProductManager.
   *
   * @return The CustomProductManager instance.
   */
  @Override
  public CustomProductManager get() {
    return provideCourierRepository(providers);
  }
}
