/*
 * View binding for layout_cart_menu_item, whose root is itself a CartWidget with no bound
 * children, so binding amounts to a cast of the root.
 */
package com.ixbevex.chatupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixbevex.chatupdate.R;
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget;

public final class LayoutCartMenuItemBinding implements ViewBinding {
  private final CartWidget rootView;

  private LayoutCartMenuItemBinding(CartWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  public CartWidget getRoot() {
    return rootView;
  }

  public static LayoutCartMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCartMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_cart_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCartMenuItemBinding bind(View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by parameter
    // name. A root that is not a CartWidget fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCartMenuItemBinding((CartWidget) rootView);
  }
}
