/*
 * Binds the item_cart_loading layout, a ConstraintLayout holding shimmer placeholders for a cart
 * title and a merchant image, a merchant title layout, and six product rows. Each product row is
 * itself bound through ItemCartProductLoadingBinding, so bind here works on two levels. It finds
 * each row view by id under this root, then lets the nested bind resolve that row's four shimmer
 * views. A returned binding therefore has every placeholder reachable, and the first absent view
 * at either level stops the process with an exception.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.delivery.R;

/**
 * Built only by bind; the private constructor just stores the references.
 */
public final class ItemCartLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView cartTitleShimmerView;

  @NonNull
  public final ShimmerView merchantImageShimmerView;

  @NonNull
  public final ConstraintLayout merchantTitleLayout;

  /**
   * The layout must contain product placeholders with ids productItemView1 to productItemView6.
   * Each is exposed as a nested binding, so its shimmer views are reached as
   * productItemView1.titleShimmerView and so on.
   */
  @NonNull
  public final ItemCartProductLoadingBinding productItemView1;

  @NonNull
  public final ItemCartProductLoadingBinding productItemView2;

  @NonNull
  public final ItemCartProductLoadingBinding productItemView3;

  @NonNull
  public final ItemCartProductLoadingBinding productItemView4;

  @NonNull
  public final ItemCartProductLoadingBinding productItemView5;

  @NonNull
  public final ItemCartProductLoadingBinding productItemView6;

  private ItemCartLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView cartTitleShimmerView, @NonNull ShimmerView merchantImageShimmerView,
      @NonNull ConstraintLayout merchantTitleLayout,
      @NonNull ItemCartProductLoadingBinding productItemView1,
      @NonNull ItemCartProductLoadingBinding productItemView2,
      @NonNull ItemCartProductLoadingBinding productItemView3,
      @NonNull ItemCartProductLoadingBinding productItemView4,
      @NonNull ItemCartProductLoadingBinding productItemView5,
      @NonNull ItemCartProductLoadingBinding productItemView6) {
    this.rootView = rootView;
    this.cartTitleShimmerView = cartTitleShimmerView;
    this.merchantImageShimmerView = merchantImageShimmerView;
    this.merchantTitleLayout = merchantTitleLayout;
    this.productItemView1 = productItemView1;
    this.productItemView2 = productItemView2;
    this.productItemView3 = productItemView3;
    this.productItemView4 = productItemView4;
    this.productItemView5 = productItemView5;
    this.productItemView6 = productItemView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs;
    // attaching to parent, if asked, happens afterwards by hand.
    View root = inflater.inflate(R.layout.item_cart_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a break leaves the block, it still names the view
    // that was missing.
    missingId: {
      id = R.id.cartTitleShimmerView;
      ShimmerView cartTitleShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (cartTitleShimmerView == null) {
        break missingId;
      }

      id = R.id.merchantImageShimmerView;
      ShimmerView merchantImageShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantImageShimmerView == null) {
        break missingId;
      }

      id = R.id.merchantTitleLayout;
      ConstraintLayout merchantTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantTitleLayout == null) {
        break missingId;
      }

      id = R.id.productItemView1;
      // The row is found as a plain View and checked here, so a missing row is reported with this
      // layout's id rather than surfacing inside the nested bind.
      View productItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (productItemView1 == null) {
        break missingId;
      }
      // If this row lacks one of its shimmer views, the nested bind throws at once with the inner
      // id, such as imageShimmerView, and rows 2 to 6 are not checked.
      ItemCartProductLoadingBinding binding_productItemView1 = ItemCartProductLoadingBinding.bind(productItemView1);

      id = R.id.productItemView2;
      View productItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (productItemView2 == null) {
        break missingId;
      }
      ItemCartProductLoadingBinding binding_productItemView2 = ItemCartProductLoadingBinding.bind(productItemView2);

      id = R.id.productItemView3;
      View productItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (productItemView3 == null) {
        break missingId;
      }
      ItemCartProductLoadingBinding binding_productItemView3 = ItemCartProductLoadingBinding.bind(productItemView3);

      id = R.id.productItemView4;
      View productItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (productItemView4 == null) {
        break missingId;
      }
      ItemCartProductLoadingBinding binding_productItemView4 = ItemCartProductLoadingBinding.bind(productItemView4);

      id = R.id.productItemView5;
      View productItemView5 = ViewBindings.findChildViewById(rootView, id);
      if (productItemView5 == null) {
        break missingId;
      }
      ItemCartProductLoadingBinding binding_productItemView5 = ItemCartProductLoadingBinding.bind(productItemView5);

      id = R.id.productItemView6;
      View productItemView6 = ViewBindings.findChildViewById(rootView, id);
      if (productItemView6 == null) {
        break missingId;
      }
      ItemCartProductLoadingBinding binding_productItemView6 = ItemCartProductLoadingBinding.bind(productItemView6);

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemCartLoadingBinding((ConstraintLayout) rootView, cartTitleShimmerView,
          merchantImageShimmerView, merchantTitleLayout, binding_productItemView1,
          binding_productItemView2, binding_productItemView3, binding_productItemView4,
          binding_productItemView5, binding_productItemView6);
    }
    // For example, if productItemView4 is absent, the first three rows bind, id holds
    // R.id.productItemView4, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
