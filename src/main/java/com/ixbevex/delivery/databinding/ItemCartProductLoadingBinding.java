/*
 * Binds item_cart_product_loading, a ConstraintLayout of four shimmer placeholders for an image, a
 * title and two subtitle lines. bind finds them by id and either returns a binding or throws,
 * naming the first absent one. ItemCartLoadingBinding calls bind here once for each of its six
 * product rows, so these four ids must exist in every row.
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
 * Each instance holds references into the single row view passed to bind.
 */
public final class ItemCartProductLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView imageShimmerView;

  @NonNull
  public final ShimmerView subtitle1ShimmerView;

  @NonNull
  public final ShimmerView subtitle2ShimmerView;

  @NonNull
  public final ShimmerView titleShimmerView;

  private ItemCartProductLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView imageShimmerView, @NonNull ShimmerView subtitle1ShimmerView,
      @NonNull ShimmerView subtitle2ShimmerView, @NonNull ShimmerView titleShimmerView) {
    this.rootView = rootView;
    this.imageShimmerView = imageShimmerView;
    this.subtitle1ShimmerView = subtitle1ShimmerView;
    this.subtitle2ShimmerView = subtitle2ShimmerView;
    this.titleShimmerView = titleShimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the row root rather than the parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_product_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it naming the missing view.
    missingId: {
      id = R.id.imageShimmerView;
      ShimmerView imageShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmerView == null) {
        break missingId;
      }

      id = R.id.subtitle1ShimmerView;
      ShimmerView subtitle1ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1ShimmerView == null) {
        break missingId;
      }

      id = R.id.subtitle2ShimmerView;
      ShimmerView subtitle2ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2ShimmerView == null) {
        break missingId;
      }

      id = R.id.titleShimmerView;
      ShimmerView titleShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout, which also
      // stops the enclosing loading binding partway through.
      return new ItemCartProductLoadingBinding((ConstraintLayout) rootView, imageShimmerView,
          subtitle1ShimmerView, subtitle2ShimmerView, titleShimmerView);
    }
    // For example, a row without subtitle2ShimmerView breaks after two lookups succeed, and the
    // exception names subtitle2ShimmerView. When called from ItemCartLoadingBinding, this
    // exception escapes that bind too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
