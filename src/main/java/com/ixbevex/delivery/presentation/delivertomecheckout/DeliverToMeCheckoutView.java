/*
 * Lists the calls a deliver-to-me checkout screen accepts as an MvpView. These cover progress and
 * content visibility, an ETA with either a cost or a distance, totals, address and location, and
 * slot choice. One large state call carries the whole checkout at once. DefaultImpls supplies a
 * static helper that fills in the second argument of showProgress when a caller leaves it out.
 */
package com.ixbevex.delivery.presentation.delivertomecheckout;

import app.availability.LocationSelection;
import app.availability.SlotSelection;

import app.catalog.model.DeliveryTimeMode;

import app.checkout.model2.AvailabilityReason;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;

import com.ixbevex.coreentity.entity.Eta;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.order.CostValue;
import com.ixbevex.coreentity.entity.order.DeliveryEta;
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner;
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.theme.SmallLoyaltyBadgeViewState;

import moxy.MvpView;

import app.payment3.PayLaterBannerState;

import app.base2.PromoCodeState;

import cart.recommendation2.PosRecommendations;

public interface DeliverToMeCheckoutView extends MvpView {
  void showProgress(boolean visible, boolean animated);

  void hideProgress();

  void hideContent();

  void setButtonEnabled(boolean enabled);

  /**
   * This differs from showEta only in its last argument, which is a cost value instead of a float
   * distance.
   */
  void showEtaWithCost(Eta eta, DeliveryEta deliveryEta, ZoneId zoneId, CostValue costValue);

  void showEta(Eta eta, DeliveryEta deliveryEta, ZoneId zoneId, float distance);

  void setRefreshing(boolean refreshing);

  void showMessage(String message);

  void showTotals(BigDecimal subtotal, BigDecimal total);

  void showAddress(String address);

  void showLocation(Location address);

  void showDeliveryMethod(SlotSelection timeFrame);

  /**
   * The items list is raw, so its element type is not checked, and clearPromoClicked is a callback
   * that takes a String and returns Unit.
   */
  void showCheckoutState(PosRecommendations posRecommendations, boolean isSelfDeliveryEnabled,
      LocationSelection.SavedLocation deliveryAddress, boolean isTipsEmpty,
      SlotSelection selectedTimeFrame, PaymentMethod paymentMethod, List items,
      boolean isCheckoutEnabled, boolean isAllWallets, String message, PromoCodeState powerCard,
      CheckoutSubscriptionBanner giftBanner, AvailabilityReason availabilityReason,
      PayLaterBannerState payLaterBannerState, Function1<? super String, Unit> clearPromoClicked,
      SmallLoyaltyBadgeViewState loyaltyBadgeState,
      PlaceOrderCheckoutView.ReferralBonusViewState referralBonusState, boolean anyAary);

  /**
   * selectedTime and freeDeliveryInterval are boxed Long values, so unlike minTime and maxTime
   * they can be null.
   */
  void showCheckout(DeliveryTimeMode deliveryInterval, long minTime, long maxTime,
      Long selectedTime, List freeDeliveryThresholds, Long freeDeliveryInterval,
      SlotSelection slotSelection, boolean isSelfDeliveryEnabled, boolean isTipsEmpty);

  void showEmptyCart();

  void showContent();

  void showError();

  abstract class DefaultImpls {
    // Bit 1 of the mask marks the second argument as omitted; it then defaults to true.
    public static void showProgress(DeliverToMeCheckoutView instance, boolean hide,
        boolean hideContent, int mask, Object thiz) {
      // A non-null thiz marks a super call, which this helper refuses with
      // UnsupportedOperationException, so it serves only direct calls.
      if (thiz != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgress");
      }
      // Example: with hide false, hideContent false and mask 2 this calls showProgress(false,
      // true), while mask 0 passes both false values through unchanged.
      instance.showProgress(hide, (mask & 2) != 0 ? true : hideContent);
    }
  }
}
