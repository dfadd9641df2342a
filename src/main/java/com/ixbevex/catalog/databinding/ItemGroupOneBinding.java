/*
 * Binds a layout whose root is a GroupItemView and that has no child lookups. bind validates and
 * casts the root, and both fields hold that one object.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.view.GroupItemView;

public final class ItemGroupOneBinding implements ViewBinding {
  @NonNull
  private final GroupItemView rootView;

  @NonNull
  public final GroupItemView groupItemView;

  private ItemGroupOneBinding(@NonNull GroupItemView rootView,
      @NonNull GroupItemView groupItemView) {
    this.rootView = rootView;
    this.groupItemView = groupItemView;
  }

  @Override
  @NonNull
  public GroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupOneBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a GroupItemView; no resource name is looked
    // up on this path.
    GroupItemView groupItemView = (GroupItemView) rootView;

    return new ItemGroupOneBinding((GroupItemView) rootView, groupItemView);
  }
}
