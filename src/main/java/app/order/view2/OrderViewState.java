/*
 * Records each OrderView call as a Moxy ViewCommand and forwards it to the attached views, so a
 * view that attaches later is brought up to date by replaying the commands that were kept. Each
 * override builds its command, passes it to viewCommands.beforeApply, returns early when no view
 * is attached, and otherwise calls each attached view directly and then afterApply. The strategy
 * given to each command decides what stays queued: one-shot messages are dropped once delivered,
 * single-class states keep only their latest value, and the four content states share the
 * "content" tag so only the newest survives.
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

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views collection, hasNotView() and the viewCommands queue that every
 * override below uses.
 */
public class OrderViewState extends MvpViewState<OrderView> implements OrderView {

	/**
	 * Under OneExecutionStateStrategy this command stays queued only until some view receives it,
	 * so the message is not shown again when the screen is rebuilt.
	 */
	public class ShowConfirmationMessageCommand extends ViewCommand<OrderView> {
		ShowConfirmationMessageCommand() {
			super("showConfirmationMessage", OneExecutionStateStrategy.class);
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showConfirmationMessage();
		}

		/**
		 * Moxy calls apply when it replays a queued command to a view; every command here hands
		 * apply straight to dispatch.
		 */
		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	public class ShowOrderCreationForbiddenCommand extends ViewCommand<OrderView> {
		ShowOrderCreationForbiddenCommand() {
			super("showOrderCreationForbiddenMessage", OneExecutionStateStrategy.class);
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showOrderCreationForbiddenMessage();
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * AddToEndSingleStrategy keeps only the newest command of this class, so after
	 * showMinBasketCost(500, 300) and then (700, 300), a reattached view is replayed only the
	 * (700, 300) call.
	 */
	public class ShowMinBasketCostCommand extends ViewCommand<OrderView> {
		public final BigDecimal minCost;
		public final BigDecimal currentCost;

		ShowMinBasketCostCommand(final BigDecimal minCost, final BigDecimal currentCost) {
			super("showMinBasketCost", AddToEndSingleStrategy.class);
			this.minCost = minCost;
			this.currentCost = currentCost;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showMinBasketCost(minCost, currentCost);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * This class is separate from ShowMinBasketCostCommand, so both can sit in the queue at once;
	 * each new command goes to the end, so replay keeps call order, and after show then hide the
	 * replay ends with hideMinBasketCost.
	 */
	public class HideMinBasketCostCommand extends ViewCommand<OrderView> {
		HideMinBasketCostCommand() {
			super("hideMinBasketCost", AddToEndSingleStrategy.class);
		}

		public void dispatch(OrderView mvpView) {
			mvpView.hideMinBasketCost();
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * The placeholder, error, empty and full content commands all use the "content" tag under
	 * AddToEndSingleTagStrategy, so adding any one removes whichever of the four was queued
	 * before; after placeholder then error, only the error is replayed.
	 */
	public class ShowContentPlaceholderCommand extends ViewCommand<OrderView> {
		ShowContentPlaceholderCommand() {
			super("content", AddToEndSingleTagStrategy.class);
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showContentPlaceholder();
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	public class ShowContentErrorCommand extends ViewCommand<OrderView> {
		ShowContentErrorCommand() {
			super("content", AddToEndSingleTagStrategy.class);
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showContentError();
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * An empty state replaces a queued showContent too, so a reattached view does not see stale
	 * content behind it.
	 */
	public class ShowContentEmptyCommand extends ViewCommand<OrderView> {
		ShowContentEmptyCommand() {
			super("content", AddToEndSingleTagStrategy.class);
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showContentEmpty();
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * Only the latest flag is kept: after true then false, replay calls
	 * setConfirmationProgress(false) once.
	 */
	public class ShowConfirmationProgressCommand extends ViewCommand<OrderView> {
		public final boolean visible;

		ShowConfirmationProgressCommand(final boolean visible) {
			super("showConfirmationProgress", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.setConfirmationProgress(visible);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	public class ShowProgressCommand extends ViewCommand<OrderView> {
		public final boolean visible;

		ShowProgressCommand(final boolean visible) {
			super("showProgress", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.setProgress(visible);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	public class ShowLoadingCommand extends ViewCommand<OrderView> {
		public final boolean visible;

		ShowLoadingCommand(final boolean visible) {
			super("showLoading", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.setLoading(visible);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * The fields keep references to the arguments as passed, callback included, so a replay hands
	 * the view the same objects that the first call received.
	 */
	public class ShowContentCommand extends ViewCommand<OrderView> {
		public final Merchant merchant;
		public final List items;
		public final Contact basket;
		public final Charges charges;
		public final OrderCosts costs;
		public final List promotions;
		public final PromoCodeState deliveryOption;
		public final boolean isPreorder;
		public final boolean isExpress;
		public final AvailabilityReason paymentMethod;
		public final boolean isGift;
		public final PayLaterBannerState address;
		public final Function1 callback;

		ShowContentCommand(final Merchant merchant, final List items, final Contact basket, final Charges charges,
						   final OrderCosts costs, final List promotions, final PromoCodeState deliveryOption,
						   final boolean isPreorder, final boolean isExpress, final AvailabilityReason paymentMethod,
						   final boolean isGift, final PayLaterBannerState address, final Function1 callback) {
			super("content", AddToEndSingleTagStrategy.class);
			this.merchant = merchant;
			this.items = items;
			this.basket = basket;
			this.charges = charges;
			this.costs = costs;
			this.promotions = promotions;
			this.deliveryOption = deliveryOption;
			this.isPreorder = isPreorder;
			this.isExpress = isExpress;
			this.paymentMethod = paymentMethod;
			this.isGift = isGift;
			this.address = address;
			this.callback = callback;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showContent(merchant, items, basket, charges, costs, promotions, deliveryOption, isPreorder, isExpress, paymentMethod, isGift, address, callback);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * A message sent while no view is attached waits in the queue and goes to the next view that
	 * attaches, after which it is removed.
	 */
	public class ShowPaymentDebtInProgressCommand extends ViewCommand<OrderView> {
		public final String message;

		ShowPaymentDebtInProgressCommand(final String message) {
			super("showPaymentDebtInProgress", OneExecutionStateStrategy.class);
			this.message = message;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showPaymentDebtInProgress(message);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	public class ShowPaymentDebtFailedCommand extends ViewCommand<OrderView> {
		public final String message;

		ShowPaymentDebtFailedCommand(final String message) {
			super("showPaymentDebtFailed", OneExecutionStateStrategy.class);
			this.message = message;
		}

		public void dispatch(OrderView mvpView) {
			mvpView.showPaymentDebtFailed(message);
		}

		@Override
		public void apply(OrderView mvpView) {
			dispatch(mvpView);
		}
	}

	/**
	 * Recording comes first because beforeApply must run even with no view attached; that is how a
	 * later view receives the command. Returning early skips afterApply, so a one-shot command
	 * stays queued until replay, while with views present afterApply removes it right after
	 * delivery.
	 */
	@Override
	public void showConfirmationMessage() {
		final ViewCommand<OrderView> cmd = new ShowConfirmationMessageCommand();
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		// Views are called directly rather than through cmd.apply; the command object exists only
		// for the queue.
		for (final OrderView view : views) view.showConfirmationMessage();
		viewCommands.afterApply(cmd);
	}

	@Override
	public void showOrderCreationForbiddenMessage() {
		final ViewCommand<OrderView> cmd = new ShowOrderCreationForbiddenCommand();
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showOrderCreationForbiddenMessage();
		viewCommands.afterApply(cmd);
	}

	@Override
	public void showMinBasketCost(final BigDecimal minCost, final BigDecimal currentCost) {
		final ViewCommand<OrderView> cmd = new ShowMinBasketCostCommand(minCost, currentCost);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showMinBasketCost(minCost, currentCost);
		viewCommands.afterApply(cmd);
	}

	@Override
	public void hideMinBasketCost() {
		final ViewCommand<OrderView> cmd = new HideMinBasketCostCommand();
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.hideMinBasketCost();
		viewCommands.afterApply(cmd);
	}

	/**
	 * beforeApply already displaces any earlier content-tagged command, even when no view is
	 * attached and nothing is shown yet.
	 */
	@Override
	public void showContentPlaceholder() {
		final ViewCommand<OrderView> cmd = new ShowContentPlaceholderCommand();
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showContentPlaceholder();
		viewCommands.afterApply(cmd);
	}

	@Override
	public void showContentError() {
		final ViewCommand<OrderView> cmd = new ShowContentErrorCommand();
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showContentError();
		viewCommands.afterApply(cmd);
	}

	@Override
	public void showContentEmpty() {
		final ViewCommand<OrderView> cmd = new ShowContentEmptyCommand();
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showContentEmpty();
		viewCommands.afterApply(cmd);
	}

	@Override
	public void setConfirmationProgress(final boolean visible) {
		final ViewCommand<OrderView> cmd = new ShowConfirmationProgressCommand(visible);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.setConfirmationProgress(visible);
		viewCommands.afterApply(cmd);
	}

	@Override
	public void setProgress(final boolean visible) {
		final ViewCommand<OrderView> cmd = new ShowProgressCommand(visible);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.setProgress(visible);
		viewCommands.afterApply(cmd);
	}

	@Override
	public void setLoading(final boolean visible) {
		final ViewCommand<OrderView> cmd = new ShowLoadingCommand(visible);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.setLoading(visible);
		viewCommands.afterApply(cmd);
	}

	/**
	 * The same thirteen arguments go into the command for replay and straight to each attached
	 * view, so both lists must follow the OrderView signature order.
	 */
	@Override
	public void showContent(final Merchant merchant, final List items, final Contact basket, final Charges charges,
							final OrderCosts costs, final List promotions, final PromoCodeState deliveryOption,
							final boolean isPreorder, final boolean isExpress, final AvailabilityReason paymentMethod,
							final boolean isGift, final PayLaterBannerState address, final Function1 callback) {
		final ViewCommand<OrderView> cmd = new ShowContentCommand(merchant, items, basket, charges, costs, promotions, deliveryOption, isPreorder, isExpress, paymentMethod, isGift, address, callback);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showContent(merchant, items, basket, charges, costs, promotions, deliveryOption, isPreorder, isExpress, paymentMethod, isGift, address, callback);
		viewCommands.afterApply(cmd);
	}

	/**
	 * Repeated calls while no view is attached queue one command each, because this one-shot
	 * strategy does not replace earlier commands; all of them are shown on attach.
	 */
	@Override
	public void showPaymentDebtInProgress(final String message) {
		final ViewCommand<OrderView> cmd = new ShowPaymentDebtInProgressCommand(message);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showPaymentDebtInProgress(message);
		viewCommands.afterApply(cmd);
	}

	@Override
	public void showPaymentDebtFailed(final String message) {
		final ViewCommand<OrderView> cmd = new ShowPaymentDebtFailedCommand(message);
		viewCommands.beforeApply(cmd);
		if (hasNotView()) {
			return;
		}
		for (final OrderView view : views) view.showPaymentDebtFailed(message);
		viewCommands.afterApply(cmd);
	}
}
