/*
 * Binds a layout whose root is itself a CategoryItemView, so bind searches for no children: it
 * only checks and casts the root. As a result, rootView and categoryItemView always refer to the
 * same object.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.common.view.CategoryItemView;

public final class ItemCategoryOneBinding implements ViewBinding {
  @NonNull
  private final CategoryItemView rootView;

  @NonNull
  public final CategoryItemView categoryItemView;

  private ItemCategoryOneBinding(@NonNull CategoryItemView rootView,
      @NonNull CategoryItemView categoryItemView) {
    this.rootView = rootView;
    this.categoryItemView = categoryItemView;
  }

  @Override
  @NonNull
  public CategoryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOneBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" instead of failing
    // later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CategoryItemView; there is no missing-ID path
    // because nothing is searched for.
    CategoryItemView categoryItemView = (CategoryItemView) rootView;

    return new ItemCategoryOneBinding((CategoryItemView) rootView, categoryItemView);
  }
}
