/*
 * Binds the item_product_loading layout: a CardView root and five ShimmerView children. The
 * inflate overloads create the views from the layout, optionally add the root to a parent, then
 * call bind. bind looks up the five IDs from shimmerView1 to viewShimmer5 and builds the instance
 * only when all are found; otherwise it throws naming the first missing ID.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.views.ShimmerView;

public final class ItemProductLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerView shimmerView1;

  @NonNull
  public final ShimmerView shimmerView2;

  @NonNull
  public final ShimmerView shimmerView3;

  @NonNull
  public final ShimmerView shimmerView4;

  @NonNull
  public final ShimmerView viewShimmer5;

  private ItemProductLoadingBinding(@NonNull CardView rootView, @NonNull ShimmerView shimmerView1,
      @NonNull ShimmerView shimmerView2, @NonNull ShimmerView shimmerView3,
      @NonNull ShimmerView shimmerView4, @NonNull ShimmerView viewShimmer5) {
    this.rootView = rootView;
    this.shimmerView1 = shimmerView1;
    this.shimmerView2 = shimmerView2;
    this.shimmerView3 = shimmerView3;
    this.shimmerView4 = shimmerView4;
    this.viewShimmer5 = viewShimmer5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new CardView root rather than parent.
    View root = inflater.inflate(R.layout.item_product_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmerView1;
      // Each lookup casts to ShimmerView at assignment, so a view of another class under one of
      // these IDs throws ClassCastException instead of being reported as missing.
      ShimmerView shimmerView1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView1 == null) {
        break missingId;
      }

      id = R.id.shimmerView2;
      ShimmerView shimmerView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView2 == null) {
        break missingId;
      }

      id = R.id.shimmerView3;
      ShimmerView shimmerView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView3 == null) {
        break missingId;
      }

      id = R.id.shimmerView4;
      ShimmerView shimmerView4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView4 == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is absent, the first four succeed and the
      // message names viewShimmer5.
      id = R.id.viewShimmer5;
      ShimmerView viewShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer5 == null) {
        break missingId;
      }

      // Reached only with all five found; the root must be a CardView for the cast to pass.
      return new ItemProductLoadingBinding((CardView) rootView, shimmerView1, shimmerView2,
          shimmerView3, shimmerView4, viewShimmer5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
