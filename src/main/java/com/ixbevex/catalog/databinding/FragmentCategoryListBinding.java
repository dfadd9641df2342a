/*
 * Binds the fragment_category_list layout, exposing a cart widget, an error view, a RecyclerView
 * and a delivery-address toolbar under a ConstraintLayout root. inflate builds the tree
 * unattached, adds it to the parent only on request, and passes it to bind. bind resolves the four
 * children by id in a fixed order and constructs the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentCategoryListBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which returns it typed as ConstraintLayout.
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

  private FragmentCategoryListBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the view is neither given parent layout params nor
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params, and the optional
    // attach happens next.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cartView, errorView, recyclerView, toolbar; with both cartView and toolbar
      // absent, the message names cartView.
      id = R.id.cartView;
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all four lookups succeed.
      return new FragmentCategoryListBinding((ConstraintLayout) rootView, cartView, errorView,
          recyclerView, toolbar);
    }
    // getResourceName yields a package:type/entry name for the message and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
