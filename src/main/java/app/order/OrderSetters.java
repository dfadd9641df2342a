/*
 * Each setter writes its argument straight into a GuestModeFragment field with no null check.
 * setDeliveryInfo fills cartContentsInteractor, and setPaymentInfo fills uiLocalizator.
 */
package app.order;

import app.cart2.CartContentsInteractor;
import app.ui.DateFormatter;

/**
 * Static setters used to inject fields of {@link GuestModeFragment}.
 */
public abstract class OrderSetters {
  public static void setDeliveryInfo(GuestModeFragment instance,
      CartContentsInteractor cartContentsInteractor) {
    instance.cartContentsInteractor = cartContentsInteractor;
  }

  public static void setPaymentInfo(GuestModeFragment instance, DateFormatter uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
