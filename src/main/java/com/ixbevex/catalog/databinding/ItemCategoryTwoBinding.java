/*
 * Binds a ConstraintLayout root with two CategoryItemView children. inflate builds the tree and
 * passes it to bind, which fetches category1ItemView and then category2ItemView and creates the
 * binding only if both are found.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.common.view.CategoryItemView;

public final class ItemCategoryTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryItemView category1ItemView;

  @NonNull
  public final CategoryItemView category2ItemView;

  private ItemCategoryTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryItemView category1ItemView, @NonNull CategoryItemView category2ItemView) {
    this.rootView = rootView;
    this.category1ItemView = category1ItemView;
    this.category2ItemView = category2ItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params; addView below performs the
    // attach.
    View root = inflater.inflate(R.layout.item_category_two, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.category1ItemView;
      // The cast to CategoryItemView happens at this assignment, so a mismatched view class throws
      // ClassCastException.
      CategoryItemView category1ItemView = ViewBindings.findChildViewById(rootView, id);
      if (category1ItemView == null) {
        break missingId;
      }

      id = R.id.category2ItemView;
      CategoryItemView category2ItemView = ViewBindings.findChildViewById(rootView, id);
      if (category2ItemView == null) {
        break missingId;
      }

      return new ItemCategoryTwoBinding((ConstraintLayout) rootView, category1ItemView,
          category2ItemView);
    }
    // Reached only via break, with id naming the lookup that failed; with both missing,
    // category1ItemView is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
