package app.resources4;

import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for the pick-up {@link ValueStream}.
 */
public final class StoreConfigFactory implements Factory {

  private final CourierFlowProviders providers;

  /**
   * Constructor for StoreConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   */
  public StoreConfigFactory(CourierFlowProviders providers) {
    this.providers = providers;
  }

  /**
   * Creates an instance of StoreConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @return An instance of StoreConfigFactory.
   */
  public static StoreConfigFactory create(CourierFlowProviders providers) {
    return new StoreConfigFactory(providers);
  }

  /**
   * Provides the pick-up {@link ValueStream}.
   *
   * @param providers The CourierFlowProviders instance.
   * @return The ValueStream instance.
   */
  public static ValueStream provideStoreConfig(CourierFlowProviders providers) {
    // Fails fast on null. Each call asks the module again, so getting a single shared value
    // depends on DoubleCheck in the component.
    return (ValueStream) Preconditions.checkNotNullFromProvides(providers.providePickUpValue());
  }

  /**
   * Gets the pick-up {@link ValueStream}.
   *
   * @return The ValueStream instance.
   */
  @Override
  public ValueStream get() {
    return provideStoreConfig(providers);
  }
}
