/*
 * Binds the checkout surprise toggle, a switch shown with a title and a description. inflate
 * attaches the layout to a required parent and binds that parent. bind returns the holder only
 * when all three children are found, and otherwise throws with the name of the first missing id.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

import java.util.Objects;

public final class ViewCheckoutSurpriseSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * This must be an AppCompat SwitchCompat. A plain Switch or any other view under this id fails
   * the typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView titleTextView;

  private ViewCheckoutSurpriseSwitchBinding(@NonNull View rootView,
      @NonNull TextView descriptionTextView, @NonNull SwitchCompat switchView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.switchView = switchView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutSurpriseSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_surprise_switch, parent);
    return bind(parent);
  }

  /**
   * Checks run in the order description, switch, then title, and only the first absent view is
   * reported.
   */
  @NonNull
  public static ViewCheckoutSurpriseSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // At this point all three lookups have succeeded.
      return new ViewCheckoutSurpriseSwitchBinding(rootView, descriptionTextView, switchView,
          titleTextView);
    }
    // The resource lookup turns the failing numeric id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
