/*
 * Wraps the item_footer_custom_product layout, whose top view is a WarningView, so callers can
 * reach that view without a findViewById lookup. Both inflate overloads end in bind, which only
 * null-checks the root and casts it. No child views are looked up, so the binding exposes nothing
 * beyond getRoot.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.courier.R;

public final class ItemFooterCustomProductBinding implements ViewBinding {
  private final WarningView rootView;

  private ItemFooterCustomProductBinding(WarningView rootView) {
    this.rootView = rootView;
  }

  @Override
  public WarningView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterCustomProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while this method decides whether to add it. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_footer_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterCustomProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterCustomProductBinding((WarningView) rootView);
  }
}
