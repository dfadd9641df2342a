/*
 * Binds the missing_item_product_description view tree to its two TextView children,
 * descriptionTextView and expandButtonView. inflate builds the tree and passes it to bind. bind
 * throws a NullPointerException that names the first of the two ids it does not find beneath the
 * root.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;

public final class MissingItemProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Declared as TextView, so the element with this id must be a TextView or a subclass for bind to
   * assign it.
   */
  @NonNull
  public final TextView expandButtonView;

  private MissingItemProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView expandButtonView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.expandButtonView = expandButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingItemProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from the
    // parent; addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.missing_item_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemProductDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If descriptionTextView is present and expandButtonView is absent, the second assignment
      // has already updated id, so the thrown message names expandButtonView.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expandButtonView;
      TextView expandButtonView = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; under any other root type, a successful pair of
      // lookups still ends in ClassCastException here.
      return new MissingItemProductDescriptionBinding((ConstraintLayout) rootView,
          descriptionTextView, expandButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
