/*
 * Binds the favorite-address layout, whose root is itself a material Chip with no child views
 * referenced. The binding exposes only that Chip through getRoot.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.addresspicker.R;
import com.google.android.material.chip.Chip;

public final class ViewAddressFavoriteBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ViewAddressFavoriteBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the layout params; addView attaches the Chip and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_address_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressFavoriteBinding bind(@NonNull View rootView) {
    // The check rejects null at run time, since the annotation does not stop a caller from passing
    // it. The cast below requires the view to be a Chip.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAddressFavoriteBinding((Chip) rootView);
  }
}
