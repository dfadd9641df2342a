/*
 * Wraps a layout whose root is itself a CartWidget and which exposes no child views, so binding is
 * only a null check and a cast of the root.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.chat.R;
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget;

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
    View root = inflater.inflate(R.layout.layout_cart_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartMenuItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookups run here: casting a null root succeeds
    // in Java, and without this check a null would be stored silently. Instead it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CartWidget throws ClassCastException here.
    return new LayoutCartMenuItemBinding((CartWidget) rootView);
  }
}
