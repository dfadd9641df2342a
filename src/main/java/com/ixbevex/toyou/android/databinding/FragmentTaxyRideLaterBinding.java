/*
 * Binds the fragment_taxy_ride_later layout to typed view references. The inflate methods build
 * the view tree without attaching it during inflation and pass the root to bind. bind resolves 15
 * required children by id in a fixed order and constructs an instance only when every one is
 * found. Callers then read views from final public fields, and getRoot returns the root
 * ConstraintLayout. The first missing child ends bind with a NullPointerException that names its
 * id.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaxyRideLaterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTextView;

  /**
   * A ConstraintLayout child found by id, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout estimationLayout;

  @NonNull
  public final TaxiEstimationView estimationView;

  @NonNull
  public final FloatingActionButton taxiBackButton;

  /**
   * Plain View fields like this one accept whatever view type the layout uses under the id, and
   * callers must cast them for type-specific methods.
   */
  @NonNull
  public final View taxiBottomHorizontal;

  @NonNull
  public final Button taxiCancel;

  @NonNull
  public final ImageView taxiClockImage;

  @NonNull
  public final Button taxiComplete;

  @NonNull
  public final UniversalMapView taxiMapView;

  @NonNull
  public final View taxiMiddleHorizontal;

  @NonNull
  public final TextView taxiTimeTitle;

  @NonNull
  public final TextView taxiTimeValue;

  @NonNull
  public final View taxiTopHorizontal;

  @NonNull
  public final ImageView taxiWarningImage;

  @NonNull
  public final TextView taxiWarningText;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentTaxyRideLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTextView, @NonNull ConstraintLayout estimationLayout,
      @NonNull TaxiEstimationView estimationView,
      @NonNull FloatingActionButton taxiBackButton, @NonNull View taxiBottomHorizontal,
      @NonNull Button taxiCancel, @NonNull ImageView taxiClockImage,
      @NonNull Button taxiComplete, @NonNull UniversalMapView taxiMapView,
      @NonNull View taxiMiddleHorizontal, @NonNull TextView taxiTimeTitle,
      @NonNull TextView taxiTimeValue, @NonNull View taxiTopHorizontal,
      @NonNull ImageView taxiWarningImage, @NonNull TextView taxiWarningText) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.estimationLayout = estimationLayout;
    this.estimationView = estimationView;
    this.taxiBackButton = taxiBackButton;
    this.taxiBottomHorizontal = taxiBottomHorizontal;
    this.taxiCancel = taxiCancel;
    this.taxiClockImage = taxiClockImage;
    this.taxiComplete = taxiComplete;
    this.taxiMapView = taxiMapView;
    this.taxiMiddleHorizontal = taxiMiddleHorizontal;
    this.taxiTimeTitle = taxiTimeTitle;
    this.taxiTimeValue = taxiTimeValue;
    this.taxiTopHorizontal = taxiTopHorizontal;
    this.taxiWarningImage = taxiWarningImage;
    this.taxiWarningText = taxiWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and stays detached until the caller
   * adds getRoot() to a view tree.
   */
  @NonNull
  public static FragmentTaxyRideLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxyRideLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params. Attaching is
    // done by addView below so that the returned tree keeps the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_taxy_ride_later, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view whose type differs from its declared type fails with ClassCastException rather
   * than the NullPointerException below, because the generic lookup result is cast at assignment.
   */
  @NonNull
  public static FragmentTaxyRideLaterBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.discountTextView;
      // findChildViewById returns null when no view with this id is found, and only that case
      // breaks out of the block.
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      // The ids mix the imported R and com.ixbevex.android.apps.toyou.R; a lookup fails if its id
      // does not match the one in the inflated layout.
      id = R.id.estimationLayout;
      ConstraintLayout estimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimationLayout == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.estimationView;
      TaxiEstimationView estimationView = ViewBindings.findChildViewById(rootView, id);
      if (estimationView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiBackButton;
      FloatingActionButton taxiBackButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiBackButton == null) {
        break missingId;
      }

      id = R.id.taxiBottomHorizontal;
      View taxiBottomHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (taxiBottomHorizontal == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiCancel;
      Button taxiCancel = ViewBindings.findChildViewById(rootView, id);
      if (taxiCancel == null) {
        break missingId;
      }

      id = R.id.taxiClockImage;
      ImageView taxiClockImage = ViewBindings.findChildViewById(rootView, id);
      if (taxiClockImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiComplete;
      Button taxiComplete = ViewBindings.findChildViewById(rootView, id);
      if (taxiComplete == null) {
        break missingId;
      }

      id = R.id.taxiMapView;
      UniversalMapView taxiMapView = ViewBindings.findChildViewById(rootView, id);
      if (taxiMapView == null) {
        break missingId;
      }

      id = R.id.taxiMiddleHorizontal;
      View taxiMiddleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (taxiMiddleHorizontal == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiTimeTitle;
      TextView taxiTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiTimeTitle == null) {
        break missingId;
      }

      id = R.id.taxiTimeValue;
      TextView taxiTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (taxiTimeValue == null) {
        break missingId;
      }

      id = R.id.taxiTopHorizontal;
      View taxiTopHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (taxiTopHorizontal == null) {
        break missingId;
      }

      id = R.id.taxiWarningImage;
      ImageView taxiWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (taxiWarningImage == null) {
        break missingId;
      }

      id = R.id.taxiWarningText;
      TextView taxiWarningText = ViewBindings.findChildViewById(rootView, id);
      if (taxiWarningText == null) {
        break missingId;
      }

      // Runs only after all 15 lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentTaxyRideLaterBinding((ConstraintLayout) rootView, discountTextView,
          estimationLayout, estimationView, taxiBackButton, taxiBottomHorizontal, taxiCancel,
          taxiClockImage, taxiComplete, taxiMapView, taxiMiddleHorizontal, taxiTimeTitle,
          taxiTimeValue, taxiTopHorizontal, taxiWarningImage, taxiWarningText);
    }
    // Converts the id of the failed lookup into a name of the form package:type/entry. For
    // example, if taxiWarningText is absent, the 14 views already found are discarded and the
    // message ends with id/taxiWarningText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
