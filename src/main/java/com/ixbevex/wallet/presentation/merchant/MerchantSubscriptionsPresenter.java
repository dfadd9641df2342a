/*
 * Drives a dialog that lists a merchant's subscription options and shows which one the user has.
 * On first attach it looks for a subscription in ACTIVE or ACTIVE_LIMIT_REACHED state in the given
 * details. If it finds one, it shows items for it at once; otherwise it loads the user's active
 * subscription from the wallet, shows a shimmer meanwhile and caches the result. Clicks send
 * analytics events and navigation actions to the feature coordinator. Rx subscriptions are handed
 * to the base presenter through addDisposable.
 */
package com.ixbevex.wallet.presentation.merchant;

import com.ixbevex.analytics.Analytics;
import com.ixbevex.analytics.events.SubscriptionEventsKt;

import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails;
import com.ixbevex.coreentity.entity.wallet.Subscription;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsView;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;

import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature;
import com.ixbevex.wallet.utils.ErrorViewBinder;
import app.catalog.model.SubscriptionStatus;

@InjectViewState
public final class MerchantSubscriptionsPresenter extends RxMvpPresenter<MerchantSubscriptionsView> {

    /**
     * Merchant subscription details given at construction; used both to pick the preselected item
     * and to resolve clicked ids.
     */
    private final List<MerchantSubscriptionDetails> subscriptions;
    private final MerchantSubscriptionsItemsFactory itemsFactory;
    private final WalletSubscriptionInteractor walletSubscriptionInteractor;
    private final FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> coordinator;
    /**
     * Null until a wallet load reports a subscription; an empty or failed later load leaves any
     * earlier value in place, and the preselected path never sets it.
     */
    private Subscription selectedSubscription;

    public MerchantSubscriptionsPresenter(
            List<MerchantSubscriptionDetails> subscriptions,
            MerchantSubscriptionsItemsFactory itemsFactory,
            WalletSubscriptionInteractor walletSubscriptionInteractor,
            FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> coordinator) {
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        Intrinsics.checkNotNullParameter(itemsFactory, "itemsFactory");
        Intrinsics.checkNotNullParameter(walletSubscriptionInteractor, "walletSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");

        this.subscriptions = subscriptions;
        this.itemsFactory = itemsFactory;
        this.walletSubscriptionInteractor = walletSubscriptionInteractor;
        this.coordinator = coordinator;
    }

    /**
     * Makes the loader visible and loads the user's selected subscription from the wallet.
     */
    private void loadSelectedSubscription() {
       // The shimmer is shown when the subscription starts, before any result; success replaces it
       // with items and failure shows an error view.
       Disposable d = walletSubscriptionInteractor.getActiveSubscription()

               .doOnSubscribe(it -> getViewState().showShimmer())

               .subscribe(subscription -> {
                   if (subscription.isPresent()) {
                       Subscription user = subscription.get();
                       // The found subscription is cached so that onSubscriptionClicked can use
                       // its name and active flag without searching the list.
                       selectedSubscription = user;
                       getViewState().showItems(itemsFactory.getItemsForActiveSubscription(user));

                   } else {
                       getViewState().showItems(itemsFactory.getItemsWhenNoActiveSubscription());
                   }

               }, t -> {
                   // The error is logged through Timber and mapped to an error view model by
                   // ErrorViewBinder.
                   Timber.Forest.e(t);
                   getViewState().showError(ErrorViewBinder.Companion.fromException(t));
               });

       addDisposable(d);
    }

    /**
     * Sends the close event to the coordinator.
     */
    public void onCloseClicked() {
        coordinator.execute(new MerchantSubscriptionsDialogFeature.Action.Exit());
    }

    public void refreshSubscription() {
        // Every call starts a new wallet load and registers another disposable.
        loadSelectedSubscription();
    }

    public void onSubscriptionClicked(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");

        String selectedSubscriptionTitle;
        boolean firstTapping;

        // The cached wallet subscription wins when its id matches; otherwise the id is looked up
        // in the constructor list, for example id "b" with cached id "a" is searched in
        // subscriptions.
        if (selectedSubscription != null && Intrinsics.areEqual(selectedSubscription.getId(), subscriptionId)) {
            selectedSubscriptionTitle = selectedSubscription.getName();
            firstTapping = selectedSubscription.isActive();

        } else {
            // An id not present in the list throws NoSuchElementException, so ids must come from
            // the shown items.
            MerchantSubscriptionDetails details = subscriptions.stream()
                    .filter(subscription -> Intrinsics.areEqual(subscription.getId(), subscriptionId))
                    .findFirst()
                    .orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate."));

            selectedSubscriptionTitle = details.getName();
            firstTapping = isActive(details);
        }

        // The title and active flag are sent to analytics before the coordinator opens the
        // subscription with the same id.
        SubscriptionEventsKt.trackMerchantDetailsSelectedSubscriptionEvent(Analytics.INSTANCE, selectedSubscriptionTitle, firstTapping);
        coordinator.execute(new MerchantSubscriptionsDialogFeature.Action.OpenSubscription(subscriptionId));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The first detail in list order whose state counts as active becomes the preselected one;
        // later active entries are ignored.
        MerchantSubscriptionDetails firstSubscription = subscriptions.stream().filter(MerchantSubscriptionsPresenter::isActive)
                .findFirst().orElse(null);

        boolean hasPreselectedSubscription = firstSubscription != null;
        // The event records whether a preselected subscription was found from the list, not from
        // the wallet.
        SubscriptionEventsKt.trackMerchantDetailsSubscriptionActionSheetShownEvent(Analytics.INSTANCE, hasPreselectedSubscription);

        if (firstSubscription != null) {

            // A preselected subscription skips the wallet request, shimmer and caching entirely.
            getViewState().showItems(itemsFactory.getItemsForActiveSubscription(firstSubscription));
        } else {

            loadSelectedSubscription();
        }
    }

    private static boolean isActive(MerchantSubscriptionDetails details) {
        // Both ACTIVE and ACTIVE_LIMIT_REACHED count as active; every other status counts as
        // inactive.
        return details.getState() == SubscriptionStatus.ACTIVE || details.getState() == SubscriptionStatus.ACTIVE_LIMIT_REACHED;
    }
}
