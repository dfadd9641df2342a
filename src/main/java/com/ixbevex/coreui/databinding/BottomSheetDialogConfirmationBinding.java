/*
 * View binding for bottom_sheet_dialog_confirmation: inflate creates the layout, and bind resolves
 * the close button, confirm button, header image, message and title by id. bind then packs them
 * with the root into a final holder. The first lookup that returns null ends the labelled block
 * and raises a NullPointerException naming that id. orderConfirmationLayout is not searched for;
 * it is the root cast to ConstraintLayout, so it and getRoot return the same object.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

public final class BottomSheetDialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout orderConfirmationLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which supplies an argument only after that view has
   * been found; callers reach the views through the public final fields.
   */
  private BottomSheetDialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeImageButton, @NonNull Button confirmButton,
      @NonNull ImageView headerImageView, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout orderConfirmationLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageButton = closeImageButton;
    this.confirmButton = confirmButton;
    this.headerImageView = headerImageView;
    this.messageTextView = messageTextView;
    this.orderConfirmationLayout = orderConfirmationLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root to parent itself, so bind always receives
   * the inflated root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BottomSheetDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogConfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups go in alphabetical id order, and id is updated before each search so the error after
    // the block names the view that failed. For example, a missing titleTextView is reported only
    // after the four lookups before it succeed.
    missingId: {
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

      // orderConfirmationLayout is the root itself rather than a searched child. A root of any
      // other type fails here with ClassCastException, while id still names messageTextView.
      ConstraintLayout orderConfirmationLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetDialogConfirmationBinding((ConstraintLayout) rootView, closeImageButton,
          confirmButton, headerImageView, messageTextView, orderConfirmationLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
