package app.resources4;

import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for the custom products {@link ValueStream}.
 */
public final class HttpConfigFactory implements Factory {

  private final CourierFlowProviders providers;

  /**
   * Constructor for HttpConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   */
  public HttpConfigFactory(CourierFlowProviders providers) {
    this.providers = providers;
  }

  /**
   * Creates an instance of HttpConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @return An instance of HttpConfigFactory.
   */
  public static HttpConfigFactory create(CourierFlowProviders providers) {
    return new HttpConfigFactory(providers);
  }

  /**
   * Provides the custom products {@link ValueStream}.
   *
   * @param providers The CourierFlowProviders instance.
   * @return The ValueStream instance.
   */
  public static ValueStream provideHttpConfig(CourierFlowProviders providers) {
    // Fails fast on null. Each call asks the module again, so getting a single shared value
    // depends on DoubleCheck in the component.
    return (ValueStream) Preconditions.checkNotNullFromProvides(providers.provideSoldeToValue());
  }

  /**
   * Gets the custom products {@link ValueStream}.
   *
   * @return The ValueStream instance.
   */
  @Override
  public ValueStream get() {
    return provideHttpConfig(this.providers);
  }
}
