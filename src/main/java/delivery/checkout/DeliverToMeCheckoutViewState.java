/*
 * Implements the checkout view contract as a Moxy view state that turns each call into a
 * ViewCommand, forwards it to every attached view, and keeps a queue to replay to views that
 * attach later. Every interface method runs in the same order: build the command, let
 * viewCommands.beforeApply update the queue under the command's strategy, return early when no
 * view is attached, call the same method on each attached view, then run afterApply. Each inner
 * command class stores its arguments in public final fields, and dispatch passes them back into
 * the same view method. The strategy chosen in each command's constructor decides what survives
 * for later views: the latest call per class, the latest call per tag, a message shown once, or
 * nothing at all.
 */
package delivery.checkout;

import app.catalog.model.DeliveryTimeMode;
import app.availability.LocationSelection;
import app.availability.SlotSelection;
import app.checkout.model2.AvailabilityReason;
import app.checkout.model2.PaymentMethod2;
import app.base2.PromoCodeState;
import app.payment3.PayLaterBannerState;
import app.theme.SmallLoyaltyBadgeViewState;
import cart.recommendation2.PosRecommendations;

import com.ixbevex.coreentity.entity.Eta;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.order.CostValue;
import com.ixbevex.coreentity.entity.order.DeliveryEta;
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner;
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToMeCheckoutView;
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DeliverToMeCheckoutViewState extends MvpViewState implements DeliverToMeCheckoutView {

    /**
     * Its command uses SkipStrategy, so beforeApply stores nothing. When no view is attached, the
     * early return drops the picker request, and a view attaching later never sees it.
     */
    @Override
    public void showTimePicker(DeliveryTimeMode deliveryTimeMode, long start, long end, Long deliveryTime, List list, Long timezoneOffsetMillis, SlotSelection deliveryTimeActual, boolean isFirst, boolean isLast) {
        ShowTimePickerCommand command = new ShowTimePickerCommand(deliveryTimeMode, start, end, deliveryTime, list, timezoneOffsetMillis, deliveryTimeActual, isFirst, isLast);
        // The queue update comes first and runs even when no view is attached. That is how calls
        // made while detached reach views that attach later, limited to whatever the command's
        // strategy keeps.
        this.viewCommands.beforeApply(command);
        // With no view attached, no view method runs and afterApply is skipped, so the command
        // stays exactly as beforeApply left it in the queue.
        if (hasNotView()) return;
        // views may hold several attached views at once, and each gets the same call with the same
        // argument objects.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showTimePicker(deliveryTimeMode, start, end, deliveryTime, list, timezoneOffsetMillis, deliveryTimeActual, isFirst, isLast);
        }
        // afterApply runs only after every attached view was called. It is where a one-time
        // strategy drops its command, while the keep-latest strategies leave it queued for later
        // attaches.
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time message: beforeApply queues it and afterApply removes it once views have been
     * called. With no view attached it waits in the queue, is shown on the next attach, and is
     * then dropped.
     */
    @Override
    public void showPaymentDebtInProgress(String errorMessage) {
        ShowPaymentDebtInProgressCommand command = new ShowPaymentDebtInProgressCommand(errorMessage);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showPaymentDebtInProgress(errorMessage);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each call replaces the previously queued map position, because commands of this class are
     * kept one at a time. A view attaching later is moved only to the latest location.
     */
    @Override
    public void setupMapPosition(Location location) {
        SetupMapPositionCommand command = new SetupMapPositionCommand(location);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.setupMapPosition(location);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Show and hide of the minimum basket cost are different command classes, so neither removes
     * the other from the queue and the later call sits last. For example, show then hide replays
     * as show followed by hide, ending hidden. Calling show again moves it behind the hide.
     */
    @Override
    public void showMinBasketCost(BigDecimal minCost, BigDecimal maxCost) {
        ShowMinBasketCostCommand command = new ShowMinBasketCostCommand(minCost, maxCost);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showMinBasketCost(minCost, maxCost);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time like the in-progress debt message, but a separate class, so a queued in-progress
     * message and a queued failure can both wait and are replayed in call order.
     */
    @Override
    public void showPaymentDebtFailed(String message) {
        ShowPaymentDebtFailedCommand command = new ShowPaymentDebtFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showPaymentDebtFailed(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time with no arguments. Each call queued while detached is shown once on the next
     * attach.
     */
    @Override
    public void showOrderCreationForbiddenMessage() {
        ShowOrderCreationForbiddenMessageCommand command = new ShowOrderCreationForbiddenMessageCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showOrderCreationForbiddenMessage();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The latest error replaces any earlier queued error. No method here removes it, so it replays
     * on every attach until another error call replaces it.
     */
    @Override
    public void showDeliveryTimeError(SlotSelection deliveryTimeError) {
        ShowDeliveryTimeErrorCommand command = new ShowDeliveryTimeErrorCommand(deliveryTimeError);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showDeliveryTimeError(deliveryTimeError);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Only the latest progress call is kept, as a new one removes the queued one of the same
     * class. hideProgress uses another class and does not remove it, so the replay order follows
     * call order: show then hide ends hidden, and hide then show ends visible.
     */
    @Override
    public void showProgress(boolean state, boolean isUserAction) {
        ShowProgressCommand command = new ShowProgressCommand(state, isUserAction);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showProgress(state, isUserAction);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Uses its own tag, so hiding progress leaves the stored content command in place.
        ShowContentPlaceholderCommand command = new ShowContentPlaceholderCommand();
        // A second hideProgress replaces the first in the queue, and any queued showProgress keeps
        // its position relative to it.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * After this call no checkout content stays queued. A view attaching later receives only the
     * hide, and content appears again only through a new showCheckoutState call.
     */
    @Override
    public void hideContent() {
        HideContentPlaceholderCommand command = new HideContentPlaceholderCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.hideContent();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Kept one per class, so a view attaching later gets just the last loading flag passed here.
     */
    @Override
    public void showLoading(boolean state) {
        ShowLoadingCommand command = new ShowLoadingCommand(state);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showLoading(state);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time message, holding the four values only until a view has shown it once.
     */
    @Override
    public void showHighDemandMessage(Eta eta, DeliveryEta deliveryEta, ZoneId zoneId, float factor) {
        ShowHighDemandMessageCommand command = new ShowHighDemandMessageCommand(eta, deliveryEta, zoneId, factor);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showHighDemandMessage(eta, deliveryEta, zoneId, factor);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The latest flag replaces any earlier one, so calling with true and then false replays only
     * false on attach.
     */
    @Override
    public void showLocationFarFromDeliveryWarning(boolean state) {
        ShowLocationFarFromDeliveryWarningCommand command = new ShowLocationFarFromDeliveryWarningCommand(state);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showLocationFarFromDeliveryWarning(state);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * All eighteen arguments are held in one command, and the items list and the onAction callback
     * are stored as the same objects the caller passed. While the command stays queued it keeps
     * them alive, and a later attach receives those objects as they are at that time.
     */
    @Override
    public void showCheckoutState(PosRecommendations state, boolean isRefreshing,
                                  LocationSelection.SavedLocation savedLocation, boolean hasDiscount, SlotSelection deliveryTime, PaymentMethod2 paymentMethod, List items, boolean isPickup, boolean isExpress, String comment, PromoCodeState promoCodeState, CheckoutSubscriptionBanner banner, AvailabilityReason availabilityReason,
                                  PayLaterBannerState payLaterBanner, Function1 onAction, SmallLoyaltyBadgeViewState loyaltyBadge, PlaceOrderCheckoutView.ReferralBonusViewState referralBonus, boolean isEnabled) {

        // Argument order must match the constructor and dispatch exactly. Several neighbours share
        // a type, such as the booleans, so a swap would still compile.
        ShowContentCommand command = new ShowContentCommand(state, isRefreshing, savedLocation,
                hasDiscount, deliveryTime, paymentMethod, items,
                isPickup, isExpress, comment,
                promoCodeState, banner, availabilityReason, payLaterBanner,
                onAction, loyaltyBadge, referralBonus, isEnabled);

        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showCheckoutState(state, isRefreshing, savedLocation,
                    hasDiscount, deliveryTime, paymentMethod, items,
                    isPickup, isExpress, comment,
                    promoCodeState, banner, availabilityReason, payLaterBanner,
                    onAction, loyaltyBadge, referralBonus, isEnabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time message with no arguments, shown once per call on the current or next attached
     * view.
     */
    @Override
    public void showNoCashPaymentMessage() {
        ShowNoCashPaymentMessageCommand command = new ShowNoCashPaymentMessageCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showNoCashPaymentMessage();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time: the ETA, delivery ETA, zone and cost wait in the queue only until one showing.
     */
    @Override
    public void showConfirmationMessage(Eta eta, DeliveryEta deliveryEta, ZoneId zoneId, CostValue costValue) {
        ShowConfirmationMessageCommand command = new ShowConfirmationMessageCommand(eta, deliveryEta, zoneId, costValue);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.showConfirmationMessage(eta, deliveryEta, zoneId, costValue);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Kept one per class, independent of the show command; see the worked order on
     * showMinBasketCost.
     */
    @Override
    public void hideMinBasketCost() {
        HideMinBasketCostCommand command = new HideMinBasketCostCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            DeliverToMeCheckoutView view = (DeliverToMeCheckoutView) iterator.next();
            view.hideMinBasketCost();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the loading flag for replay; under AddToEndSingleStrategy a new instance removes any
     * queued older one.
     */
    public class ShowLoadingCommand extends ViewCommand {
        public final boolean loading;

        ShowLoadingCommand(boolean state) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = state;
        }

        /**
         * The typed entry point. apply funnels Moxy's replay through here, so replay and live
         * calls hit the same view method with the same values.
         */
        public void dispatch(DeliverToMeCheckoutView view) {
            view.showLoading(this.loading);
        }

        @Override
        public void apply(MvpView mvpView) {
            // The cast throws ClassCastException for any view that does not implement the checkout
            // view.
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * inProgress and cancelable carry state and isUserAction from showProgress unchanged, and
     * dispatch returns them in the same positions.
     */
    public class ShowProgressCommand extends ViewCommand {
        public final boolean inProgress;
        public final boolean cancelable;

        ShowProgressCommand(boolean state, boolean isUserAction) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = state;
            this.cancelable = isUserAction;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showProgress(this.inProgress, this.cancelable);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Tagged "content" with AddToEndSingleTagStrategy, so it replaces any earlier command with the
     * same tag, including the placeholder hide.
     */
    public class ShowContentCommand extends ViewCommand {

        public final PosRecommendations state;
        public final boolean isRefreshing;
        public final LocationSelection.SavedLocation savedLocation;
        public final boolean hasDiscount;
        public final SlotSelection deliveryTime;
        public final PaymentMethod2 paymentMethod;
        /**
         * Holds the caller's list itself, so changes made to that list after the call are visible
         * when the command replays.
         */
        public final List items;
        public final boolean isPickup;
        public final boolean isExpress;
        public final String comment;
        public final PromoCodeState promoCodeState;
        public final CheckoutSubscriptionBanner banner;
        public final AvailabilityReason availabilityReason;
        public final PayLaterBannerState payLaterBanner;
        /**
         * Every replay hands the view this same callback object.
         */
        public final Function1 onAction;
        public final SmallLoyaltyBadgeViewState loyaltyBadge;
        public final PlaceOrderCheckoutView.ReferralBonusViewState referralBonus;
        public final boolean isEnabled;

        ShowContentCommand(PosRecommendations state, boolean isRefreshing,
                           LocationSelection.SavedLocation savedLocation, boolean hasDiscount,
                           SlotSelection deliveryTime, PaymentMethod2 paymentMethod, List items,
                           boolean isPickup, boolean isExpress, String comment,
                           PromoCodeState promoCodeState, CheckoutSubscriptionBanner banner,
                           AvailabilityReason availabilityReason, PayLaterBannerState payLaterBanner,
                           Function1 onAction, SmallLoyaltyBadgeViewState loyaltyBadge,
                           PlaceOrderCheckoutView.ReferralBonusViewState referralBonus, boolean isEnabled) {
            super("content", AddToEndSingleTagStrategy.class);
            this.state = state;
            this.isRefreshing = isRefreshing;
            this.savedLocation = savedLocation;
            this.hasDiscount = hasDiscount;
            this.deliveryTime = deliveryTime;
            this.paymentMethod = paymentMethod;
            this.items = items;
            this.isPickup = isPickup;
            this.isExpress = isExpress;
            this.comment = comment;
            this.promoCodeState = promoCodeState;
            this.banner = banner;
            this.availabilityReason = availabilityReason;
            this.payLaterBanner = payLaterBanner;
            this.onAction = onAction;
            this.loyaltyBadge = loyaltyBadge;
            this.referralBonus = referralBonus;
            this.isEnabled = isEnabled;
        }

        /**
         * Passes all fields back in declaration order, matching the interface parameter list one
         * for one.
         */
        public void dispatch(DeliverToMeCheckoutView view) {
            view.showCheckoutState(this.state, this.isRefreshing,
                    this.savedLocation, this.hasDiscount,
                    this.deliveryTime, this.paymentMethod, this.items,
                    this.isPickup, this.isExpress, this.comment,
                    this.promoCodeState, this.banner, this.availabilityReason,
                    this.payLaterBanner, this.onAction, this.loyaltyBadge,
                    this.referralBonus, this.isEnabled);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Calling hideContent and then showCheckoutState leaves only the content command queued, and
     * the reverse order leaves only this one.
     */
    public class HideContentPlaceholderCommand extends ViewCommand {
        HideContentPlaceholderCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.hideContent();
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Named as a placeholder command but dispatches hideProgress; it carries its own tag.
     */
    public class ShowContentPlaceholderCommand extends ViewCommand {
        /**
         * Under AddToEndSingleStrategy earlier commands are matched by class, so this tag string
         * does not decide which queued commands are removed.
         */
        ShowContentPlaceholderCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.hideProgress();
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Holds the slot selection to report; kept one per class until the next error call replaces
     * it.
     */
    public class ShowDeliveryTimeErrorCommand extends ViewCommand {
        public final SlotSelection deliveryTimeError;

        ShowDeliveryTimeErrorCommand(SlotSelection deliveryTimeError) {
            super("showDeliveryTimeError", AddToEndSingleStrategy.class);
            this.deliveryTimeError = deliveryTimeError;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showDeliveryTimeError(this.deliveryTimeError);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * One-time confirmation; its fields live only while the command waits in the queue for a view.
     */
    public class ShowConfirmationMessageCommand extends ViewCommand {
        public final Eta eta;
        public final DeliveryEta deliveryEta;
        public final ZoneId zoneId;
        public final CostValue costValue;

        ShowConfirmationMessageCommand(Eta eta, DeliveryEta deliveryEta,
                                       ZoneId zoneId, CostValue costValue) {
            super("showConfirmationMessage", OneExecutionStateStrategy.class);
            this.eta = eta;
            this.deliveryEta = deliveryEta;
            this.zoneId = zoneId;
            this.costValue = costValue;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showConfirmationMessage(this.eta, this.deliveryEta,
                    this.zoneId, this.costValue);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * One-time with no state; each instance is shown once and then removed.
     */
    public class ShowNoCashPaymentMessageCommand extends ViewCommand {
        ShowNoCashPaymentMessageCommand() {
            super("showNoCashPaymentMessage", OneExecutionStateStrategy.class);
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showNoCashPaymentMessage();
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * One-time; factor is kept as a float and passed back unchanged with the ETA values and zone.
     */
    public class ShowHighDemandMessageCommand extends ViewCommand {
        public final Eta eta;
        public final DeliveryEta deliveryEta;
        public final ZoneId zoneId;
        public final float factor;

        ShowHighDemandMessageCommand(Eta eta, DeliveryEta deliveryEta,
                                     ZoneId zoneId, float factor) {
            super("showHighDemandMessage", OneExecutionStateStrategy.class);
            this.eta = eta;
            this.deliveryEta = deliveryEta;
            this.zoneId = zoneId;
            this.factor = factor;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showHighDemandMessage(this.eta, this.deliveryEta,
                    this.zoneId, this.factor);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * One-time with no state, removed after its single showing.
     */
    public class ShowOrderCreationForbiddenMessageCommand extends ViewCommand {
        ShowOrderCreationForbiddenMessageCommand() {
            super("showOrderCreationForbiddenMessage", OneExecutionStateStrategy.class);
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showOrderCreationForbiddenMessage();
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * No arguments; kept as the only queued instance of its class, separate from
     * ShowMinBasketCostCommand.
     */
    public class HideMinBasketCostCommand extends ViewCommand {
        HideMinBasketCostCommand() {
            super("hideMinBasketCost", AddToEndSingleStrategy.class);
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.hideMinBasketCost();
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Stores both BigDecimal bounds as passed; a newer call replaces this command in the queue.
     */
    public class ShowMinBasketCostCommand extends ViewCommand {
        public final BigDecimal minCost;
        public final BigDecimal maxCost;

        ShowMinBasketCostCommand(BigDecimal minCost, BigDecimal maxCost) {
            super("showMinBasketCost", AddToEndSingleStrategy.class);
            this.minCost = minCost;
            this.maxCost = maxCost;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showMinBasketCost(this.minCost, this.maxCost);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * With SkipStrategy, instances never enter the queue and Moxy never replays them, so these
     * fields only feed dispatch.
     */
    public class ShowTimePickerCommand extends ViewCommand {
        public final DeliveryTimeMode deliveryTimeMode;
        public final long startTime;
        public final long endTime;
        public final Long selectedTime;
        public final List times;
        public final Long selectedDay;
        public final SlotSelection mode;
        public final boolean isFirst;
        public final boolean isLast;

        ShowTimePickerCommand(DeliveryTimeMode deliveryTimeMode, long start, long end,
                              Long deliveryTime, List list, Long timezoneOffsetMillis,
                              SlotSelection deliveryTimeActual, boolean isFirst, boolean isLast) {
            super("showTimePicker", SkipStrategy.class);
            this.deliveryTimeMode = deliveryTimeMode;
            this.startTime = start;
            this.endTime = end;
            this.selectedTime = deliveryTime;
            this.times = list;
            // selectedDay takes the timezoneOffsetMillis argument and mode takes
            // deliveryTimeActual. dispatch passes them back in those same positions, so the view
            // receives the original values.
            this.selectedDay = timezoneOffsetMillis;
            this.mode = deliveryTimeActual;
            this.isFirst = isFirst;
            this.isLast = isLast;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showTimePicker(this.deliveryTimeMode, this.startTime, this.endTime,
                    this.selectedTime, this.times, this.selectedDay,
                    this.mode, this.isFirst, this.isLast);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * far holds the state argument from showLocationFarFromDeliveryWarning; the latest one
     * replaces older queued ones.
     */
    public class ShowLocationFarFromDeliveryWarningCommand extends ViewCommand {
        public final boolean far;

        ShowLocationFarFromDeliveryWarningCommand(boolean state) {
            super("showLocationFarFromDeliveryWarning", AddToEndSingleStrategy.class);
            this.far = state;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showLocationFarFromDeliveryWarning(this.far);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Holds the location for replay; kept one per class, so only the newest position survives.
     */
    public class SetupMapPositionCommand extends ViewCommand {
        public final Location location;

        SetupMapPositionCommand(Location location) {
            super("setupMapPosition", AddToEndSingleStrategy.class);
            this.location = location;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.setupMapPosition(this.location);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * message holds the errorMessage argument; the command is dropped after one showing.
     */
    public class ShowPaymentDebtInProgressCommand extends ViewCommand {
        public final String message;

        ShowPaymentDebtInProgressCommand(String errorMessage) {
            super("showPaymentDebtInProgress", OneExecutionStateStrategy.class);
            this.message = errorMessage;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showPaymentDebtInProgress(this.message);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }

    /**
     * Holds the failure text until one view shows it, after which afterApply removes the command.
     */
    public class ShowPaymentDebtFailedCommand extends ViewCommand {
        public final String message;

        ShowPaymentDebtFailedCommand(String message) {
            super("showPaymentDebtFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void dispatch(DeliverToMeCheckoutView view) {
            view.showPaymentDebtFailed(this.message);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((DeliverToMeCheckoutView) mvpView);
        }
    }
}
