/*
 * Binds a ConstraintLayout root holding three GroupItemView children, group1ItemView to
 * group3ItemView. Every inflate path ends in bind, which resolves the three children in order and
 * creates the binding only when all are present.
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
import com.ixbevex.catalog.ui.view.GroupItemView;

public final class ItemGroupThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupItemView group1ItemView;

  @NonNull
  public final GroupItemView group2ItemView;

  @NonNull
  public final GroupItemView group3ItemView;

  private ItemGroupThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupItemView group1ItemView, @NonNull GroupItemView group2ItemView,
      @NonNull GroupItemView group3ItemView) {
    this.rootView = rootView;
    this.group1ItemView = group1ItemView;
    this.group2ItemView = group2ItemView;
    this.group3ItemView = group3ItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent contributes only layout params; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_group_three, parent, false);
    if (attachToParent) {
      // Throws NullPointerException for a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.group1ItemView;
      // The generic lookup is typed by this local variable, so a view of another class with this
      // ID throws ClassCastException.
      GroupItemView group1ItemView = ViewBindings.findChildViewById(rootView, id);
      if (group1ItemView == null) {
        break missingId;
      }

      id = R.id.group2ItemView;
      GroupItemView group2ItemView = ViewBindings.findChildViewById(rootView, id);
      if (group2ItemView == null) {
        break missingId;
      }

      id = R.id.group3ItemView;
      GroupItemView group3ItemView = ViewBindings.findChildViewById(rootView, id);
      if (group3ItemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGroupThreeBinding((ConstraintLayout) rootView, group1ItemView, group2ItemView,
          group3ItemView);
    }
    // id holds the first lookup that returned null. With groups 1 and 3 both missing,
    // group1ItemView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
