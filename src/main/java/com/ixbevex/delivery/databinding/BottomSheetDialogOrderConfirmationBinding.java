/*
 * Binds the order confirmation bottom sheet layout to typed fields, one per child view. A caller
 * either inflates the layout through inflate(), which then runs bind(), or passes an already
 * inflated root straight to bind(). bind() looks up each required child by id and fails fast with
 * the resource name of the first one it cannot find. A binding object therefore exists only when
 * every view is present.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

public final class BottomSheetDialogOrderConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView additionalInfoImageView;

  public final TextView additionalInfoTitle;

  public final TextView additionalInfoValue;

  public final ImageButton closeImageButton;

  public final Button confirmButton;

  public final ImageView deliveryTimeImageView;

  public final TextView deliveryTimeTitle;

  public final TextView deliveryTimeValue;

  public final ImageView headerImageView;

  public final TextView messageTextView;

  /**
   * This is not a separate child: bind() fills it by casting the root view, so it is the same
   * ConstraintLayout that getRoot() returns.
   */
  public final ConstraintLayout orderConfirmationLayout;

  public final TextView titleTextView;

  private BottomSheetDialogOrderConfirmationBinding(ConstraintLayout rootView,
      ImageView additionalInfoImageView, TextView additionalInfoTitle,
      TextView additionalInfoValue, ImageButton closeImageButton,
      Button confirmButton, ImageView deliveryTimeImageView,
      TextView deliveryTimeTitle, TextView deliveryTimeValue,
      ImageView headerImageView, TextView messageTextView,
      ConstraintLayout orderConfirmationLayout, TextView titleTextView) {
    this.rootView = rootView;
    this.additionalInfoImageView = additionalInfoImageView;
    this.additionalInfoTitle = additionalInfoTitle;
    this.additionalInfoValue = additionalInfoValue;
    this.closeImageButton = closeImageButton;
    this.confirmButton = confirmButton;
    this.deliveryTimeImageView = deliveryTimeImageView;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.deliveryTimeValue = deliveryTimeValue;
    this.headerImageView = headerImageView;
    this.messageTextView = messageTextView;
    this.orderConfirmationLayout = orderConfirmationLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDialogOrderConfirmationBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  public static BottomSheetDialogOrderConfirmationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is requested. The
    // parent then only supplies layout params, and bind() receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_order_confirmation, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDialogOrderConfirmationBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing and the block is left via
    // break, id still names that view. Example: if the first four views are found but
    // confirmButton is not, id is R.id.confirmButton when control reaches the throw.
    missingId: {
      id = R.id.additionalInfoImageView;
      // findChildViewById returns null when no view with this id exists under the root. A view
      // that has the id but is of another type fails with ClassCastException instead.
      ImageView additionalInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoImageView == null) {
        break missingId;
      }

      id = R.id.additionalInfoTitle;
      TextView additionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.additionalInfoValue;
      TextView additionalInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoValue == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deliveryTimeImageView;
      ImageView deliveryTimeImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeImageView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTitle;
      TextView deliveryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTitle == null) {
        break missingId;
      }

      id = R.id.deliveryTimeValue;
      TextView deliveryTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeValue == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // There is no lookup for this field: the root itself is cast, which throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout orderConfirmationLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetDialogOrderConfirmationBinding((ConstraintLayout) rootView,
          additionalInfoImageView, additionalInfoTitle, additionalInfoValue, closeImageButton,
          confirmButton, deliveryTimeImageView, deliveryTimeTitle, deliveryTimeValue,
          headerImageView, messageTextView, orderConfirmationLayout, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
