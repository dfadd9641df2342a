/*
 * Wraps one inflated item_missing_order_item view tree and holds typed references to its ten
 * required child views, so callers reach them without repeated lookups. Both inflate overloads
 * build the tree and hand it to bind. bind looks up each child by id in a fixed order and creates
 * the instance only once every lookup has succeeded. If the root lacks any of the ids, bind throws
 * a NullPointerException that names the first missing id, so a layout edit that drops or renames a
 * view fails at bind time and not on first use.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.view.MissingItemsNumberPickerView;
import com.ixbevex.coreui.views.ExpandableTextView;

public final class ItemMissingOrderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes in the same root object it
   * searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView descriptionMoreTextView;

  @NonNull
  public final ConstraintLayout headerContainerView;

  @NonNull
  public final ImageView iconEditComment;

  @NonNull
  public final ConstraintLayout inputContainerView;

  /**
   * Declared as MissingItemsNumberPickerView, so the layout element with this id must be of that
   * class; any other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MissingItemsNumberPickerView numberPicker;

  @NonNull
  public final ExpandableTextView productDescriptionView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productOptionsTextView;

  /**
   * Private, so an instance exists only after bind has checked every view for null.
   */
  private ItemMissingOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentEditText, @NonNull TextView descriptionMoreTextView,
      @NonNull ConstraintLayout headerContainerView, @NonNull ImageView iconEditComment,
      @NonNull ConstraintLayout inputContainerView, @NonNull MissingItemsNumberPickerView numberPicker,
      @NonNull ExpandableTextView productDescriptionView, @NonNull ImageView productImageView,
      @NonNull TextView productNameTextView, @NonNull TextView productOptionsTextView) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.descriptionMoreTextView = descriptionMoreTextView;
    this.headerContainerView = headerContainerView;
    this.iconEditComment = iconEditComment;
    this.inputContainerView = inputContainerView;
    this.numberPicker = numberPicker;
    this.productDescriptionView = productDescriptionView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productOptionsTextView = productOptionsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params in the XML are not applied; the caller
   * must attach the view itself.
   */
  @NonNull
  public static ItemMissingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater create the root's layout params
    // from the parent type without attaching it; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_missing_order_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched beneath the root, not on the root itself, and the root must be a
   * ConstraintLayout for the cast at the end to succeed.
   */
  @NonNull
  public static ItemMissingOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the id that failed:
      // if commentEditText is found but descriptionMoreTextView is not, id equals
      // R.id.descriptionMoreTextView when control reaches the throw.
      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.descriptionMoreTextView;
      TextView descriptionMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMoreTextView == null) {
        break missingId;
      }

      id = R.id.headerContainerView;
      ConstraintLayout headerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerView == null) {
        break missingId;
      }

      id = R.id.iconEditComment;
      ImageView iconEditComment = ViewBindings.findChildViewById(rootView, id);
      if (iconEditComment == null) {
        break missingId;
      }

      id = R.id.inputContainerView;
      ConstraintLayout inputContainerView = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerView == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      MissingItemsNumberPickerView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.productDescriptionView;
      ExpandableTextView productDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productOptionsTextView;
      TextView productOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root of another ViewGroup type
      // throws ClassCastException here.
      return new ItemMissingOrderItemBinding((ConstraintLayout) rootView, commentEditText,
          descriptionMoreTextView, headerContainerView, iconEditComment, inputContainerView,
          numberPicker, productDescriptionView, productImageView, productNameTextView,
          productOptionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
