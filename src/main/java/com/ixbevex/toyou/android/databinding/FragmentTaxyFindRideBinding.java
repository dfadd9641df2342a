/*
 * Binds the fragment_taxy_find_ride layout to typed view references. Inflation creates the view
 * tree without attaching it during inflation and hands the root to bind. bind looks up 15 required
 * children by id in a fixed order, takes the root itself as taxiRoot, and builds an instance only
 * when every lookup succeeds. All references are final, so callers read views directly from the
 * public fields, and getRoot returns the root ConstraintLayout. If any child is missing, bind
 * throws a NullPointerException naming the first absent id and returns nothing.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.TaxiProgressView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaxyFindRideBinding implements ViewBinding {
  /**
   * Refers to the same object as taxiRoot: both are the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton taxiBackButton;

  @NonNull
  public final Space taxiBottom;

  @NonNull
  public final Button taxiComplete;

  @NonNull
  public final FrameLayout taxiDriver;

  @NonNull
  public final LinearLayout taxiInfoContainer;

  @NonNull
  public final UniversalMapView taxiMapView;

  @NonNull
  public final FloatingActionButton taxiMenuButton;

  @NonNull
  public final FloatingActionButton taxiMyLocation;

  @NonNull
  public final LinearLayout taxiProgress;

  @NonNull
  public final ProgressBar taxiProgressBar;

  @NonNull
  public final TextView taxiProgressText;

  @NonNull
  public final TextView taxiProgressTitle;

  @NonNull
  public final TaxiProgressView taxiProgressView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout taxiRoot;

  @NonNull
  public final Button taxiShare;

  /**
   * Declared as a plain View, so the lookup accepts a view of any type under this id, and callers
   * get no type-specific methods without casting.
   */
  @NonNull
  public final View taxiVerticalView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentTaxyFindRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton taxiBackButton, @NonNull Space taxiBottom,
      @NonNull Button taxiComplete, @NonNull FrameLayout taxiDriver,
      @NonNull LinearLayout taxiInfoContainer, @NonNull UniversalMapView taxiMapView,
      @NonNull FloatingActionButton taxiMenuButton, @NonNull FloatingActionButton taxiMyLocation,
      @NonNull LinearLayout taxiProgress, @NonNull ProgressBar taxiProgressBar,
      @NonNull TextView taxiProgressText, @NonNull TextView taxiProgressTitle,
      @NonNull TaxiProgressView taxiProgressView, @NonNull ConstraintLayout taxiRoot,
      @NonNull Button taxiShare, @NonNull View taxiVerticalView) {
    this.rootView = rootView;
    this.taxiBackButton = taxiBackButton;
    this.taxiBottom = taxiBottom;
    this.taxiComplete = taxiComplete;
    this.taxiDriver = taxiDriver;
    this.taxiInfoContainer = taxiInfoContainer;
    this.taxiMapView = taxiMapView;
    this.taxiMenuButton = taxiMenuButton;
    this.taxiMyLocation = taxiMyLocation;
    this.taxiProgress = taxiProgress;
    this.taxiProgressBar = taxiProgressBar;
    this.taxiProgressText = taxiProgressText;
    this.taxiProgressTitle = taxiProgressTitle;
    this.taxiProgressView = taxiProgressView;
    this.taxiRoot = taxiRoot;
    this.taxiShare = taxiShare;
    this.taxiVerticalView = taxiVerticalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached until the
   * caller adds getRoot() to a view tree.
   */
  @NonNull
  public static FragmentTaxyFindRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxyFindRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params. Attaching is
    // done by addView below so that the returned tree keeps the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_taxy_find_ride, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found with a type other than the declared one fails with ClassCastException rather than
   * the NullPointerException below, since the generic lookup result is cast at assignment.
   */
  @NonNull
  public static FragmentTaxyFindRideBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.taxiBackButton;
      // findChildViewById returns null when no view with this id is found; only that case breaks
      // out of the block.
      FloatingActionButton taxiBackButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiBackButton == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiBottom;
      Space taxiBottom = ViewBindings.findChildViewById(rootView, id);
      if (taxiBottom == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiComplete;
      Button taxiComplete = ViewBindings.findChildViewById(rootView, id);
      if (taxiComplete == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiDriver;
      FrameLayout taxiDriver = ViewBindings.findChildViewById(rootView, id);
      if (taxiDriver == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiInfoContainer;
      LinearLayout taxiInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxiInfoContainer == null) {
        break missingId;
      }

      // This and some later ids come from the imported R, while the rest use
      // com.ixbevex.android.apps.toyou.R; both must resolve to the ids in the inflated layout.
      id = R.id.taxiMapView;
      UniversalMapView taxiMapView = ViewBindings.findChildViewById(rootView, id);
      if (taxiMapView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiMenuButton;
      FloatingActionButton taxiMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiMenuButton == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiMyLocation;
      FloatingActionButton taxiMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (taxiMyLocation == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiProgress;
      LinearLayout taxiProgress = ViewBindings.findChildViewById(rootView, id);
      if (taxiProgress == null) {
        break missingId;
      }

      id = R.id.taxiProgressBar;
      ProgressBar taxiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taxiProgressBar == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiProgressText;
      TextView taxiProgressText = ViewBindings.findChildViewById(rootView, id);
      if (taxiProgressText == null) {
        break missingId;
      }

      id = R.id.taxiProgressTitle;
      TextView taxiProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiProgressTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiProgressView;
      TaxiProgressView taxiProgressView = ViewBindings.findChildViewById(rootView, id);
      if (taxiProgressView == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. The cast throws ClassCastException at
      // once if the root is not a ConstraintLayout, before taxiShare and taxiVerticalView are
      // looked up.
      ConstraintLayout taxiRoot = (ConstraintLayout) rootView;

      id = com.ixbevex.android.apps.toyou.R.id.taxiShare;
      Button taxiShare = ViewBindings.findChildViewById(rootView, id);
      if (taxiShare == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiVerticalView;
      View taxiVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (taxiVerticalView == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field; both casts yield the same
      // reference that is stored in taxiRoot.
      return new FragmentTaxyFindRideBinding((ConstraintLayout) rootView, taxiBackButton, taxiBottom,
          taxiComplete, taxiDriver, taxiInfoContainer, taxiMapView, taxiMenuButton, taxiMyLocation,
          taxiProgress, taxiProgressBar, taxiProgressText, taxiProgressTitle, taxiProgressView,
          taxiRoot, taxiShare, taxiVerticalView);
    }
    // Names the id of the failed lookup in package:type/entry form. For example, if taxiShare is
    // absent, the 13 views found before it and the cast taxiRoot are discarded, and the message
    // ends with id/taxiShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
