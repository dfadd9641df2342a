/*
 * Holds typed references to the icon and two text views of the delivery-address layout. inflate
 * adds that layout's views into a parent the caller supplies, then passes the parent to bind, so
 * the parent becomes the binding's root. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

import java.util.Objects;

public final class ViewCatalogDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deliveryAddressIcon;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final TextView deliveryToTextView;

  private ViewCatalogDeliveryAddressBinding(@NonNull View rootView,
      @NonNull ImageView deliveryAddressIcon, @NonNull TextView deliveryTextView,
      @NonNull TextView deliveryToTextView) {
    this.rootView = rootView;
    this.deliveryAddressIcon = deliveryAddressIcon;
    this.deliveryTextView = deliveryTextView;
    this.deliveryToTextView = deliveryToTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated, because the views are attached to it
    // and it is reused as the root.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this two-argument inflate attaches the inflated views to it; the
    // return value is not needed.
    inflater.inflate(R.layout.view_catalog_delivery_address, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCatalogDeliveryAddressBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found and
    // skips the return.
    missingId: {
      id = R.id.deliveryAddressIcon;
      ImageView deliveryAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressIcon == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      id = R.id.deliveryToTextView;
      TextView deliveryToTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToTextView == null) {
        break missingId;
      }

      return new ViewCatalogDeliveryAddressBinding(rootView, deliveryAddressIcon, deliveryTextView,
          deliveryToTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
