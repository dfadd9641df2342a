/*
 * Wraps the merchant list layout: a ConstraintLayout root holding a floating cart widget, an error
 * view, a RecyclerView and a delivery address toolbar. Inflate creates the tree detached and hands
 * the root to bind. Bind resolves the four children by id in a fixed order and builds an instance
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget;
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget;

public final class FragmentMerchantListBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment would hand back as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartFloatingWidget cartView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DeliveryAddressToolbarWidget toolbar;

  private FragmentMerchantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartFloatingWidget cartView, @NonNull ErrorView errorView,
      @NonNull RecyclerView recyclerView, @NonNull DeliveryAddressToolbarWidget toolbar) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument overload yields a tree with no parent, so its root carries no layout
   * params from a container.
   */
  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one names the exception.
    int id;
    // Id is reassigned before every lookup, so on a break it names exactly the view that was not
    // found.
    missingId: {
      // Lookups run as cartView, errorView, recyclerView, then toolbar. If both cartView and
      // toolbar are missing, the message names cartView only.
      id = R.id.cartView;
      // If a view with this id exists but is not a CartFloatingWidget, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      CartFloatingWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DeliveryAddressToolbarWidget toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field of the new instance is null. The
      // cast fails if the root is not a ConstraintLayout.
      return new FragmentMerchantListBinding((ConstraintLayout) rootView, cartView, errorView,
          recyclerView, toolbar);
    }
    // The full resource name, such as package:id/errorView, gives a more readable message than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
