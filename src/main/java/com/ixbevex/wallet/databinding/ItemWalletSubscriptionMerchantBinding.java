/*
 * Binds a merchant row: a LinearLayout holding an icon ImageView and a name TextView. inflate
 * produces the view tree and hands its root to bind. bind resolves the icon and then the name by
 * id, and builds the binding only when both exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class ItemWalletSubscriptionMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView walletSubscriptionMerchantIcon;

  @NonNull
  public final TextView walletSubscriptionMerchantName;

  private ItemWalletSubscriptionMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView walletSubscriptionMerchantIcon,
      @NonNull TextView walletSubscriptionMerchantName) {
    this.rootView = rootView;
    this.walletSubscriptionMerchantIcon = walletSubscriptionMerchantIcon;
    this.walletSubscriptionMerchantName = walletSubscriptionMerchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout itself is returned. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_wallet_subscription_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionMerchantBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.walletSubscriptionMerchantIcon;
      // A view of another class under this id fails the typed assignment with ClassCastException
      // instead of reaching the missing-id message.
      ImageView walletSubscriptionMerchantIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantIcon == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantName;
      TextView walletSubscriptionMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantName == null) {
        break missingId;
      }

      // The root cast runs only after both children were found, and it fails if the layout root is
      // not a LinearLayout.
      return new ItemWalletSubscriptionMerchantBinding((LinearLayout) rootView,
          walletSubscriptionMerchantIcon, walletSubscriptionMerchantName);
    }
    // If the icon exists but the name does not, id still equals
    // R.id.walletSubscriptionMerchantName, so that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
