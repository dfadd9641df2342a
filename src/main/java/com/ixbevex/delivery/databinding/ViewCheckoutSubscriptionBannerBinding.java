/*
 * Exposes the title and description text views of the checkout subscription banner. inflate
 * attaches the layout to a required parent and binds that parent as the root. bind can also be
 * called on any view that already contains both children, and it throws when either one is absent.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;

import java.util.Objects;

public final class ViewCheckoutSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subscriptionBannerDescriptionTextView;

  @NonNull
  public final TextView subscriptionBannerTitleTextView;

  private ViewCheckoutSubscriptionBannerBinding(@NonNull View rootView,
      @NonNull TextView subscriptionBannerDescriptionTextView,
      @NonNull TextView subscriptionBannerTitleTextView) {
    this.rootView = rootView;
    this.subscriptionBannerDescriptionTextView = subscriptionBannerDescriptionTextView;
    this.subscriptionBannerTitleTextView = subscriptionBannerTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout is added to it immediately. Calling this twice with
   * the same parent adds the views twice, and the later bind may then pick up the first copy.
   */
  @NonNull
  public static ViewCheckoutSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_subscription_banner, parent);
    return bind(parent);
  }

  /**
   * Both children are required. The description view is looked up first, so it is the one reported
   * when both are absent.
   */
  @NonNull
  public static ViewCheckoutSubscriptionBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subscriptionBannerDescriptionTextView;
      TextView subscriptionBannerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionBannerTitleTextView;
      TextView subscriptionBannerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerTitleTextView == null) {
        break missingId;
      }

      return new ViewCheckoutSubscriptionBannerBinding(rootView,
          subscriptionBannerDescriptionTextView, subscriptionBannerTitleTextView);
    }
    // Builds the message from the resource name of whichever id ended the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
