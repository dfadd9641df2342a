/*
 * Binds the item_merchant_shimmer layout, a ConstraintLayout holding seven placeholder views
 * exposed as shimmer1 to shimmer7. Six are ShimmerView and shimmer4 is a plain View, so callers
 * need a cast to use anything beyond View on it. inflate builds the tree and passes it to bind,
 * which finds each child in numeric order and throws naming the first one absent.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.courier.R;

public final class ItemMerchantShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  /**
   * Typed as View rather than ShimmerView, so code that treats every shimmer field alike must
   * handle this one separately.
   */
  @NonNull
  public final View shimmer4;

  @NonNull
  public final ShimmerView shimmer5;

  @NonNull
  public final ShimmerView shimmer6;

  @NonNull
  public final ShimmerView shimmer7;

  private ItemMerchantShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer2, @NonNull ShimmerView shimmer3,
      @NonNull View shimmer4, @NonNull ShimmerView shimmer5, @NonNull ShimmerView shimmer6,
      @NonNull ShimmerView shimmer7) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
    this.shimmer7 = shimmer7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the add is deferred, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_merchant_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantShimmerBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.shimmer1;
      ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      // Because shimmer4 is fetched as View, any view type under this id still binds. A wrong type
      // under the other ids fails with ClassCastException at the assignment to the ShimmerView
      // local.
      id = R.id.shimmer4;
      View shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = R.id.shimmer5;
      ShimmerView shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = R.id.shimmer6;
      ShimmerView shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      id = R.id.shimmer7;
      ShimmerView shimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer7 == null) {
        break missingId;
      }

      // All seven references are kept for the binding's lifetime, which also keeps the view tree
      // reachable for as long as the binding is.
      return new ItemMerchantShimmerBinding((ConstraintLayout) rootView, shimmer1, shimmer2,
          shimmer3, shimmer4, shimmer5, shimmer6, shimmer7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
