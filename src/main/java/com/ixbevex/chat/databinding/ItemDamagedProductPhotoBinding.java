/*
 * Binds the item_damaged_product_photo layout, whose root is a FrameLayout holding two ImageViews.
 * Each inflate overload inflates the layout and passes the result to bind. bind looks up both
 * image views by id and builds the binding only if both exist; otherwise it throws naming the
 * first id not found.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;

/**
 * Fields are assigned once in the private constructor, which only bind calls after checking each
 * view.
 */
public final class ItemDamagedProductPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView damagedPhotoImageView;

  @NonNull
  public final ImageView damagedRemoveImageView;

  private ItemDamagedProductPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView damagedPhotoImageView, @NonNull ImageView damagedRemoveImageView) {
    this.rootView = rootView;
    this.damagedPhotoImageView = damagedPhotoImageView;
    this.damagedRemoveImageView = damagedRemoveImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamagedProductPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamagedProductPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately keeps one code path for both cases. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_damaged_product_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamagedProductPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores id before searching, so a break carries the id that failed. If
    // damagedRemoveImageView is absent, damagedPhotoImageView is found first and the message names
    // damagedRemoveImageView.
    missingId: {
      id = R.id.damagedPhotoImageView;
      ImageView damagedPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (damagedPhotoImageView == null) {
        break missingId;
      }

      id = R.id.damagedRemoveImageView;
      ImageView damagedRemoveImageView = ViewBindings.findChildViewById(rootView, id);
      if (damagedRemoveImageView == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a FrameLayout.
      return new ItemDamagedProductPhotoBinding((FrameLayout) rootView, damagedPhotoImageView,
          damagedRemoveImageView);
    }
    // Runs only when a lookup breaks out; the resource name makes the thrown message identify the
    // layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
