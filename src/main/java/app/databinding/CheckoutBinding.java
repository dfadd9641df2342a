/*
 * Binds the main checkout screen's layout to typed fields, so screen code can reach its item
 * lists, delivery cards, payment widget and order controls directly. Only bind is offered, so the
 * caller inflates the layout elsewhere and passes its root view in. bind looks up twenty-three
 * children by id, one at a time in a fixed order. It stops at the first one that is absent and
 * throws with that id's resource name. When all are found, it casts the root to ConstraintLayout
 * and hands everything to the private constructor, so a built binding never holds a null field.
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
import com.ixbevex.coreui.views.card.DeliveryLocationView;
import com.ixbevex.coreui.views.card.DeliveryTimeView;
import com.ixbevex.delivery.ui.view.AnotherPosItemsCheckoutView;
import com.ixbevex.delivery.ui.view.AvailableItemsCheckoutView;
import com.ixbevex.delivery.ui.view.MerchantInfoCheckoutView;
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView;
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView;
import com.ixbevex.delivery.ui.view.ReceiptCheckoutView;
import com.ixbevex.delivery.ui.view.SubscriptionBannerCheckoutView;
import com.ixbevex.delivery.ui.view.UnavailableItemsCheckoutView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change after construction: every view field is public and final, so callers
 * read views directly but cannot swap them.
 */
public final class CheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnotherPosItemsCheckoutView anotherPosItemsView;

  @NonNull
  public final AvailableItemsCheckoutView availableItemsView;

  @NonNull
  public final CommentView commentView;

  /**
   * This content layout is a separate child found by its own id, not the root itself, unlike the
   * action and summary bindings. It is therefore a different view from getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DeliveryLocationView deliveryLocationView;

  @NonNull
  public final DeliveryTimeView deliveryTimeView;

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
  public final SubscriptionBannerCheckoutView subscriptionBannerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UnavailableItemsCheckoutView unavailableItemsView;

  /**
   * Parameter order matches the order in which bind passes the views. The two CardView and two
   * ComposeView parameters sit next to each other, so swapping those arguments would still compile
   * while binding the wrong views.
   */
  private CheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnotherPosItemsCheckoutView anotherPosItemsView,
      @NonNull AvailableItemsCheckoutView availableItemsView, @NonNull CommentView commentView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupView,
      @NonNull NestedScrollView scrollView,
      @NonNull DeliveryLocationView deliveryLocationView, @NonNull DeliveryTimeView deliveryTimeView,
      @NonNull CardView cardView, @NonNull ComposeView composeView,
      @NonNull CardView secondCardView, @NonNull ComposeView secondComposeView,
      @NonNull ErrorView errorView, @NonNull TextView textView,
      @NonNull MerchantInfoCheckoutView merchantInfoView, @NonNull WarningView warningView,
      @NonNull PayNowWidget payNowWidget, @NonNull PlaceOrderCheckoutView placeOrderView,
      @NonNull PromoCodeCheckoutView promoCodeView, @NonNull ReceiptCheckoutView receiptView,
      @NonNull SubscriptionBannerCheckoutView subscriptionBannerView, @NonNull Toolbar toolbar,
      @NonNull UnavailableItemsCheckoutView unavailableItemsView) {
    this.rootView = rootView;
    this.anotherPosItemsView = anotherPosItemsView;
    this.availableItemsView = availableItemsView;
    this.commentView = commentView;
    this.contentLayout = contentLayout;
    this.groupView = groupView;
    this.scrollView = scrollView;
    this.deliveryLocationView = deliveryLocationView;
    this.deliveryTimeView = deliveryTimeView;
    this.cardView = cardView;
    this.composeView = composeView;
    this.secondCardView = secondCardView;
    this.secondComposeView = secondComposeView;
    this.errorView = errorView;
    this.textView = textView;
    this.merchantInfoView = merchantInfoView;
    this.warningView = warningView;
    this.payNowWidget = payNowWidget;
    this.placeOrderView = placeOrderView;
    this.promoCodeView = promoCodeView;
    this.receiptView = receiptView;
    this.subscriptionBannerView = subscriptionBannerView;
    this.toolbar = toolbar;
    this.unavailableItemsView = unavailableItemsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a failed lookup it is left at that id, so the throw
    // below can name it.
    int id;
    // Any break leaves this block before the return, so control reaches the throw only when some
    // lookup returned null.
    missingId: {
      id = ViewIds.anotherPosItemsViewId;
      // findChildViewById searches below the root and not the root itself. A root that is not a
      // ViewGroup makes every lookup null, so this first id is the one reported.
      AnotherPosItemsCheckoutView anotherPosItemsView = ViewBindings.findChildViewById(rootView, id);
      if (anotherPosItemsView == null) {
        break missingId;
      }

      id = ViewIds.availableItemsViewId;
      AvailableItemsCheckoutView availableItemsView = ViewBindings.findChildViewById(rootView, id);
      if (availableItemsView == null) {
        break missingId;
      }

      id = ViewIds.commentViewId;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = ViewIds.contentLayoutId;
      // Looked up among the descendants, so this id must belong to a child, not to the root.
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

      id = ViewIds.deliveryLocationViewId;
      DeliveryLocationView deliveryLocationView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationView == null) {
        break missingId;
      }

      id = ViewIds.deliveryTimeViewId;
      DeliveryTimeView deliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      // The two card and compose pairs use the generic card and compose ids. The surprise checkout
      // binding binds fields with the same names to surprise-prefixed ids, so code shared between
      // the two cannot rely on the ids being equal.
      id = ViewIds.cardViewId;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.composeViewId;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.secondCardViewId;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = ViewIds.secondComposeViewId;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      id = ViewIds.errorViewId;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The same textViewId constant is looked up by the surprise checkout binding as well.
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

      id = ViewIds.subscriptionBannerViewId;
      SubscriptionBannerCheckoutView subscriptionBannerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerView == null) {
        break missingId;
      }

      id = ViewIds.toolbarId;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.unavailableItemsViewId;
      UnavailableItemsCheckoutView unavailableItemsView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableItemsView == null) {
        break missingId;
      }

      // The cast runs only after all twenty-three lookups succeed. A root that is a ViewGroup of
      // another type passes every lookup and then fails here with ClassCastException, not with the
      // missing-view message.
      return new CheckoutBinding((ConstraintLayout) rootView, anotherPosItemsView,
          availableItemsView, commentView, contentLayout, groupView, scrollView, deliveryLocationView,
          deliveryTimeView, cardView, composeView, secondCardView, secondComposeView, errorView,
          textView, merchantInfoView, warningView, payNowWidget, placeOrderView, promoCodeView,
          receiptView, subscriptionBannerView, toolbar, unavailableItemsView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Example: if the promo view and the toolbar were both absent, the lookup order stops at the
    // promo view and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle a missing view must catch that type;
    // nothing is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
