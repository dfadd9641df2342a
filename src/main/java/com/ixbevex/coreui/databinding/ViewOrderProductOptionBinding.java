/*
 * Holds the three required TextViews of the product option layout in final fields. inflate adds
 * the layout into a given parent and binds against that parent; bind finds each id in a fixed
 * order and throws, naming the first missing id, so an instance always has all three views.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewOrderProductOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView productOptionName;

  @NonNull
  public final TextView productOptionPrice;

  @NonNull
  public final TextView productOptionValues;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private ViewOrderProductOptionBinding(@NonNull View rootView,
      @NonNull TextView productOptionName, @NonNull TextView productOptionPrice,
      @NonNull TextView productOptionValues) {
    this.rootView = rootView;
    this.productOptionName = productOptionName;
    this.productOptionPrice = productOptionPrice;
    this.productOptionValues = productOptionValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent receives the inflated views and is also the root the binding returns from getRoot.
   */
  @NonNull
  public static ViewOrderProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_product_option, parent);
    // The lookup runs over all of parent's children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProductOptionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, with id left on the id that was not found.
    missingId: {
      // The order sets which view is reported: if the name and the values views are both absent,
      // the error names productOptionName.
      id = R.id.productOptionName;
      TextView productOptionName = ViewBindings.findChildViewById(rootView, id);
      if (productOptionName == null) {
        break missingId;
      }

      id = R.id.productOptionPrice;
      TextView productOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOptionPrice == null) {
        break missingId;
      }

      id = R.id.productOptionValues;
      TextView productOptionValues = ViewBindings.findChildViewById(rootView, id);
      if (productOptionValues == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ViewOrderProductOptionBinding(rootView, productOptionName, productOptionPrice,
          productOptionValues);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
