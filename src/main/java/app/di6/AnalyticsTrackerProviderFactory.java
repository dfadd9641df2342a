package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.analytics3.AnalyticsTracker;
import moduleconfig.AnalyticsConfig;

/**
 * Builds an AnalyticsTracker via provideMixpanelApiWrapper from an AnalyticsConfig.
 */
public final class AnalyticsTrackerProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 analyticsConfigProvider;

  public AnalyticsTrackerProviderFactory(AppModule module, h_2 analyticsConfigProvider) {
    this.module = module;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  public static AnalyticsTracker provideAnalyticsTracker(AppModule instance, AnalyticsConfig analyticsConfig) {
    return g_2.e(instance.provideMixpanelApiWrapper(analyticsConfig));
  }

  public static AnalyticsTrackerProviderFactory create(AppModule module, h_2 analyticsConfigProvider) {
    return new AnalyticsTrackerProviderFactory(module, analyticsConfigProvider);
  }

  @Override
  public AnalyticsTracker get() {
    // The config is fetched fresh on every get() call and must be an AnalyticsConfig, or the cast
    // fails.
    return provideAnalyticsTracker(module, (AnalyticsConfig) analyticsConfigProvider.get());
  }
}
