package app.di6;

import RA.d_2;
import RA.g_2;
import tracking.AnalyticsManager;
import app.callbacks4.LifecycleOwnerListener;

/**
 * Holds only a static method, so it is never instantiated. It builds a listener from an
 * AnalyticsManager.
 */
public abstract class AnalyticsSinkStaticProvider implements d_2 {
  public static LifecycleOwnerListener provideLifecycleOwnerListener(AppModule instance,
      AnalyticsManager analyticsManager) {
    return g_2.e(instance.provideAnalyticsTracker(analyticsManager));
  }
}
