/*
 * Wraps a layout whose root is itself a CartWidget with no child views to look up, so the binding
 * is just a typed handle on that root.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget;
import com.ixbevex.toyou.android.R;

public final class LayoutCartMenuItemBinding implements ViewBinding {
  @NonNull
  private final CartWidget rootView;

  private LayoutCartMenuItemBinding(@NonNull CartWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CartWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CartWidget is inflated without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartMenuItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; after it the view is cast to CartWidget, so a non-null
    // view of another type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCartMenuItemBinding((CartWidget) rootView);
  }
}
