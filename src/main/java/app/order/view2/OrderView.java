/*
 * Declares the calls a presenter makes on the order screen: one-off messages, the minimum basket
 * cost, the content states, the progress flags and payment debt notices. As a Moxy MvpView it is
 * implemented by OrderViewState, which records these calls and replays them to views that attach
 * later.
 */
package app.order.view2;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.order.Charges;
import com.ixbevex.coreentity.entity.order.OrderCosts;

import app.base2.PromoCodeState;
import app.checkout.model2.AvailabilityReason;
import app.payment3.PayLaterBannerState;
import contact.Contact;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.functions.Function1;

import moxy.MvpView;

public interface OrderView extends MvpView {
	void showConfirmationMessage();
	void showOrderCreationForbiddenMessage();
	void showMinBasketCost(final BigDecimal minCost, final BigDecimal currentCost);
	void hideMinBasketCost();
	void showContentPlaceholder();
	void showContentError();
	void showContentEmpty();
	void setConfirmationProgress(final boolean visible);
	void setProgress(final boolean visible);
	void setLoading(final boolean visible);
	/**
	 * Delivers the whole screen in one call with thirteen arguments, so OrderViewState can keep a
	 * single command that rebuilds a reattached view from one snapshot.
	 */
	void showContent(final Merchant merchant, final List items, final Contact basket, final Charges charges,
					 final OrderCosts costs, final List promotions, final PromoCodeState deliveryOption,
					 final boolean isPreorder, final boolean isExpress, final AvailabilityReason paymentMethod,
					 final boolean isGift, final PayLaterBannerState address, final Function1 callback);
	void showPaymentDebtInProgress(final String message);
	void showPaymentDebtFailed(final String message);
}
