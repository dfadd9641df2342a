/*
 * Binds the children of the deliver-to-contact checkout layout to typed fields, following the same
 * inflate-then-bind path as the other checkout bindings. The set of required views differs from
 * the address checkout: it has a friend contact card, a single items view and a surprise switch,
 * and it has no location, unavailable-items, other-items or subscription views. bind checks the
 * seventeen children in a fixed order and fails on the first one that is missing. Once an instance
 * exists, every field refers to a view that was present in the tree.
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
import com.ixbevex.coreui.views.card.DeliveryFriendView;
import com.ixbevex.coreui.views.card.DeliveryTimeView;
import com.ixbevex.coreui.views.card.TabbyBannerView;
import com.ixbevex.delivery.R;
import com.ixbevex.delivery.ui.view.AvailableItemsCheckoutView;
import com.ixbevex.delivery.ui.view.MerchantInfoCheckoutView;
import com.ixbevex.delivery.ui.view.PaymentMethodCheckoutView;
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView;
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView;
import com.ixbevex.delivery.ui.view.ReceiptCheckoutView;
import com.ixbevex.delivery.ui.view.SurpriseSwitchCheckoutView;

/**
 * Instances come only from bind, so none of the public view fields can be null.
 */
public final class FragmentDeliverToContactCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentView commentView;

  /**
   * This Group is a ConstraintLayout helper that sets the visibility of the views it references,
   * which lets one call switch a set of sibling views together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final DeliveryTimeView deliveryTimeView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final DeliveryFriendView friendContactView;

  @NonNull
  public final AvailableItemsCheckoutView itemsCheckoutView;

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
  public final SurpriseSwitchCheckoutView surpriseSwitchView;

  @NonNull
  public final TabbyBannerView tabbyBannerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the arguments can only come from the lookups in bind and are never null.
   */
  private FragmentDeliverToContactCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentView commentView, @NonNull Group contentGroup,
      @NonNull NestedScrollView contentScrollView, @NonNull DeliveryTimeView deliveryTimeView,
      @NonNull ErrorView errorView, @NonNull DeliveryFriendView friendContactView,
      @NonNull AvailableItemsCheckoutView itemsCheckoutView, @NonNull TextView loadingTextView,
      @NonNull MerchantInfoCheckoutView merchantInfoView, @NonNull WarningView merchantWarningView,
      @NonNull PaymentMethodCheckoutView paymentMethodView,
      @NonNull PlaceOrderCheckoutView placeOrderView, @NonNull PromoCodeCheckoutView promoCodeView,
      @NonNull ReceiptCheckoutView receiptView,
      @NonNull SurpriseSwitchCheckoutView surpriseSwitchView,
      @NonNull TabbyBannerView tabbyBannerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.contentGroup = contentGroup;
    this.contentScrollView = contentScrollView;
    this.deliveryTimeView = deliveryTimeView;
    this.errorView = errorView;
    this.friendContactView = friendContactView;
    this.itemsCheckoutView = itemsCheckoutView;
    this.loadingTextView = loadingTextView;
    this.merchantInfoView = merchantInfoView;
    this.merchantWarningView = merchantWarningView;
    this.paymentMethodView = paymentMethodView;
    this.placeOrderView = placeOrderView;
    this.promoCodeView = promoCodeView;
    this.receiptView = receiptView;
    this.surpriseSwitchView = surpriseSwitchView;
    this.tabbyBannerView = tabbyBannerView;
    this.toolbar = toolbar;
  }

  /**
   * Gives callers the root as a ConstraintLayout rather than the plain View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's layout params are left
   * for whatever container later receives getRoot.
   */
  @NonNull
  public static FragmentDeliverToContactCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverToContactCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_deliver_to_contact_checkout, parent, false);
    // parent is dereferenced only on this path, so callers passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverToContactCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so when a lookup returns null and the code breaks
    // out of this block, id identifies exactly that view. For example, if receiptView is absent,
    // thirteen lookups succeed, id becomes R.id.receiptView, and the throw below reports it.
    missingId: {
      id = R.id.commentView;
      // Returns null when no view below rootView has this id; a null here ends the whole bind.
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

      id = R.id.friendContactView;
      DeliveryFriendView friendContactView = ViewBindings.findChildViewById(rootView, id);
      if (friendContactView == null) {
        break missingId;
      }

      id = R.id.itemsCheckoutView;
      AvailableItemsCheckoutView itemsCheckoutView = ViewBindings.findChildViewById(rootView, id);
      if (itemsCheckoutView == null) {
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

      id = R.id.surpriseSwitchView;
      SurpriseSwitchCheckoutView surpriseSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (surpriseSwitchView == null) {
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

      // All seventeen lookups have succeeded at this point; the cast still fails if the root is
      // not a ConstraintLayout.
      return new FragmentDeliverToContactCheckoutBinding((ConstraintLayout) rootView, commentView,
          contentGroup, contentScrollView, deliveryTimeView, errorView, friendContactView,
          itemsCheckoutView, loadingTextView, merchantInfoView, merchantWarningView,
          paymentMethodView, placeOrderView, promoCodeView, receiptView, surpriseSwitchView,
          tabbyBannerView, toolbar);
    }
    // Looks up the full resource name of the first id that failed, so the message points to the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message is the fixed prefix plus that name; no
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
