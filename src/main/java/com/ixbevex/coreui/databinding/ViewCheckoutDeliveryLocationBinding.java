/*
 * Holds typed references to the address and title text views, a UniversalMapView and a WarningView
 * from the view_checkout_delivery_location layout. inflate adds the layout's views into a required
 * parent and hands the parent to bind, so the parent serves as the root. bind looks the four views
 * up in a fixed order and throws, naming the first missing id, if any one is absent.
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
import com.ixbevex.universalmap.ui.view.UniversalMapView;

import java.util.Objects;

public final class ViewCheckoutDeliveryLocationBinding implements ViewBinding {
  /**
   * Refers to the parent given to inflate, or whatever view was given to bind, rather than a
   * separate inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final UniversalMapView checkoutMapView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WarningView warningView;

  private ViewCheckoutDeliveryLocationBinding(@NonNull View rootView,
      @NonNull TextView addressTextView, @NonNull UniversalMapView checkoutMapView,
      @NonNull TextView titleTextView, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.checkoutMapView = checkoutMapView;
    this.titleTextView = titleTextView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups search the parent's children in order, so a view with one of these ids that the parent
   * already held before the inflated ones would be picked instead of the new view.
   */
  @NonNull
  public static ViewCheckoutDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_delivery_location, parent);
    return ViewCheckoutDeliveryLocationBinding.bind(parent);
  }

  @NonNull
  public static ViewCheckoutDeliveryLocationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Order is address, map, title, warning; for example, a layout with all views but the map
    // fails with the message naming checkoutMapView, and the title and warning lookups never run.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.checkoutMapView;
      UniversalMapView checkoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMapView == null) {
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

      return new ViewCheckoutDeliveryLocationBinding(rootView, addressTextView, checkoutMapView,
          titleTextView, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
