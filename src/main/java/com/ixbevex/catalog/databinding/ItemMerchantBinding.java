/*
 * Wraps the views of the item_merchant layout in one object, so callers reach them through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind finds fourteen required child views by ID in a fixed
 * order and passes them, with the CardView root, to the private constructor. bind can also be
 * called on a tree inflated elsewhere. An instance holds no state beyond these references, and the
 * views stay owned by whatever hierarchy contains them.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemMerchantBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot. bind casts the passed view to CardView with no
   * check, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView merchantBackgroundImageView;

  @NonNull
  public final FlexboxLayout merchantBadges;

  @NonNull
  public final TextView merchantClosedTextView;

  @NonNull
  public final TextView merchantDeliveryFeeTextView;

  @NonNull
  public final TextView merchantDeliveryPromotionTextView;

  @NonNull
  public final TextView merchantDistanceTextView;

  /**
   * A ToggleButton keeps its own checked state across clicks; only the reference is held here.
   */
  @NonNull
  public final ToggleButton merchantFavoriteButton;

  @NonNull
  public final ImageView merchantLogoImageView;

  @NonNull
  public final ImageView merchantPromoImageView;

  @NonNull
  public final TextView merchantRatingTextView;

  @NonNull
  public final TextView merchantScheduledTextView;

  @NonNull
  public final TextView merchantSubscriptionTextView;

  @NonNull
  public final TextView merchantTitleTextView;

  @NonNull
  public final TextView merchantAlsalorEnabledView;

  /**
   * Private, so bind is the only way to build an instance; every field is therefore set only after
   * its view was found and is never null.
   */
  private ItemMerchantBinding(@NonNull CardView rootView,
      @NonNull ImageView merchantBackgroundImageView, @NonNull FlexboxLayout merchantBadges,
      @NonNull TextView merchantClosedTextView, @NonNull TextView merchantDeliveryFeeTextView,
      @NonNull TextView merchantDeliveryPromotionTextView,
      @NonNull TextView merchantDistanceTextView, @NonNull ToggleButton merchantFavoriteButton,
      @NonNull ImageView merchantLogoImageView, @NonNull ImageView merchantPromoImageView,
      @NonNull TextView merchantRatingTextView, @NonNull TextView merchantScheduledTextView,
      @NonNull TextView merchantSubscriptionTextView, @NonNull TextView merchantTitleTextView,
      @NonNull TextView merchantAlsalorEnabledView) {
    this.rootView = rootView;
    this.merchantBackgroundImageView = merchantBackgroundImageView;
    this.merchantBadges = merchantBadges;
    this.merchantClosedTextView = merchantClosedTextView;
    this.merchantDeliveryFeeTextView = merchantDeliveryFeeTextView;
    this.merchantDeliveryPromotionTextView = merchantDeliveryPromotionTextView;
    this.merchantDistanceTextView = merchantDistanceTextView;
    this.merchantFavoriteButton = merchantFavoriteButton;
    this.merchantLogoImageView = merchantLogoImageView;
    this.merchantPromoImageView = merchantPromoImageView;
    this.merchantRatingTextView = merchantRatingTextView;
    this.merchantScheduledTextView = merchantScheduledTextView;
    this.merchantSubscriptionTextView = merchantSubscriptionTextView;
    this.merchantTitleTextView = merchantTitleTextView;
    this.merchantAlsalorEnabledView = merchantAlsalorEnabledView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes from the XML are not turned into layout params
   * until the root is later added to a parent.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. With true, inflate would return parent instead of the new root, and
    // bind would then cast and search the wrong view. A non-null parent here only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Example: if merchantBadges is absent, the merchantBackgroundImageView lookup succeeds, id
   * becomes R.id.merchantBadges, and the null check breaks out. The exception names merchantBadges
   * even if later views are also missing.
   */
  @NonNull
  public static ItemMerchantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.merchantBackgroundImageView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when nothing matches. The result is cast to the declared type at
      // assignment, so a view of another class under this ID throws ClassCastException.
      ImageView merchantBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (merchantBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.merchantBadges;
      FlexboxLayout merchantBadges = ViewBindings.findChildViewById(rootView, id);
      if (merchantBadges == null) {
        break missingId;
      }

      id = R.id.merchantClosedTextView;
      TextView merchantClosedTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantClosedTextView == null) {
        break missingId;
      }

      id = R.id.merchantDeliveryFeeTextView;
      TextView merchantDeliveryFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantDeliveryFeeTextView == null) {
        break missingId;
      }

      id = R.id.merchantDeliveryPromotionTextView;
      TextView merchantDeliveryPromotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantDeliveryPromotionTextView == null) {
        break missingId;
      }

      id = R.id.merchantDistanceTextView;
      TextView merchantDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantDistanceTextView == null) {
        break missingId;
      }

      id = R.id.merchantFavoriteButton;
      ToggleButton merchantFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (merchantFavoriteButton == null) {
        break missingId;
      }

      id = R.id.merchantLogoImageView;
      ImageView merchantLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImageView == null) {
        break missingId;
      }

      id = R.id.merchantPromoImageView;
      ImageView merchantPromoImageView = ViewBindings.findChildViewById(rootView, id);
      if (merchantPromoImageView == null) {
        break missingId;
      }

      id = R.id.merchantRatingTextView;
      TextView merchantRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantRatingTextView == null) {
        break missingId;
      }

      id = R.id.merchantScheduledTextView;
      TextView merchantScheduledTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantScheduledTextView == null) {
        break missingId;
      }

      id = R.id.merchantSubscriptionTextView;
      TextView merchantSubscriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantSubscriptionTextView == null) {
        break missingId;
      }

      id = R.id.merchantTitleTextView;
      TextView merchantTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantTitleTextView == null) {
        break missingId;
      }

      id = R.id.merchantAlsalorEnabledView;
      TextView merchantAlsalorEnabledView = ViewBindings.findChildViewById(rootView, id);
      if (merchantAlsalorEnabledView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast is the one place
      // where the root's type is checked.
      return new ItemMerchantBinding((CardView) rootView, merchantBackgroundImageView,
          merchantBadges, merchantClosedTextView, merchantDeliveryFeeTextView,
          merchantDeliveryPromotionTextView, merchantDistanceTextView, merchantFavoriteButton,
          merchantLogoImageView, merchantPromoImageView, merchantRatingTextView,
          merchantScheduledTextView, merchantSubscriptionTextView, merchantTitleTextView,
          merchantAlsalorEnabledView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it propagates out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
