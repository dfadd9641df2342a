/*
 * Holds typed references to the three views of the subscription upgrade option item layout so
 * callers avoid repeated lookups. The only inflate inflates the layout straight into a required
 * parent and then binds against that parent, so the caller's container becomes the root. bind
 * looks up each child id in a fixed order and throws on the first one it cannot find.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

import java.util.Objects;

public final class ViewSubscriptionUpgradeOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView sumPerMonthTextView;

  @NonNull
  public final ConstraintLayout upgradeOptionContainer;

  @NonNull
  public final TextView upgradeOptionTitleTextView;

  private ViewSubscriptionUpgradeOptionItemBinding(@NonNull View rootView,
      @NonNull TextView sumPerMonthTextView, @NonNull ConstraintLayout upgradeOptionContainer,
      @NonNull TextView upgradeOptionTitleTextView) {
    this.rootView = rootView;
    this.sumPerMonthTextView = sumPerMonthTextView;
    this.upgradeOptionContainer = upgradeOptionContainer;
    this.upgradeOptionTitleTextView = upgradeOptionTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionUpgradeOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and bind then searches
    // parent itself, so there is no standalone root to fall back on.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_subscription_upgrade_option_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubscriptionUpgradeOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; if upgradeOptionContainer is absent, the message names that id and the title is never
    // looked up.
    missingId: {
      id = R.id.sumPerMonthTextView;
      TextView sumPerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumPerMonthTextView == null) {
        break missingId;
      }

      id = R.id.upgradeOptionContainer;
      ConstraintLayout upgradeOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptionContainer == null) {
        break missingId;
      }

      id = R.id.upgradeOptionTitleTextView;
      TextView upgradeOptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptionTitleTextView == null) {
        break missingId;
      }

      return new ViewSubscriptionUpgradeOptionItemBinding(rootView, sumPerMonthTextView,
          upgradeOptionContainer, upgradeOptionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
