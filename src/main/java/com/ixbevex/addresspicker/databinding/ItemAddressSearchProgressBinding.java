/*
 * Wraps the search-progress layout, whose root is a LinearLayout and whose child views are not
 * referenced, so the binding carries only that root.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.addresspicker.R;

public final class ItemAddressSearchProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAddressSearchProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSearchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no container, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSearchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; addView attaches the root on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_search_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSearchProgressBinding bind(@NonNull View rootView) {
    // The check rejects null at run time, since the annotation does not stop a caller from passing
    // it. The cast below then requires a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddressSearchProgressBinding((LinearLayout) rootView);
  }
}
