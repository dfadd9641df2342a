/*
 * Binds R.layout.item_top_up_button, whose root is itself a Button, so the binding exposes the
 * same view through both getRoot and topUpButton. inflate creates it, and bind checks it for null
 * and casts it; there is no child lookup, because the root is the only view needed.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.paymentmethods.R;

public final class ItemTopUpButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button topUpButton;

  private ItemTopUpButtonBinding(@NonNull Button rootView, @NonNull Button topUpButton) {
    this.rootView = rootView;
    this.topUpButton = topUpButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_up_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as topUpButton, so both fields reference one Button; a root of another
    // class throws ClassCastException here.
    Button topUpButton = (Button) rootView;

    return new ItemTopUpButtonBinding((Button) rootView, topUpButton);
  }
}
