package app.resources4;

import app.chat.state.ValueStream;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for the parcel {@link ValueStream}.
 */
public final class LocaleConfigFactory implements Factory {

  private final CourierFlowProviders providers;

  /**
   * Constructor for LocaleConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   */
  public LocaleConfigFactory(CourierFlowProviders providers) {
    this.providers = providers;
  }

  /**
   * Creates an instance of LocaleConfigFactory.
   *
   * @param providers The CourierFlowProviders instance.
   * @return An instance of LocaleConfigFactory.
   */
  public static LocaleConfigFactory create(CourierFlowProviders providers) {
    return new LocaleConfigFactory(providers);
  }

  /**
   * Provides the parcel {@link ValueStream}.
   *
   * @param providers The CourierFlowProviders instance.
   * @return The ValueStream instance.
   */
  public static ValueStream provideLocaleConfig(CourierFlowProviders providers) {
    // Fails fast on null. Each call asks the module again, so getting a single shared value
    // depends on DoubleCheck in the component.
    return (ValueStream) Preconditions.checkNotNullFromProvides(providers.provideParcelValue());
  }

  /**
   * Gets the parcel {@link ValueStream}.
   *
   * @return The ValueStream instance.
   */
  @Override
  public ValueStream get() {
    return provideLocaleConfig(providers);
  }
}
