/*
 * Wraps a layout whose root is a single CheckBox. inflate builds it from the item layout and
 * passes it to bind. bind checks the view for null and casts it. There are no child lookups
 * because the checkbox is the whole layout.
 */
package com.ixbevex.smartrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.smartrating.R;

import java.util.Objects;

public final class ItemOrderCompletedCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemOrderCompletedCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompletedCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompletedCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so root stays the CheckBox. The parent is only added to
    // below when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_completed_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompletedCheckboxBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than later.
    Objects.requireNonNull(rootView, "rootView");

    // Passing any view that is not a CheckBox throws ClassCastException.
    return new ItemOrderCompletedCheckboxBinding((CheckBox) rootView);
  }
}
