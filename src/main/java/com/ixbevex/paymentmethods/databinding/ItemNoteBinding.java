/*
 * Wraps the root of R.layout.item_note, which must be a WarningView, in a ViewBinding; inflate
 * builds that view from the layout and hands it to bind, which checks it for null, casts it and
 * keeps it for getRoot.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.paymentmethods.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final WarningView rootView;

  private ItemNoteBinding(@NonNull WarningView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WarningView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching so it
    // happens only when attachToParent is set; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoteBinding((WarningView) rootView);
  }
}
