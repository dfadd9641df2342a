/*
 * View binding for the bottom_sheet_alsalor_bar layout: inflate builds the view tree, and bind
 * looks up each required child by id and wraps them in one immutable holder. Lookups run in a
 * fixed order inside a labelled block. The first missing child exits the block, and the method
 * throws with that id's resource name. bind casts the root to ConstraintLayout and uses it for
 * both the private root field and the public rootView field.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

/**
 * Binding for bottom_sheet_alsalor_bar. The layout root carries id rootView, so the private
 * field is rootView_ and the public rootView is the same object.
 */
public final class BottomSheetAlsalorBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView closeImageButton;

  @NonNull
  public final TextView deliveryDistanceDescriptionView;

  @NonNull
  public final TextView deliveryDistanceTitleView;

  @NonNull
  public final TextView deliveryFeeDesc;

  @NonNull
  public final TextView deliveryFeeTitle;

  @NonNull
  public final View divider;

  /**
   * bind only looks this list up; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView feesListView;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final ConstraintLayout rootView;

  private BottomSheetAlsalorBarBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView closeImageButton, @NonNull TextView deliveryDistanceDescriptionView,
      @NonNull TextView deliveryDistanceTitleView, @NonNull TextView deliveryFeeDesc,
      @NonNull TextView deliveryFeeTitle, @NonNull View divider,
      @NonNull RecyclerView feesListView, @NonNull Button gotItButton,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.closeImageButton = closeImageButton;
    this.deliveryDistanceDescriptionView = deliveryDistanceDescriptionView;
    this.deliveryDistanceTitleView = deliveryDistanceTitleView;
    this.deliveryFeeDesc = deliveryFeeDesc;
    this.deliveryFeeTitle = deliveryFeeTitle;
    this.divider = divider;
    this.feesListView = feesListView;
    this.gotItButton = gotItButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so layout params declared on the root element are
   * not applied.
   */
  @NonNull
  public static BottomSheetAlsalorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and adds the view itself, so the value handed to bind is the
   * inflated root rather than the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BottomSheetAlsalorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_alsalor_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child. For example, if the seven views before gotItButton are all
   * found but gotItButton is not, the block is left with id still set to gotItButton, and the
   * message carries its resource name.
   */
  @NonNull
  public static BottomSheetAlsalorBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.closeImageButton;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      ImageView closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.deliveryDistanceDescriptionView;
      TextView deliveryDistanceDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDistanceDescriptionView == null) {
        break missingId;
      }

      id = R.id.deliveryDistanceTitleView;
      TextView deliveryDistanceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDistanceTitleView == null) {
        break missingId;
      }

      id = R.id.deliveryFeeDesc;
      TextView deliveryFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeDesc == null) {
        break missingId;
      }

      id = R.id.deliveryFeeTitle;
      TextView deliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feesListView;
      RecyclerView feesListView = ViewBindings.findChildViewById(rootView, id);
      if (feesListView == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and the same object is also used for rootView_.
      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new BottomSheetAlsalorBarBinding((ConstraintLayout) rootView, closeImageButton,
          deliveryDistanceDescriptionView, deliveryDistanceTitleView, deliveryFeeDesc, deliveryFeeTitle,
          divider, feesListView, gotItButton, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message;
    // Resources throws NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
