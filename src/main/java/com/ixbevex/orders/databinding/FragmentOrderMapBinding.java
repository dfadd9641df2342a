/*
 * Turns the fragment_order_map layout into a holder of typed view references. Either inflate
 * overload expands the layout without attaching it, adds it to the parent if asked, and then
 * passes the root to bind. bind looks up the location button, the toolbar and the map widget by
 * ID, in that order, and builds the holder only when all three exist. The constructor is private
 * and bind is its only caller, so every holder comes from a successful bind.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;
import com.ixbevex.orders.ui.widget.OrderMapWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentOrderMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton orderMapMyLocationButton;

  @NonNull
  public final Toolbar orderMapToolbar;

  @NonNull
  public final OrderMapWidget orderMapWidget;

  private FragmentOrderMapBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton orderMapMyLocationButton, @NonNull Toolbar orderMapToolbar,
      @NonNull OrderMapWidget orderMapWidget) {
    this.rootView = rootView;
    this.orderMapMyLocationButton = orderMapMyLocationButton;
    this.orderMapToolbar = orderMapToolbar;
    this.orderMapWidget = orderMapWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_order_map, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here;
      // the one-argument inflate passes false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMapBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks past the return, id still
    // holds the missing view's ID. For example, if the button and toolbar are found but the widget
    // is absent, id ends as R.id.orderMapWidget.
    missingId: {
      id = R.id.orderMapMyLocationButton;
      FloatingActionButton orderMapMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (orderMapMyLocationButton == null) {
        break missingId;
      }

      id = R.id.orderMapToolbar;
      Toolbar orderMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderMapToolbar == null) {
        break missingId;
      }

      id = R.id.orderMapWidget;
      OrderMapWidget orderMapWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderMapWidget == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed; the cast then requires the root
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentOrderMapBinding((LinearLayout) rootView, orderMapMyLocationButton,
          orderMapToolbar, orderMapWidget);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the exception
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
