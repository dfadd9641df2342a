/*
 * Adds a layout of ten ShimmerViews straight into a caller-supplied parent and binds them by id.
 * Unlike the self-rooted layouts, inflate requires a parent, inflates into it and then calls bind
 * on that parent, so the parent becomes the binding's root. bind looks up each ShimmerView among
 * the root's children in a fixed order and throws with the resource name of the first one missing.
 * bind can also be called on a parent that already contains these views.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.wallet.R;

public final class MerchantSubscriptionsShimmerBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent was supplied, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The unsuffixed id comes first and the other nine follow as 1 through 9, giving ten
   * placeholders in all.
   */
  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer1;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer2;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer3;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer4;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer5;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer6;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer7;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer8;

  @NonNull
  public final ShimmerView merchantSubscriptionsShimmer9;

  private MerchantSubscriptionsShimmerBinding(@NonNull View rootView,
      @NonNull ShimmerView merchantSubscriptionsShimmer,
      @NonNull ShimmerView merchantSubscriptionsShimmer1,
      @NonNull ShimmerView merchantSubscriptionsShimmer2,
      @NonNull ShimmerView merchantSubscriptionsShimmer3,
      @NonNull ShimmerView merchantSubscriptionsShimmer4,
      @NonNull ShimmerView merchantSubscriptionsShimmer5,
      @NonNull ShimmerView merchantSubscriptionsShimmer6,
      @NonNull ShimmerView merchantSubscriptionsShimmer7,
      @NonNull ShimmerView merchantSubscriptionsShimmer8,
      @NonNull ShimmerView merchantSubscriptionsShimmer9) {
    this.rootView = rootView;
    this.merchantSubscriptionsShimmer = merchantSubscriptionsShimmer;
    this.merchantSubscriptionsShimmer1 = merchantSubscriptionsShimmer1;
    this.merchantSubscriptionsShimmer2 = merchantSubscriptionsShimmer2;
    this.merchantSubscriptionsShimmer3 = merchantSubscriptionsShimmer3;
    this.merchantSubscriptionsShimmer4 = merchantSubscriptionsShimmer4;
    this.merchantSubscriptionsShimmer5 = merchantSubscriptionsShimmer5;
    this.merchantSubscriptionsShimmer6 = merchantSubscriptionsShimmer6;
    this.merchantSubscriptionsShimmer7 = merchantSubscriptionsShimmer7;
    this.merchantSubscriptionsShimmer8 = merchantSubscriptionsShimmer8;
    this.merchantSubscriptionsShimmer9 = merchantSubscriptionsShimmer9;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSubscriptionsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the inflated views are added into it, and
    // it then becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, and its return value is ignored.
    // Calling it twice on one parent adds a second set of views, and bind then takes the first
    // match in child order.
    inflater.inflate(R.layout.merchant_subscriptions_shimmer, parent);
    // bind receives parent, not the inflated content, so every lookup searches parent's children
    // and getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static MerchantSubscriptionsShimmerBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup, so after a break it identifies the ShimmerView that was
    // not found.
    int id;
    // The block is left with break on the first null lookup; the return inside it runs only when
    // all ten views are found.
    missingId: {
      id = R.id.merchantSubscriptionsShimmer;
      // A rootView that is not a ViewGroup has no children to search, so this first lookup already
      // fails.
      ShimmerView merchantSubscriptionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer1;
      ShimmerView merchantSubscriptionsShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer1 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer2;
      ShimmerView merchantSubscriptionsShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer2 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer3;
      ShimmerView merchantSubscriptionsShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer3 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer4;
      ShimmerView merchantSubscriptionsShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer4 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer5;
      ShimmerView merchantSubscriptionsShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer5 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer6;
      ShimmerView merchantSubscriptionsShimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer6 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer7;
      ShimmerView merchantSubscriptionsShimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer7 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer8;
      ShimmerView merchantSubscriptionsShimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer8 == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionsShimmer9;
      ShimmerView merchantSubscriptionsShimmer9 = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionsShimmer9 == null) {
        break missingId;
      }

      return new MerchantSubscriptionsShimmerBinding(rootView, merchantSubscriptionsShimmer,
          merchantSubscriptionsShimmer1, merchantSubscriptionsShimmer2,
          merchantSubscriptionsShimmer3, merchantSubscriptionsShimmer4,
          merchantSubscriptionsShimmer5, merchantSubscriptionsShimmer6,
          merchantSubscriptionsShimmer7, merchantSubscriptionsShimmer8,
          merchantSubscriptionsShimmer9);
    }
    // For example, if only merchantSubscriptionsShimmer7 is absent, lookups succeed for the
    // unsuffixed id and 1 through 6, break at 7, and the message carries the resource name of
    // R.id.merchantSubscriptionsShimmer7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
