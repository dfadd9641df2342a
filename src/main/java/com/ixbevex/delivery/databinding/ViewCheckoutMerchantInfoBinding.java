/*
 * Holds typed references to the logo image and name text of the view_checkout_merchant_info
 * layout, which is inflated straight into a required parent that then serves as the root. bind
 * finds both views under that root and throws, naming the first missing one, if either is absent.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

public final class ViewCheckoutMerchantInfoBinding implements ViewBinding {
  private final View rootView;

  public final ImageView logoImageView;

  public final TextView nameTextView;

  private ViewCheckoutMerchantInfoBinding(View rootView, ImageView logoImageView,
      TextView nameTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCheckoutMerchantInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent at once; bind then searches parent itself for the two
    // ids.
    inflater.inflate(R.layout.view_checkout_merchant_info, parent);
    return bind(parent);
  }

  public static ViewCheckoutMerchantInfoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The logo is checked before the name, so with both missing only the logo id appears in the
    // message.
    missingId: {
      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ViewCheckoutMerchantInfoBinding(rootView, logoImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
