/*
 * Binds the children of the deliver-to-address checkout layout to typed public fields, so callers
 * reach each child directly instead of looking it up by id. Both inflate methods end in bind, and
 * bind can also be given a root that is already inflated. bind looks up each required child once,
 * in a fixed order. It either builds the binding with all of them or throws an exception naming
 * the first id it could not find. The binding then keeps only final references to the views it
 * found.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.card.CommentView;
import com.ixbevex.coreui.views.card.DeliveryLocationView;
import com.ixbevex.coreui.views.card.DeliveryTimeView;
import com.ixbevex.coreui.views.card.TabbyBannerView;
import com.ixbevex.delivery.R;
import com.ixbevex.delivery.ui.view.AnotherPosItemsCheckoutView;
import com.ixbevex.delivery.ui.view.AvailableItemsCheckoutView;
import com.ixbevex.delivery.ui.view.MerchantInfoCheckoutView;
import com.ixbevex.delivery.ui.view.PaymentMethodCheckoutView;
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView;
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView;
import com.ixbevex.delivery.ui.view.ReceiptCheckoutView;
import com.ixbevex.delivery.ui.view.SubscriptionBannerCheckoutView;
import com.ixbevex.delivery.ui.view.UnavailableItemsCheckoutView;

/**
 * Every public field is non-null once an instance exists, because bind calls the private
 * constructor only after every lookup has returned a view.
 */
public final class FragmentDeliverToAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnotherPosItemsCheckoutView anotherPosItemsCheckoutView;

  @NonNull
  public final AvailableItemsCheckoutView availableCheckoutView;

  @NonNull
  public final CommentView commentView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than holding
   * them as children, so toggling it shows or hides a whole set of sibling views at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final DeliveryLocationView deliveryLocationView;

  @NonNull
  public final DeliveryTimeView deliveryTimeView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final MerchantInfoCheckoutView merchantInfoView;

  @NonNull
  public final WarningView merchantWarningView;

  @NonNull
  public final PaymentMethodCheckoutView paymentMethodView;

  @NonNull
  public final PlaceOrderCheckoutView placeOrderView;

  @NonNull
  public final PromoCodeCheckoutView promoCodeView;

  @NonNull
  public final ReceiptCheckoutView receiptView;

  @NonNull
  public final SubscriptionBannerCheckoutView subscriptionInfoView;

  @NonNull
  public final TabbyBannerView tabbyBannerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UnavailableItemsCheckoutView unavailableItemsCheckoutView;

  /**
   * Private, so the only way to build an instance is through bind, which guarantees each argument
   * was found in the view tree; the arguments follow the same order as the fields.
   */
  private FragmentDeliverToAddressCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnotherPosItemsCheckoutView anotherPosItemsCheckoutView,
      @NonNull AvailableItemsCheckoutView availableCheckoutView, @NonNull CommentView commentView,
      @NonNull Group contentGroup, @NonNull NestedScrollView contentScrollView,
      @NonNull DeliveryLocationView deliveryLocationView, @NonNull DeliveryTimeView deliveryTimeView,
      @NonNull ErrorView errorView, @NonNull TextView loadingTextView,
      @NonNull MerchantInfoCheckoutView merchantInfoView, @NonNull WarningView merchantWarningView,
      @NonNull PaymentMethodCheckoutView paymentMethodView,
      @NonNull PlaceOrderCheckoutView placeOrderView, @NonNull PromoCodeCheckoutView promoCodeView,
      @NonNull ReceiptCheckoutView receiptView,
      @NonNull SubscriptionBannerCheckoutView subscriptionInfoView,
      @NonNull TabbyBannerView tabbyBannerView, @NonNull Toolbar toolbar,
      @NonNull UnavailableItemsCheckoutView unavailableItemsCheckoutView) {
    this.rootView = rootView;
    this.anotherPosItemsCheckoutView = anotherPosItemsCheckoutView;
    this.availableCheckoutView = availableCheckoutView;
    this.commentView = commentView;
    this.contentGroup = contentGroup;
    this.contentScrollView = contentScrollView;
    this.deliveryLocationView = deliveryLocationView;
    this.deliveryTimeView = deliveryTimeView;
    this.errorView = errorView;
    this.loadingTextView = loadingTextView;
    this.merchantInfoView = merchantInfoView;
    this.merchantWarningView = merchantWarningView;
    this.paymentMethodView = paymentMethodView;
    this.placeOrderView = placeOrderView;
    this.promoCodeView = promoCodeView;
    this.receiptView = receiptView;
    this.subscriptionInfoView = subscriptionInfoView;
    this.tabbyBannerView = tabbyBannerView;
    this.toolbar = toolbar;
    this.unavailableItemsCheckoutView = unavailableItemsCheckoutView;
  }

  /**
   * Narrows the View type declared by ViewBinding to ConstraintLayout, so callers get the layout
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentDeliverToAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverToAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so parent only supplies layout params here; attaching
    // is done separately so that the value handed to bind is the inflated root and not parent,
    // which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_deliver_to_address_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverToAddressCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, and id still holds
    // the failing id because each step assigns id before its lookup. For example, if commentView
    // is absent, the first two lookups succeed, id becomes R.id.commentView, that lookup returns
    // null, and the exception names that id.
    missingId: {
      id = R.id.anotherPosItemsCheckoutView;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // that null is the only signal used here for a missing view.
      AnotherPosItemsCheckoutView anotherPosItemsCheckoutView = ViewBindings.findChildViewById(rootView, id);
      if (anotherPosItemsCheckoutView == null) {
        break missingId;
      }

      id = R.id.availableCheckoutView;
      AvailableItemsCheckoutView availableCheckoutView = ViewBindings.findChildViewById(rootView, id);
      if (availableCheckoutView == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.deliveryLocationView;
      DeliveryLocationView deliveryLocationView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeView;
      DeliveryTimeView deliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.merchantInfoView;
      MerchantInfoCheckoutView merchantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoView == null) {
        break missingId;
      }

      id = R.id.merchantWarningView;
      WarningView merchantWarningView = ViewBindings.findChildViewById(rootView, id);
      if (merchantWarningView == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      PaymentMethodCheckoutView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.placeOrderView;
      PlaceOrderCheckoutView placeOrderView = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderView == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeCheckoutView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.receiptView;
      ReceiptCheckoutView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoView;
      SubscriptionBannerCheckoutView subscriptionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoView == null) {
        break missingId;
      }

      id = R.id.tabbyBannerView;
      TabbyBannerView tabbyBannerView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyBannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unavailableItemsCheckoutView;
      UnavailableItemsCheckoutView unavailableItemsCheckoutView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableItemsCheckoutView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned views; the cast also requires the
      // root itself to be a ConstraintLayout.
      return new FragmentDeliverToAddressCheckoutBinding((ConstraintLayout) rootView,
          anotherPosItemsCheckoutView, availableCheckoutView, commentView, contentGroup,
          contentScrollView, deliveryLocationView, deliveryTimeView, errorView, loadingTextView,
          merchantInfoView, merchantWarningView, paymentMethodView, placeOrderView, promoCodeView,
          receiptView, subscriptionInfoView, tabbyBannerView, toolbar, unavailableItemsCheckoutView);
    }
    // Turns the numeric id into its full resource name for the message; only the first missing
    // view is reported, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception, whose message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
