/*
 * Static field setters the component uses to inject a fragment: one assigns its coordinator, the
 * other its uiLocalizator date formatter.
 */
package driverdetails;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;

public abstract class DriverDetailsInjector {
  public static void setPresenterDetails(DriverDetailsFragment instance,
      FeatureCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void setDetails(DriverDetailsFragment instance, DateFormatter uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
