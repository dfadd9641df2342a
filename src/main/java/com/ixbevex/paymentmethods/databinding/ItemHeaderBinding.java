/*
 * Binds the header item, whose whole layout is a single TextView root with no children to look up,
 * so getRoot() is the only view exposed.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixbevex.paymentmethods.R;

import java.util.Objects;

public final class ItemHeaderBinding implements ViewBinding {
  private final TextView rootView;

  private ItemHeaderBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderBinding bind(View rootView) {
    // A null rootView throws a NullPointerException whose message is "rootView"; a root that is
    // not a TextView fails the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemHeaderBinding((TextView) rootView);
  }
}
