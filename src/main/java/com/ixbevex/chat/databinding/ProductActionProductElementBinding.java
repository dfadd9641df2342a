/*
 * Gives typed access to the two text views and three image views of the
 * product_action_product_element layout, which has a ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind looks up the five ids in order and returns a holder only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;

public final class ProductActionProductElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView optionsIconImageView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView selectIndicatorImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ProductActionProductElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView optionsIconImageView,
      @NonNull TextView priceTextView, @NonNull ImageView selectIndicatorImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.optionsIconImageView = optionsIconImageView;
    this.priceTextView = priceTextView;
    this.selectIndicatorImageView = selectIndicatorImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActionProductElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActionProductElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root but does not adopt it. Attaching
    // is left to the flag, and setting the flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.product_action_product_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActionProductElementBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order backgroundImageView, optionsIconImageView, priceTextView,
    // selectIndicatorImageView, titleTextView. id is updated before each lookup so that a break
    // carries the one that failed.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.optionsIconImageView;
      ImageView optionsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionsIconImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.selectIndicatorImageView;
      ImageView selectIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after every lookup has
      // passed.
      return new ProductActionProductElementBinding((ConstraintLayout) rootView, backgroundImageView,
          optionsIconImageView, priceTextView, selectIndicatorImageView, titleTextView);
    }
    // Example: if only selectIndicatorImageView is absent, the first three checks pass, the fourth
    // breaks, and the message ends in id/selectIndicatorImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
