/*
 * Wraps the cart menu item layout, whose root view is itself a CartWidget. The binding therefore
 * holds no child fields, and bind only checks and casts the root.
 */
package com.ixbevex.guestmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget;
import com.ixbevex.guestmode.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. It must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_cart_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CartWidget.
    return new LayoutCartMenuItemBinding((CartWidget) rootView);
  }
}
