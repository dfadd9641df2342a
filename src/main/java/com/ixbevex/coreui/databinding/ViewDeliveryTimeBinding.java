/*
 * Holds typed references to six views of the view_delivery_time layout: four text views, an image
 * view and a Guideline. inflate adds the layout's views straight into a required parent and binds
 * against that parent, which becomes the root. bind looks the six ids up one by one in a fixed
 * order and throws, naming the first id it fails to find, so a partial binding is never returned.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryTimeTextView;

  /**
   * A Guideline only positions other views, yet it is required like the rest: a layout without it
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView selectLabelTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewDeliveryTimeBinding(@NonNull View rootView,
      @NonNull TextView deliveryTimeTextView, @NonNull Guideline guideline,
      @NonNull TextView hintTextView, @NonNull ImageView imageView,
      @NonNull TextView selectLabelTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.guideline = guideline;
    this.hintTextView = hintTextView;
    this.imageView = imageView;
    this.selectLabelTextView = selectLabelTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * requireNonNull rejects a null parent with the message "parent", because the layout's views are
   * merged directly into it and the parent becomes the binding's root.
   */
  @NonNull
  public static ViewDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_delivery_time, parent);
    return ViewDeliveryTimeBinding.bind(parent);
  }

  @NonNull
  public static ViewDeliveryTimeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run deliveryTimeTextView, guideline, hintTextView, imageView, selectLabelTextView,
    // titleTextView; with, say, hintTextView and titleTextView both missing, id stops at
    // R.id.hintTextView and only that name is reported.
    missingId: {
      id = R.id.deliveryTimeTextView;
      TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectLabelTextView;
      TextView selectLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectLabelTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewDeliveryTimeBinding(rootView, deliveryTimeTextView, guideline, hintTextView,
          imageView, selectLabelTextView, titleTextView);
    }
    // The resource name for the last id tried, in the form package:id/entry, is added to the
    // message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
