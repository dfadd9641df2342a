/*
 * Static-only holder: passes a ScreenSource to AppModule and returns the
 * TrackReturnOnPreviousScreenDelegate it builds, null-checked.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracking.TrackReturnOnPreviousScreenDelegate;
import referral.ui.main.ScreenSource;

public abstract class TrackReturnDelegateStaticProvider implements Factory {
  public static TrackReturnOnPreviousScreenDelegate provideTrackReturnDelegate(AppModule instance,
      ScreenSource screenSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSink(screenSource));
  }
}
