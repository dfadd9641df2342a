/*
 * Holds typed references to the views of the fragment_taxy_select_type layout, so callers can
 * reach them without repeated lookups. Either inflate overload loads that layout and passes the
 * resulting root to bind. bind looks up each required child by ID and builds the instance through
 * the private constructor. It fails fast: the first missing child stops the lookups and raises an
 * exception that names that ID. Once built, every field is final, so the references stay fixed to
 * the view tree that was bound.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.ixbevex.toyou.android.R;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaxySelectTypeBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot. It is the same object as taxiRoot, since bind
   * fills both from the view it was given.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutZoomButtons;

  public final FrameLayout loaderContainer;

  public final ExtendedFloatingActionButton preciseOffButton;

  public final LinearLayout taxiBar;

  public final View taxiCenterDivider;

  public final UniversalMapView taxiMapView;

  public final FloatingActionButton taxiMyLocation;

  public final LinearLayout taxiOrdersContainer;

  public final ImageView taxiPickUpImage;

  public final TextView taxiPickUpText;

  public final TextView taxiPickUpTitle;

  public final Button taxiRideLater;

  public final Button taxiRideNow;

  /**
   * Not found by a lookup. bind casts the root view itself into this field, so it refers to the
   * same object as rootView.
   */
  public final LinearLayout taxiRoot;

  public final WrapContentTabLayout taxiTabLayout;

  public final Button taxiViewOrders;

  public final ViewPager taxiViewpager;

  public final Toolbar toolbar;

  public final FloatingActionButton viewMapZoomIn;

  public final FloatingActionButton viewMapZoomOut;

  /**
   * Reachable only through bind, so an instance exists only when every required child was found.
   * The constructor does no checks of its own and stores each argument as given.
   */
  private FragmentTaxySelectTypeBinding(LinearLayout rootView, LinearLayout layoutZoomButtons,
      FrameLayout loaderContainer, ExtendedFloatingActionButton preciseOffButton,
      LinearLayout taxiBar, View taxiCenterDivider, UniversalMapView taxiMapView,
      FloatingActionButton taxiMyLocation, LinearLayout taxiOrdersContainer,
      ImageView taxiPickUpImage, TextView taxiPickUpText, TextView taxiPickUpTitle,
      Button taxiRideLater, Button taxiRideNow, LinearLayout taxiRoot,
      WrapContentTabLayout taxiTabLayout, Button taxiViewOrders, ViewPager taxiViewpager,
      Toolbar toolbar, FloatingActionButton viewMapZoomIn, FloatingActionButton viewMapZoomOut) {
    this.rootView = rootView;
    this.layoutZoomButtons = layoutZoomButtons;
    this.loaderContainer = loaderContainer;
    this.preciseOffButton = preciseOffButton;
    this.taxiBar = taxiBar;
    this.taxiCenterDivider = taxiCenterDivider;
    this.taxiMapView = taxiMapView;
    this.taxiMyLocation = taxiMyLocation;
    this.taxiOrdersContainer = taxiOrdersContainer;
    this.taxiPickUpImage = taxiPickUpImage;
    this.taxiPickUpText = taxiPickUpText;
    this.taxiPickUpTitle = taxiPickUpTitle;
    this.taxiRideLater = taxiRideLater;
    this.taxiRideNow = taxiRideNow;
    this.taxiRoot = taxiRoot;
    this.taxiTabLayout = taxiTabLayout;
    this.taxiViewOrders = taxiViewOrders;
    this.taxiViewpager = taxiViewpager;
    this.toolbar = toolbar;
    this.viewMapZoomIn = viewMapZoomIn;
    this.viewMapZoomOut = viewMapZoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout, so the whole
    // inflated tree hangs below it.
    return rootView;
  }

  @NonNull
  public static FragmentTaxySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true, so the returned view is the
    // layout's own root rather than the parent. A parent, if given, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_taxy_select_type, parent, false);
    // Because attaching is done by hand here, parent must be non-null whenever attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTaxySelectTypeBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id first and then looks the child up. A null result breaks out of this
    // labeled block and skips the constructor, so id still holds the ID that failed. The lookups
    // run in a fixed order, so when several views are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.layoutZoomButtons;
      LinearLayout layoutZoomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoomButtons == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.preciseOffButton;
      ExtendedFloatingActionButton preciseOffButton = ViewBindings.findChildViewById(rootView, id);
      if (preciseOffButton == null) {
        break missingId;
      }

      id = R.id.taxiBar;
      LinearLayout taxiBar = ViewBindings.findChildViewById(rootView, id);
      if (taxiBar == null) {
        break missingId;
      }

      id = R.id.taxiCenterDivider;
      View taxiCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (taxiCenterDivider == null) {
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

      id = R.id.taxiOrdersContainer;
      LinearLayout taxiOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxiOrdersContainer == null) {
        break missingId;
      }

      id = R.id.taxiPickUpImage;
      ImageView taxiPickUpImage = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUpImage == null) {
        break missingId;
      }

      id = R.id.taxiPickUpText;
      TextView taxiPickUpText = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUpText == null) {
        break missingId;
      }

      id = R.id.taxiPickUpTitle;
      TextView taxiPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUpTitle == null) {
        break missingId;
      }

      id = R.id.taxiRideLater;
      Button taxiRideLater = ViewBindings.findChildViewById(rootView, id);
      if (taxiRideLater == null) {
        break missingId;
      }

      id = R.id.taxiRideNow;
      Button taxiRideNow = ViewBindings.findChildViewById(rootView, id);
      if (taxiRideNow == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the element
      // that is the root is taken by a cast instead. A root that is not a LinearLayout throws
      // ClassCastException here, after the earlier lookups have already passed. This step leaves
      // id unchanged.
      LinearLayout taxiRoot = (LinearLayout) rootView;

      id = R.id.taxiTabLayout;
      WrapContentTabLayout taxiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxiTabLayout == null) {
        break missingId;
      }

      id = R.id.taxiViewOrders;
      Button taxiViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (taxiViewOrders == null) {
        break missingId;
      }

      id = R.id.taxiViewpager;
      ViewPager taxiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (taxiViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewMapZoomIn;
      FloatingActionButton viewMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (viewMapZoomIn == null) {
        break missingId;
      }

      id = R.id.viewMapZoomOut;
      FloatingActionButton viewMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (viewMapZoomOut == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root view goes in twice:
      // once as the private root and once as taxiRoot.
      return new FragmentTaxySelectTypeBinding((LinearLayout) rootView, layoutZoomButtons,
          loaderContainer, preciseOffButton, taxiBar, taxiCenterDivider, taxiMapView,
          taxiMyLocation, taxiOrdersContainer, taxiPickUpImage, taxiPickUpText, taxiPickUpTitle,
          taxiRideLater, taxiRideNow, taxiRoot, taxiTabLayout, taxiViewOrders, taxiViewpager,
          toolbar, viewMapZoomIn, viewMapZoomOut);
    }
    // Only reached through a break. getResourceName turns the integer ID into its full resource
    // name, so the message names the view. For example, a layout lacking taxiBar passes the first
    // three lookups and then breaks with id left at R.id.taxiBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name. No partially filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
