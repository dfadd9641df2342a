/*
 * Binds the custom item card layout: the CardView root, an image, and two text views for a name
 * and a photo count. The root is also exposed as customItemContainer, so bind only searches for
 * the three children. Both inflate overloads delegate to bind, which builds the binding only when
 * every child is present and otherwise throws with the name of the first missing ID.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;

public final class ItemCustomItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView customItemContainer;

  @NonNull
  public final ImageView customItemImageView;

  @NonNull
  public final TextView customItemNameTextView;

  @NonNull
  public final TextView customItemPhotoCountTextView;

  private ItemCustomItemBinding(@NonNull CardView rootView,
      @NonNull CardView customItemContainer, @NonNull ImageView customItemImageView,
      @NonNull TextView customItemNameTextView, @NonNull TextView customItemPhotoCountTextView) {
    this.rootView = rootView;
    this.customItemContainer = customItemContainer;
    this.customItemImageView = customItemImageView;
    this.customItemNameTextView = customItemNameTextView;
    this.customItemPhotoCountTextView = customItemPhotoCountTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a true attachToParent leads to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to CardView and reused as customItemContainer, so this field and
      // getRoot() are the same object. A root of any other type throws ClassCastException here,
      // before any child lookup.
      CardView customItemContainer = (CardView) rootView;

      // Checked in the order image, name, photo count; when several are absent the earliest in
      // that order is reported.
      id = R.id.customItemImageView;
      ImageView customItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (customItemImageView == null) {
        break missingId;
      }

      id = R.id.customItemNameTextView;
      TextView customItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customItemNameTextView == null) {
        break missingId;
      }

      id = R.id.customItemPhotoCountTextView;
      TextView customItemPhotoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (customItemPhotoCountTextView == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root and once as customItemContainer.
      return new ItemCustomItemBinding((CardView) rootView, customItemContainer, customItemImageView,
          customItemNameTextView, customItemPhotoCountTextView);
    }
    // Reached only after a break, with id set to the lookup that returned null, e.g. a message
    // ending in id/customItemNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
