/*
 * Binds the item_merchant_location_far_from_delivery_warning layout: its CardView root, an
 * ImageView and a TextView. inflate builds the tree and passes the root to bind. bind requires
 * both child IDs to be present under the root, throws naming the first one missing, and otherwise
 * builds the instance through the private constructor.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ItemMerchantLocationFarFromDeliveryWarningBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeLocationFarFromDeliveryWarningImageView;

  @NonNull
  public final TextView locationFarFromDeliveryTitleTextView;

  private ItemMerchantLocationFarFromDeliveryWarningBinding(@NonNull CardView rootView,
      @NonNull ImageView closeLocationFarFromDeliveryWarningImageView,
      @NonNull TextView locationFarFromDeliveryTitleTextView) {
    this.rootView = rootView;
    this.closeLocationFarFromDeliveryWarningImageView = closeLocationFarFromDeliveryWarningImageView;
    this.locationFarFromDeliveryTitleTextView = locationFarFromDeliveryTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantLocationFarFromDeliveryWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantLocationFarFromDeliveryWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout's own root, which bind then casts
    // to CardView. Attaching to parent, when asked, is done by addView just after.
    View root = inflater.inflate(R.layout.item_merchant_location_far_from_delivery_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantLocationFarFromDeliveryWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The ImageView is looked up first, so if both views are missing the error names
      // closeLocationFarFromDeliveryWarningImageView.
      id = R.id.closeLocationFarFromDeliveryWarningImageView;
      ImageView closeLocationFarFromDeliveryWarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeLocationFarFromDeliveryWarningImageView == null) {
        break missingId;
      }

      id = R.id.locationFarFromDeliveryTitleTextView;
      TextView locationFarFromDeliveryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationFarFromDeliveryTitleTextView == null) {
        break missingId;
      }

      // Both fields are set only here, after both lookups succeeded, so neither can be null in a
      // built instance.
      return new ItemMerchantLocationFarFromDeliveryWarningBinding((CardView) rootView,
          closeLocationFarFromDeliveryWarningImageView, locationFarFromDeliveryTitleTextView);
    }
    // Yields a package:type/entry name for the message rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
