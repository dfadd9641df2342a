/*
 * Gives typed access to the cart widget, divider, error view and list of the merchant group list
 * content layout. inflate attaches that layout's views to a required parent and binds against the
 * parent, so the parent is the root. bind looks up the four children by id in a fixed order and
 * either returns the binding or throws, naming the first one absent.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget;

import java.util.Objects;

public final class ViewMerchantGroupListContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CartFloatingWidget cartView;

  /**
   * The divider is looked up as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dividerRecyclerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewMerchantGroupListContentBinding(@NonNull View rootView,
      @NonNull CartFloatingWidget cartView, @NonNull View dividerRecyclerView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.dividerRecyclerView = dividerRecyclerView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantGroupListContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_merchant_group_list_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMerchantGroupListContentBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup. A null result breaks to the throw with id still set,
    // and the constructor is reached only once all four views are found.
    missingId: {
      id = R.id.cartView;
      CartFloatingWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.dividerRecyclerView;
      View dividerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecyclerView == null) {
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

      return new ViewMerchantGroupListContentBinding(rootView, cartView, dividerRecyclerView,
          errorView, recyclerView);
    }
    // The id is turned into its full resource name for the message, and the failure is reported as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
