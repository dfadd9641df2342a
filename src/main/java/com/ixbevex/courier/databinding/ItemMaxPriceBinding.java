/*
 * Binds the item_max_price layout, a ConstraintLayout root holding a price edit text, its
 * TextInputLayout and a WarningView note, and exposes them as public final fields. inflate creates
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and builds
 * the binding only once all three are found. A missing child ends in a NullPointerException that
 * names the resource, so a layout edit that drops or renames an id fails at bind time rather than
 * later.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.courier.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemMaxPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText maxPriceEditText;

  @NonNull
  public final WarningView maxPriceNoteWarningView;

  @NonNull
  public final TextInputLayout maxPriceTextInputLayout;

  private ItemMaxPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText maxPriceEditText,
      @NonNull WarningView maxPriceNoteWarningView,
      @NonNull TextInputLayout maxPriceTextInputLayout) {
    this.rootView = rootView;
    this.maxPriceEditText = maxPriceEditText;
    this.maxPriceNoteWarningView = maxPriceNoteWarningView;
    this.maxPriceTextInputLayout = maxPriceTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaxPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to build params from until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_max_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxPriceBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Leaving the labelled block by break skips the return, so control reaches the error path with
    // id still set to the lookup that failed. For example, if maxPriceNoteWarningView is absent,
    // the message names that id and maxPriceTextInputLayout is never searched.
    missingId: {
      id = R.id.maxPriceEditText;
      TextInputEditText maxPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceEditText == null) {
        break missingId;
      }

      id = R.id.maxPriceNoteWarningView;
      WarningView maxPriceNoteWarningView = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceNoteWarningView == null) {
        break missingId;
      }

      id = R.id.maxPriceTextInputLayout;
      TextInputLayout maxPriceTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceTextInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMaxPriceBinding((ConstraintLayout) rootView, maxPriceEditText,
          maxPriceNoteWarningView, maxPriceTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
