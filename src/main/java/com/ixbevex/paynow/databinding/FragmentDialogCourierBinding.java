/*
 * Binds the fragment_dialog_courier layout: the close and receipt images, the title text, the
 * ReceiptView that shows order costs and the two guidelines around the content. inflate builds the
 * tree and calls bind, which resolves all six children by id before it constructs the holder. A
 * binding therefore exists only when every view was found, and getRoot returns the
 * ConstraintLayout that contains them.
 */
package com.ixbevex.paynow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.paynow.R;

public final class FragmentDialogCourierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView courierOrderTitleTextView;

  /**
   * Guidelines draw nothing, yet bind still requires them, so removing one from the layout makes
   * binding throw.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * A custom view type; the layout element with this id must be a ReceiptView, or the implicit
   * cast of the generic lookup result throws a ClassCastException.
   */
  @NonNull
  public final ReceiptView orderDetailsCostView;

  @NonNull
  public final ImageView receiptImageView;

  @NonNull
  public final Guideline startGuideline;

  private FragmentDialogCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView courierOrderTitleTextView,
      @NonNull Guideline endGuideline, @NonNull ReceiptView orderDetailsCostView,
      @NonNull ImageView receiptImageView, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.courierOrderTitleTextView = courierOrderTitleTextView;
    this.endGuideline = endGuideline;
    this.orderDetailsCostView = orderDetailsCostView;
    this.receiptImageView = receiptImageView;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is not attached to anything.
   */
  @NonNull
  public static FragmentDialogCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCourierBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Six lookups run in a fixed order: closeImageView, courierOrderTitleTextView, endGuideline,
    // orderDetailsCostView, receiptImageView, startGuideline. If both guidelines were absent, only
    // endGuideline would be named, because the block exits at the first null.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.courierOrderTitleTextView;
      TextView courierOrderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (courierOrderTitleTextView == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.orderDetailsCostView;
      ReceiptView orderDetailsCostView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCostView == null) {
        break missingId;
      }

      id = R.id.receiptImageView;
      ImageView receiptImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiptImageView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new FragmentDialogCourierBinding((ConstraintLayout) rootView, closeImageView,
          courierOrderTitleTextView, endGuideline, orderDetailsCostView, receiptImageView,
          startGuideline);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message is
    // readable; for example, a missing startGuideline yields text ending in id/startGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
