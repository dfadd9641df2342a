/*
 * Holds a single static method that passes an AnalyticsManager to AppModule and returns the
 * LifecycleOwnerListener it builds, failing fast on null. Being abstract, the class cannot be
 * instantiated itself.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager;
import app.callbacks4.LifecycleOwnerListener;

public abstract class AnalyticsSinkStaticProvider implements Factory {
  public static LifecycleOwnerListener provideLifecycleOwnerListener(AppModule instance,
      AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsManager));
  }
}
