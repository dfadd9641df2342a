/*
 * Binds the surprise checkout layout to typed fields, giving screen code direct access to its
 * delivery friend card, surprise switch, item list, payment widget and order controls. The caller
 * inflates the layout elsewhere and passes its root to bind, the only factory. bind looks up
 * twenty-one children in a fixed order and throws with the first missing id's resource name. Only
 * when all exist does it cast the root and call the private constructor. Many ids are the same
 * ViewIds constants the main checkout binding uses, while its card, compose and item list fields
 * point at surprise-prefixed ids.
 */
package app.databinding;

import app.cart.component.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.card.CommentView;
import com.ixbevex.coreui.views.card.DeliveryFriendView;
import com.ixbevex.coreui.views.card.DeliveryTimeView;
import com.ixbevex.delivery.ui.view.AvailableItemsCheckoutView;
import com.ixbevex.delivery.ui.view.MerchantInfoCheckoutView;
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView;
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView;
import com.ixbevex.delivery.ui.view.ReceiptCheckoutView;
import com.ixbevex.delivery.ui.view.SurpriseSwitchCheckoutView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutSurpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DeliveryTimeView deliveryTimeView;

  /**
   * Bound to the surprise card id, not the generic card id the main checkout binding uses for a
   * field of the same name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final DeliveryFriendView deliveryFriendView;

  /**
   * Found by the surprise-prefixed item list id, so a layout that has only the generic available
   * items id fails bind.
   */
  @NonNull
  public final AvailableItemsCheckoutView availableItemsView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MerchantInfoCheckoutView merchantInfoView;

  @NonNull
  public final WarningView warningView;

  @NonNull
  public final PayNowWidget payNowWidget;

  @NonNull
  public final PlaceOrderCheckoutView placeOrderView;

  @NonNull
  public final PromoCodeCheckoutView promoCodeView;

  @NonNull
  public final ReceiptCheckoutView receiptView;

  @NonNull
  public final SurpriseSwitchCheckoutView surpriseSwitchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order follows the order in which bind passes the views. Adjacent CardView and
   * ComposeView pairs share types, so an argument swap compiles and silently binds the wrong
   * views.
   */
  private CheckoutSurpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentView commentView, @NonNull ConstraintLayout contentLayout,
      @NonNull Group groupView, @NonNull NestedScrollView scrollView,
      @NonNull DeliveryTimeView deliveryTimeView, @NonNull CardView cardView,
      @NonNull ComposeView composeView, @NonNull CardView secondCardView,
      @NonNull ComposeView secondComposeView, @NonNull ErrorView errorView,
      @NonNull DeliveryFriendView deliveryFriendView,
      @NonNull AvailableItemsCheckoutView availableItemsView, @NonNull TextView textView,
      @NonNull MerchantInfoCheckoutView merchantInfoView, @NonNull WarningView warningView,
      @NonNull PayNowWidget payNowWidget, @NonNull PlaceOrderCheckoutView placeOrderView,
      @NonNull PromoCodeCheckoutView promoCodeView, @NonNull ReceiptCheckoutView receiptView,
      @NonNull SurpriseSwitchCheckoutView surpriseSwitchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.contentLayout = contentLayout;
    this.groupView = groupView;
    this.scrollView = scrollView;
    this.deliveryTimeView = deliveryTimeView;
    this.cardView = cardView;
    this.composeView = composeView;
    this.secondCardView = secondCardView;
    this.secondComposeView = secondComposeView;
    this.errorView = errorView;
    this.deliveryFriendView = deliveryFriendView;
    this.availableItemsView = availableItemsView;
    this.textView = textView;
    this.merchantInfoView = merchantInfoView;
    this.warningView = warningView;
    this.payNowWidget = payNowWidget;
    this.placeOrderView = placeOrderView;
    this.promoCodeView = promoCodeView;
    this.receiptView = receiptView;
    this.surpriseSwitchView = surpriseSwitchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CheckoutSurpriseBinding bind(@NonNull View rootView) {
    // Left at the id of the lookup that failed, because each break comes right after that id is
    // assigned.
    int id;
    // Breaking out skips the return, so reaching the code after this block means one lookup
    // returned null.
    missingId: {
      id = ViewIds.commentViewId;
      // The first lookup also catches a root that is not a ViewGroup, because findChildViewById
      // then returns null and this id is reported.
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = ViewIds.contentLayoutId;
      // Searched below the root, so this must be a child with that id; it is a separate view from
      // the root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.groupViewId;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = ViewIds.scrollViewId;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.deliveryTimeViewId;
      DeliveryTimeView deliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      // From here, the card, compose, second card and second compose lookups use surprise ids,
      // while the fields keep the names used in the main checkout binding.
      id = ViewIds.surpriseCardViewId;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.surpriseComposeViewId;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.surpriseSecondCardViewId;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = ViewIds.surpriseSecondComposeViewId;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      id = ViewIds.errorViewId;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.deliveryFriendViewId;
      DeliveryFriendView deliveryFriendView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFriendView == null) {
        break missingId;
      }

      // Uses the surprise item list id; the main checkout binding uses the plain available items
      // id for its field of this type.
      id = ViewIds.surpriseAvailableItemsViewId;
      AvailableItemsCheckoutView availableItemsView = ViewBindings.findChildViewById(rootView, id);
      if (availableItemsView == null) {
        break missingId;
      }

      id = ViewIds.textViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.merchantInfoViewId;
      MerchantInfoCheckoutView merchantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoView == null) {
        break missingId;
      }

      id = ViewIds.warningViewId;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = ViewIds.payNowWidgetId;
      PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
      if (payNowWidget == null) {
        break missingId;
      }

      id = ViewIds.placeOrderViewId;
      PlaceOrderCheckoutView placeOrderView = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderView == null) {
        break missingId;
      }

      id = ViewIds.promoCodeViewId;
      PromoCodeCheckoutView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = ViewIds.receiptViewId;
      ReceiptCheckoutView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      id = ViewIds.surpriseSwitchViewId;
      SurpriseSwitchCheckoutView surpriseSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (surpriseSwitchView == null) {
        break missingId;
      }

      id = ViewIds.toolbarId;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after all twenty-one checks, so a root that is a ViewGroup but not a
      // ConstraintLayout passes every lookup and fails only here with ClassCastException.
      return new CheckoutSurpriseBinding((ConstraintLayout) rootView, commentView, contentLayout,
          groupView, scrollView, deliveryTimeView, cardView, composeView, secondCardView,
          secondComposeView, errorView, deliveryFriendView, availableItemsView, textView,
          merchantInfoView, warningView, payNowWidget, placeOrderView, promoCodeView, receiptView,
          surpriseSwitchView, toolbar);
    }
    // getResourceName gives the package:type/name form. Example: if the delivery friend view and
    // the toolbar were both absent, the walk stops at the delivery friend id and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; every failed lookup leaves through this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
