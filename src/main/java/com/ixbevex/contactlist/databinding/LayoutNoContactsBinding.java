/*
 * Binds the empty-state layout, whose root is itself the TextView shown when there are no
 * contacts; inflate creates that view and bind wraps it.
 */
package com.ixbevex.contactlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.contactlist.R;

public final class LayoutNoContactsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, exposed under its own name so callers can reach it without
   * getRoot.
   */
  @NonNull
  public final TextView noContactsView;

  private LayoutNoContactsBinding(@NonNull TextView rootView, @NonNull TextView noContactsView) {
    this.rootView = rootView;
    this.noContactsView = noContactsView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoContactsBinding bind(@NonNull View rootView) {
    // A null root throws here with a clear name instead of failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root view itself serves as noContactsView, so both fields end
    // up pointing at one TextView.
    TextView noContactsView = (TextView) rootView;

    return new LayoutNoContactsBinding((TextView) rootView, noContactsView);
  }
}
