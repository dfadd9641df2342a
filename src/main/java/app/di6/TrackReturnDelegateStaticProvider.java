package app.di6;

import RA.d_2;
import RA.g_2;
import tracking.TrackReturnOnPreviousScreenDelegate;
import app.di.providers.ScreenSource;

/**
 * Static-only holder that builds the return-tracking delegate from a ScreenSource.
 */
public abstract class TrackReturnDelegateStaticProvider implements d_2 {
  public static TrackReturnOnPreviousScreenDelegate provideTrackReturnDelegate(AppModule instance,
      ScreenSource screenSource) {
    return g_2.e(instance.provideAnalyticsSink(screenSource));
  }
}
