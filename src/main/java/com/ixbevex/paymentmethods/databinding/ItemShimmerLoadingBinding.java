/*
 * Holds the LinearLayout root of R.layout.item_shimmer_loading as a ViewBinding with no child
 * fields; inflate creates the view, optionally adds it to parent, and passes it to bind for the
 * null check and cast.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.paymentmethods.R;

public final class ItemShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemShimmerLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, execution reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.item_shimmer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a LinearLayout.
    return new ItemShimmerLoadingBinding((LinearLayout) rootView);
  }
}
