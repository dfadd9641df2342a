/*
 * Holds typed references to the fragment_shopping_cart layout: a LinearLayout root with an error
 * view, a list and a delivery-address toolbar widget. inflate builds the view tree and passes its
 * root to bind. bind looks up the three children by id and either returns a fully populated
 * binding or throws, naming the first absent child.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget;
import com.ixbevex.delivery.R;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id toolbar is taken as a DeliveryAddressToolbarWidget, so a view of another type
   * under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final DeliveryAddressToolbarWidget toolbar;

  private FragmentShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerView,
      @NonNull DeliveryAddressToolbarWidget toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order errorView, recyclerView, toolbar, and the error
    // reports only the first one missing. For example, with both recyclerView and toolbar absent,
    // the message names recyclerView.
    missingId: {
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

      return new FragmentShoppingCartBinding((LinearLayout) rootView, errorView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
