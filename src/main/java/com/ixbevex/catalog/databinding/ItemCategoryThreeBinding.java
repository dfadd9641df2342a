/*
 * Binds a ConstraintLayout root holding three CategoryItemView children, exposed as
 * category1ItemView to category3ItemView. Both inflate overloads end in bind, which finds the
 * three children in order and creates the binding only if none is missing.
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

public final class ItemCategoryThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryItemView category1ItemView;

  @NonNull
  public final CategoryItemView category2ItemView;

  @NonNull
  public final CategoryItemView category3ItemView;

  private ItemCategoryThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryItemView category1ItemView, @NonNull CategoryItemView category2ItemView,
      @NonNull CategoryItemView category3ItemView) {
    this.rootView = rootView;
    this.category1ItemView = category1ItemView;
    this.category2ItemView = category2ItemView;
    this.category3ItemView = category3ItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params because attach is false; the addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.item_category_three, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.category1ItemView;
      // The lookup is typed by this variable, so a view of another class with this ID throws
      // ClassCastException rather than returning null.
      CategoryItemView category1ItemView = ViewBindings.findChildViewById(rootView, id);
      if (category1ItemView == null) {
        break missingId;
      }

      id = R.id.category2ItemView;
      CategoryItemView category2ItemView = ViewBindings.findChildViewById(rootView, id);
      if (category2ItemView == null) {
        break missingId;
      }

      id = R.id.category3ItemView;
      CategoryItemView category3ItemView = ViewBindings.findChildViewById(rootView, id);
      if (category3ItemView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemCategoryThreeBinding((ConstraintLayout) rootView, category1ItemView,
          category2ItemView, category3ItemView);
    }
    // id still holds the first failed lookup, checked in order 1, 2, 3. With items 2 and 3 both
    // missing, the message names category2ItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
