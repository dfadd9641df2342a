/*
 * Binds an item_product_info_list view tree to three typed child references: two TextViews and one
 * ImageView. inflate creates the tree and passes it to bind. bind looks up each child by id and
 * throws a NullPointerException that names the first id it cannot find.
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

public final class ItemProductInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTexView;

  @NonNull
  public final TextView optionsTexView;

  @NonNull
  public final ImageView photoImageView;

  private ItemProductInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTexView, @NonNull TextView optionsTexView,
      @NonNull ImageView photoImageView) {
    this.rootView = rootView;
    this.nameTexView = nameTexView;
    this.optionsTexView = optionsTexView;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, while parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_product_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order is nameTexView, optionsTexView, photoImageView. If only photoImageView is
      // absent, the first two lookups succeed and id still holds R.id.photoImageView at the break,
      // so the message names it.
      id = R.id.nameTexView;
      TextView nameTexView = ViewBindings.findChildViewById(rootView, id);
      if (nameTexView == null) {
        break missingId;
      }

      id = R.id.optionsTexView;
      TextView optionsTexView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTexView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type passes every lookup and then
      // throws ClassCastException here.
      return new ItemProductInfoListBinding((ConstraintLayout) rootView, nameTexView,
          optionsTexView, photoImageView);
    }
    // Runs only after a break out of the block, since the success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
