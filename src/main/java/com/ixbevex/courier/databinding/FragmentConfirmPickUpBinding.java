/*
 * Inflates or wraps the fragment_confirm_pick_up layout and exposes its root ConstraintLayout plus
 * seven child views as typed final fields. Both inflate overloads funnel into bind, which is the
 * only place the private constructor is called, so every instance holds all seven children
 * non-null. bind looks each id up in a fixed order and throws on the first one it cannot find,
 * naming that id's resource.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentConfirmPickUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backFab;

  @NonNull
  public final UniversalMapView mapView;

  @NonNull
  public final FloatingActionButton myLocationFab;

  @NonNull
  public final ExtendedFloatingActionButton preciseOffButton;

  @NonNull
  public final Button selectLocationButton;

  @NonNull
  public final FloatingActionButton zoomInFab;

  @NonNull
  public final FloatingActionButton zoomOutFab;

  /**
   * Only bind calls this; it stores the references without checking them and relies on bind's
   * lookups having succeeded.
   */
  private FragmentConfirmPickUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backFab, @NonNull UniversalMapView mapView,
      @NonNull FloatingActionButton myLocationFab,
      @NonNull ExtendedFloatingActionButton preciseOffButton,
      @NonNull Button selectLocationButton, @NonNull FloatingActionButton zoomInFab,
      @NonNull FloatingActionButton zoomOutFab) {
    this.rootView = rootView;
    this.backFab = backFab;
    this.mapView = mapView;
    this.myLocationFab = myLocationFab;
    this.preciseOffButton = preciseOffButton;
    this.selectLocationButton = selectLocationButton;
    this.zoomInFab = zoomInFab;
    this.zoomOutFab = zoomOutFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentConfirmPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the view detached. The view is then added by hand only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_confirm_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPickUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block leaves id holding the last id tried, and any break skips the return and
    // falls through to the throw below. For example, if myLocationFab is absent, id is
    // R.id.myLocationFab at the break, and the already found backFab and mapView are discarded.
    missingId: {
      id = R.id.backFab;
      FloatingActionButton backFab = ViewBindings.findChildViewById(rootView, id);
      if (backFab == null) {
        break missingId;
      }

      id = R.id.mapView;
      UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationFab;
      FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFab == null) {
        break missingId;
      }

      id = R.id.preciseOffButton;
      ExtendedFloatingActionButton preciseOffButton = ViewBindings.findChildViewById(rootView, id);
      if (preciseOffButton == null) {
        break missingId;
      }

      id = R.id.selectLocationButton;
      Button selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      id = R.id.zoomInFab;
      FloatingActionButton zoomInFab = ViewBindings.findChildViewById(rootView, id);
      if (zoomInFab == null) {
        break missingId;
      }

      id = R.id.zoomOutFab;
      FloatingActionButton zoomOutFab = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutFab == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentConfirmPickUpBinding((ConstraintLayout) rootView, backFab, mapView,
          myLocationFab, preciseOffButton, selectLocationButton, zoomInFab, zoomOutFab);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
