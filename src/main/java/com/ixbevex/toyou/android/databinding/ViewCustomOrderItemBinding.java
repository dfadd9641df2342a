/*
 * Binds the view_custom_order_item layout for callers that fill in a custom order entry. inflate
 * builds the tree from that layout and passes it to bind. bind looks up an ImageView, a
 * FrameLayout and three TextViews in field order, then wraps them with the ConstraintLayout root.
 * Any missing child aborts binding with a NullPointerException naming the first absent id.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewCustomOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCustomImage;

  @NonNull
  public final FrameLayout customItemImages;

  @NonNull
  public final TextView customItemImagesCount;

  @NonNull
  public final TextView customItemName;

  @NonNull
  public final TextView customItemNote;

  private ViewCustomOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCustomImage, @NonNull FrameLayout customItemImages,
      @NonNull TextView customItemImagesCount, @NonNull TextView customItemName,
      @NonNull TextView customItemNote) {
    this.rootView = rootView;
    this.addCustomImage = addCustomImage;
    this.customItemImages = customItemImages;
    this.customItemImagesCount = customItemImagesCount;
    this.customItemName = customItemName;
    this.customItemNote = customItemNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in a fixed order and stop at the first one that returns null; the
   * ConstraintLayout cast of the root runs only after all of them succeed.
   */
  @NonNull
  public static ViewCustomOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.addCustomImage;
      ImageView addCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (addCustomImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.customItemImages;
      // customItemImages must be a FrameLayout: a view with this id but another class fails the
      // assignment cast with ClassCastException instead of reaching the missing-view path.
      FrameLayout customItemImages = ViewBindings.findChildViewById(rootView, id);
      if (customItemImages == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.customItemImagesCount;
      // The three TextViews (customItemImagesCount, customItemName, customItemNote) are told apart
      // only by id, so each id must belong to a different view in the layout.
      TextView customItemImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (customItemImagesCount == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.customItemName;
      TextView customItemName = ViewBindings.findChildViewById(rootView, id);
      if (customItemName == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.customItemNote;
      TextView customItemNote = ViewBindings.findChildViewById(rootView, id);
      if (customItemNote == null) {
        break missingId;
      }

      // Every argument here is non-null, because each null result has already left the block.
      return new ViewCustomOrderItemBinding((ConstraintLayout) rootView, addCustomImage,
          customItemImages, customItemImagesCount, customItemName, customItemNote);
    }
    // Example: if customItemName is absent, id holds that id, customItemNote is never looked up,
    // and the message names customItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
