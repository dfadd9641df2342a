/*
 * Binds the item_damaged_select_photo layout, which exposes only its root FrameLayout and no child
 * views. inflate builds the layout and hands it to bind, which checks and casts the root.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.chat.R;

public final class ItemDamagedSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDamagedSelectPhotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamagedSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamagedSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_damaged_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamagedSelectPhotoBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails here with the parameter name
    // instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any FrameLayout root is accepted; other root types fail the
    // cast.
    return new ItemDamagedSelectPhotoBinding((FrameLayout) rootView);
  }
}
