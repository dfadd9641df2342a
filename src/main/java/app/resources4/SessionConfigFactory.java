package app.resources4;

import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for the drop-off {@link ValueStream}.
 */
public final class SessionConfigFactory implements Factory {

  private final CourierFlowProviders providers;

  /**
   * Constructor for SessionConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   */
  public SessionConfigFactory(CourierFlowProviders providers) {
    this.providers = providers;
  }

  /**
   * Creates an instance of SessionConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @return An instance of SessionConfigFactory.
   */
  public static SessionConfigFactory create(CourierFlowProviders providers) {
    return new SessionConfigFactory(providers);
  }

  /**
   * Provides the drop-off {@link ValueStream}.
   *
   * @param providers The CourierFlowProviders instance.
   * @return The ValueStream instance.
   */
  public static ValueStream provideSessionConfig(CourierFlowProviders providers) {
    // Fails fast on null. Each call asks the module again, so getting a single shared value
    // depends on DoubleCheck in the component.
    return (ValueStream) Preconditions.checkNotNullFromProvides(providers.provideDropOffValue());
  }

  /**
   * Gets the drop-off {@link ValueStream}.
   *
   * @return The ValueStream instance.
   */
  @Override
  public ValueStream get() {
    return provideSessionConfig(providers);
  }
}
