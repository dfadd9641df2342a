/*
 * Factory that yields the AppScreen from a held courier checkout module. Each get() asks the
 * module again and returns provideFeatureKey's result after a null check.
 */
package app.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.route.AppScreen;

public final class AppScreenProvider implements Factory<AppScreen> {
  private final CourierCheckoutComponent.CourierCheckoutModule provider;

  public AppScreenProvider(CourierCheckoutComponent.CourierCheckoutModule provider) {
    this.provider = provider;
  }

  public static AppScreenProvider create(CourierCheckoutComponent.CourierCheckoutModule provider) {
    return new AppScreenProvider(provider);
  }

  /**
   * Callable without a factory instance. A null from provideFeatureKey throws a
   * NullPointerException here rather than reaching callers.
   */
  public static AppScreen provideItem(CourierCheckoutComponent.CourierCheckoutModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFeatureKey());
  }

  @Override
  public AppScreen get() {
    return provideItem(provider);
  }
}
