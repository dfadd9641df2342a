/*
 * Binds the item_address_list_add_new layout, whose ConstraintLayout root holds an add icon and an
 * add-new-address label. inflate delegates to bind, which requires both child ids and throws a
 * NullPointerException naming the first one missing. The root is stored twice: privately as root
 * for getRoot and publicly as rootView.
 */
package com.ixbevex.addresspicker.databinding;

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

import com.ixbevex.addresspicker.R;

public final class ItemAddressListAddNewBinding implements ViewBinding {
  /**
   * The same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView addIconImageView;

  @NonNull
  public final TextView addNewAddressTextView;

  /**
   * Public alias of the root view, filled from the same argument of bind, so rootView and
   * getRoot() always refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemAddressListAddNewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView addIconImageView, @NonNull TextView addNewAddressTextView,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.addIconImageView = addIconImageView;
    this.addNewAddressTextView = addNewAddressTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddressListAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListAddNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addIconImageView;
      ImageView addIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addIconImageView == null) {
        break missingId;
      }

      id = R.id.addNewAddressTextView;
      TextView addNewAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressTextView == null) {
        break missingId;
      }

      // This cast and the one in the constructor call yield two references to one view. No type
      // check happens earlier, so a root that is not a ConstraintLayout throws ClassCastException
      // only after both ids were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemAddressListAddNewBinding((ConstraintLayout) rootView, addIconImageView,
          addNewAddressTextView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
