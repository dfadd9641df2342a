/*
 * Assigns a FlagSource straight to a DetectLocationFragment's locationAllowedHelper field,
 * replacing any earlier value.
 */
package detectlocation;

import app.callbacks4.FlagSource;

public abstract class PresenterInjector {

  public static void setPresenter(DetectLocationFragment instance,
      FlagSource locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }
}
