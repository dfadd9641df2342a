/*
 * Holds typed references to the selected-time and title text views and a WarningView from the
 * view_checkout_delivery_time layout. inflate places the layout's views directly into a required
 * parent, then binds against that parent, which becomes the root. bind finds the three views in
 * turn and throws, naming the first one missing.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.WarningView;

import java.util.Objects;

public final class ViewCheckoutDeliveryTimeBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectedTimeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WarningView warningView;

  private ViewCheckoutDeliveryTimeBinding(@NonNull View rootView,
      @NonNull TextView selectedTimeTextView, @NonNull TextView titleTextView,
      @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.selectedTimeTextView = selectedTimeTextView;
    this.titleTextView = titleTextView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be null since the layout's views are added straight into it; requireNonNull
   * throws with the message "parent" before inflating.
   */
  @NonNull
  public static ViewCheckoutDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_delivery_time, parent);
    return ViewCheckoutDeliveryTimeBinding.bind(parent);
  }

  @NonNull
  public static ViewCheckoutDeliveryTimeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run selectedTimeTextView, titleTextView, then warningView; with only warningView
    // absent, id ends at R.id.warningView and the message names it.
    missingId: {
      id = R.id.selectedTimeTextView;
      TextView selectedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new ViewCheckoutDeliveryTimeBinding(rootView, selectedTimeTextView, titleTextView,
          warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
