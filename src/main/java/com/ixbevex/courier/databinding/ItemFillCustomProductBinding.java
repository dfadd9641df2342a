/*
 * Binds a layout whose root is itself a CustomProductWidget, exposing that root under a second
 * field name. There are no child lookups, so bind never reaches a missing-ID error; it only checks
 * for null and casts the root.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.courier.R;
import com.ixbevex.courier.ui.widgets.CustomProductWidget;

public final class ItemFillCustomProductBinding implements ViewBinding {
  @NonNull
  private final CustomProductWidget rootView;

  @NonNull
  public final CustomProductWidget customProductWidget;

  private ItemFillCustomProductBinding(@NonNull CustomProductWidget rootView,
      @NonNull CustomProductWidget customProductWidget) {
    this.rootView = rootView;
    this.customProductWidget = customProductWidget;
  }

  @Override
  @NonNull
  public CustomProductWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillCustomProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the widget unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent means addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fill_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillCustomProductBinding bind(@NonNull View rootView) {
    // Explicit null check, since without child lookups nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CustomProductWidget or this cast throws ClassCastException; the result is
    // the same object later stored as the root.
    CustomProductWidget customProductWidget = (CustomProductWidget) rootView;

    return new ItemFillCustomProductBinding((CustomProductWidget) rootView, customProductWidget);
  }
}
