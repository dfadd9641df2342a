/*
 * Binds the views of the fragment_taxy_type_selected layout, whose root is a RelativeLayout, to
 * nine final fields. The inflate overloads load the layout and hand the root to bind. bind looks
 * up each child by ID in a fixed order and only then calls the private constructor. A missing
 * child aborts the whole binding with an exception that names its ID, so a returned instance has
 * every view it declares.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.TaxiRequestView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaxyTypeSelectedBinding implements ViewBinding {
  /**
   * The view handed to bind. It is held privately and exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView pinImageView;

  public final ExtendedFloatingActionButton preciseOffButton;

  public final FloatingActionButton taxiBackButton;

  public final Button taxiComplete;

  public final PageIndicatorView taxiIndicator;

  public final UniversalMapView taxiMapView;

  public final FloatingActionButton taxiMyLocation;

  public final RecyclerView taxiRecyclerView;

  public final TaxiRequestView taxiRequestView;

  /**
   * Stores the nine children and the root exactly as bind passes them. It performs no checks of
   * its own.
   */
  private FragmentTaxyTypeSelectedBinding(RelativeLayout rootView, ImageView pinImageView,
      ExtendedFloatingActionButton preciseOffButton, FloatingActionButton taxiBackButton,
      Button taxiComplete, PageIndicatorView taxiIndicator, UniversalMapView taxiMapView,
      FloatingActionButton taxiMyLocation, RecyclerView taxiRecyclerView,
      TaxiRequestView taxiRequestView) {
    this.rootView = rootView;
    this.pinImageView = pinImageView;
    this.preciseOffButton = preciseOffButton;
    this.taxiBackButton = taxiBackButton;
    this.taxiComplete = taxiComplete;
    this.taxiIndicator = taxiIndicator;
    this.taxiMapView = taxiMapView;
    this.taxiMyLocation = taxiMyLocation;
    this.taxiRecyclerView = taxiRecyclerView;
    this.taxiRequestView = taxiRequestView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxyTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied. Pass a parent to the other
    // overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxyTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is this layout's root. A parent, if present, only shapes
    // its layout params before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_taxy_type_selected, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxyTypeSelectedBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each lookup. After a break, it therefore names the first child that was
    // not found below the root.
    missingId: {
      id = R.id.pinImageView;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = R.id.preciseOffButton;
      ExtendedFloatingActionButton preciseOffButton = ViewBindings.findChildViewById(rootView, id);
      if (preciseOffButton == null) {
        break missingId;
      }

      id = R.id.taxiBackButton;
      FloatingActionButton taxiBackButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiBackButton == null) {
        break missingId;
      }

      id = R.id.taxiComplete;
      Button taxiComplete = ViewBindings.findChildViewById(rootView, id);
      if (taxiComplete == null) {
        break missingId;
      }

      id = R.id.taxiIndicator;
      PageIndicatorView taxiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (taxiIndicator == null) {
        break missingId;
      }

      id = R.id.taxiMapView;
      UniversalMapView taxiMapView = ViewBindings.findChildViewById(rootView, id);
      if (taxiMapView == null) {
        break missingId;
      }

      id = R.id.taxiMyLocation;
      FloatingActionButton taxiMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (taxiMyLocation == null) {
        break missingId;
      }

      id = R.id.taxiRecyclerView;
      RecyclerView taxiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxiRecyclerView == null) {
        break missingId;
      }

      id = R.id.taxiRequestView;
      TaxiRequestView taxiRequestView = ViewBindings.findChildViewById(rootView, id);
      if (taxiRequestView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all nine lookups passed.
      return new FragmentTaxyTypeSelectedBinding((RelativeLayout) rootView, pinImageView,
          preciseOffButton, taxiBackButton, taxiComplete, taxiIndicator, taxiMapView, taxiMyLocation,
          taxiRecyclerView, taxiRequestView);
    }
    // Example: a root without taxiComplete passes the first three lookups and breaks with id at
    // R.id.taxiComplete. The message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
