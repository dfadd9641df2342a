/*
 * Binds the item_next_loading layout, holding only its FrameLayout root and no child views.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.catalog.R;

public final class ItemNextLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNextLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_next_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a null rootView throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
    return new ItemNextLoadingBinding((FrameLayout) rootView);
  }
}
