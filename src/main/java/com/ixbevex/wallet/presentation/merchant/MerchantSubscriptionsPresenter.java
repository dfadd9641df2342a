package com.ixbevex.wallet.presentation.merchant;

import com.ixbevex.analytics.Analytics;

import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails;
import com.ixbevex.coreentity.entity.wallet.Subscription;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

import merchantui.MerchantSubscriptionItemsFactory;
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsView;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import uierror.ErrorPresentation;

import walletanalytics.WalletAnalytics;

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;

import walletnav.WalletScreenEvent;

/**
 * Shows merchant subscriptions, preferring a preselected entry from the passed list and otherwise
 * loading the wallet's selected subscription.
 */
@InjectViewState
public final class MerchantSubscriptionsPresenter extends RxMvpPresenter<MerchantSubscriptionsView> {

    private final List<MerchantSubscriptionDetails> subscriptions;
    private final MerchantSubscriptionItemsFactory itemsFactory;
    private final WalletSubscriptionInteractor walletSubscriptionInteractor;
    private final FeatureCoordinator coordinator;
    private Subscription selectedSubscription;

    public MerchantSubscriptionsPresenter(
            List<MerchantSubscriptionDetails> subscriptions,
            MerchantSubscriptionItemsFactory itemsFactory,
            WalletSubscriptionInteractor walletSubscriptionInteractor,
            FeatureCoordinator coordinator) {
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
       // The loader appears on subscribe; every outcome replaces it with items or an error.
       Disposable d = walletSubscriptionInteractor.getSelectedSubscription()

               .k(it -> getViewState().showLoading())

               .H(subscription -> {
                   if (subscription.isPresent()) {
                       Subscription user = subscription.get();
                       // Cached so a later click on the same id can use the wallet subscription
                       // instead of the passed list.
                       selectedSubscription = user;
                       getViewState().showItems(itemsFactory.createForSubscription(user));

                   } else {
                       // An empty result still shows items, so the screen never stays on the
                       // loader.
                       getViewState().showItems(itemsFactory.createEmpty());
                   }

               }, t -> {
                   Timber.Forest.e(t);
                   getViewState().showError(ErrorPresentation.Companion.from(t));
               });

       // Registered so the request is cancelled with the presenter.
       addDisposable(d);
    }

    /**
     * Sends the close event to the coordinator.
     */
    public void onCloseClicked() {
        coordinator.send(new WalletScreenEvent.Merchant.Close());
    }

    public void refreshSubscription() {
        loadSelectedSubscription();
    }

    public void onSubscriptionClicked(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");

        String selectedSubscriptionTitle;
        boolean firstTapping;

        // The cached wallet subscription wins only when its id matches; otherwise the id must be
        // in the passed list.
        if (selectedSubscription != null && Intrinsics.areEqual(selectedSubscription.getId(), subscriptionId)) {
            selectedSubscriptionTitle = selectedSubscription.getTitle();
            firstTapping = selectedSubscription.isSelected();

        } else {
            // An id in neither source throws NoSuchElementException and no navigation event is
            // sent.
            MerchantSubscriptionDetails details = subscriptions.stream()
                    .filter(subscription -> Intrinsics.areEqual(subscription.getId(), subscriptionId))
                    .findFirst()
                    .orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate."));

            selectedSubscriptionTitle = details.getTitle();
            firstTapping = details.isSelected();
        }

        // Analytics is recorded before navigation, using the subscription's selected flag.
        WalletAnalytics.trackSubscriptionClicked(Analytics.INSTANCE, selectedSubscriptionTitle, firstTapping);
        coordinator.send(new WalletScreenEvent.Merchant.OpenSubscription(subscriptionId));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Only the first selected entry is used when several are flagged.
        MerchantSubscriptionDetails firstSubscription = subscriptions.stream().filter(MerchantSubscriptionDetails::isSelected)
                .findFirst().orElse(null);

        boolean hasPreselectedSubscription = firstSubscription != null;
        WalletAnalytics.trackSubscriptionsShown(Analytics.INSTANCE, hasPreselectedSubscription);

        if (firstSubscription != null) {

            getViewState().showItems(itemsFactory.createForDetails(firstSubscription));
        } else {

            // No network call is made when the passed list already holds a selected entry.
            loadSelectedSubscription();
        }
    }
}
