/*
 * Wraps the item_products_empty layout, whose whole content is a single TextView that serves as
 * the binding's root; inflate leads to bind, which only checks for null and casts.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixbevex.delivery.R;

public final class ItemProductsEmptyBinding implements ViewBinding {
  private final TextView rootView;

  private ItemProductsEmptyBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemProductsEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductsEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params here; addView attaches the view when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_products_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductsEmptyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductsEmptyBinding((TextView) rootView);
  }
}
