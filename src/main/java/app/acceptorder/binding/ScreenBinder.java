/*
 * Assigns the fragment's keyboardStatusRelay and uiLocalizator fields directly, so those fields
 * must stay visible within this package.
 */
package app.acceptorder.binding;

import app.core.args.KeyboardStatusRelay;
import app.ui.DateFormatter;

// Field injection for AcceptOrderCheckoutFragment.
public abstract class ScreenBinder {

  public static void setRouter(AcceptOrderCheckoutFragment instance, KeyboardStatusRelay router) {
    instance.keyboardStatusRelay = router;
  }

  public static void setNavigator(AcceptOrderCheckoutFragment instance, DateFormatter navigator) {
    instance.uiLocalizator = navigator;
  }
}
