/*
 * Binds a ConstraintLayout root with two GroupItemView children. inflate creates the tree and
 * passes it to bind, which finds group1ItemView and then group2ItemView and creates the binding
 * only if neither is missing.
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

public final class ItemGroupTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupItemView group1ItemView;

  @NonNull
  public final GroupItemView group2ItemView;

  private ItemGroupTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupItemView group1ItemView, @NonNull GroupItemView group2ItemView) {
    this.rootView = rootView;
    this.group1ItemView = group1ItemView;
    this.group2ItemView = group2ItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params because attach is false; addView below attaches when
    // requested.
    View root = inflater.inflate(R.layout.item_group_two, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.group1ItemView;
      // A view of another class with this ID throws ClassCastException at this assignment.
      GroupItemView group1ItemView = ViewBindings.findChildViewById(rootView, id);
      if (group1ItemView == null) {
        break missingId;
      }

      id = R.id.group2ItemView;
      GroupItemView group2ItemView = ViewBindings.findChildViewById(rootView, id);
      if (group2ItemView == null) {
        break missingId;
      }

      return new ItemGroupTwoBinding((ConstraintLayout) rootView, group1ItemView, group2ItemView);
    }
    // Runs only after a break; id is the failed lookup, and group1ItemView is reported first if
    // both children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
