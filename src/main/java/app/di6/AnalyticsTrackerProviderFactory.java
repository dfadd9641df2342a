/*
 * Supplies an AnalyticsTracker. get() pulls an AnalyticsConfig from the stored provider and hands
 * it, with the module, to the static provideAnalyticsTracker. That method calls AppModule and
 * null-checks the result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics3.AnalyticsTracker;
import moduleconfig.AnalyticsConfig;

public final class AnalyticsTrackerProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider, so get() casts its result to AnalyticsConfig; a provider of another type fails
   * there with ClassCastException.
   */
  private final Provider analyticsConfigProvider;

  public AnalyticsTrackerProviderFactory(AppModule module, Provider analyticsConfigProvider) {
    this.module = module;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  public static AnalyticsTracker provideAnalyticsTracker(AppModule instance, AnalyticsConfig analyticsConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // null tracker reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelApiWrapper(analyticsConfig));
  }

  public static AnalyticsTrackerProviderFactory create(AppModule module, Provider analyticsConfigProvider) {
    return new AnalyticsTrackerProviderFactory(module, analyticsConfigProvider);
  }

  @Override
  public AnalyticsTracker get() {
    // Nothing is cached here: each call asks the config provider again and calls the module method
    // again.
    return provideAnalyticsTracker(module, (AnalyticsConfig) analyticsConfigProvider.get());
  }
}
