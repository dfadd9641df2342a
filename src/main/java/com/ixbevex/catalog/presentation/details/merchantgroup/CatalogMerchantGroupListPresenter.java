/*
 * Drives a merchant's group list screen. It watches the selected delivery location and, for each
 * Defined location, loads the merchant, its groups, the cart, the WelleLor value, mobile settings
 * and feature toggles, then renders them through the Moxy view state. Location updates flow from
 * the interactor into deliveryLocationSubject, and loadData's pipeline turns them into Result
 * values. The subscriber either shows a Result or answers it by opening the location selector. The
 * last shown Data is kept in state so click handlers can report analytics and share the merchant.
 * If the address changes while the cart holds this merchant's items, refreshSubject triggers a
 * notice; view-bound subscriptions live from attachView to detachView, while the load lives until
 * onDestroy.
 */
package com.ixbevex.catalog.presentation.details.merchantgroup;

import com.ixbevex.coreentity.entity.notification.Notification;

import com.ixbevex.analytics.events.DeliveryAddressSource;
import com.ixbevex.analytics.events.CatalogEventsKt;
import com.ixbevex.analytics.events.SearchSource;
import com.ixbevex.analytics.events.MerchantEventsKt;
import com.ixbevex.analytics.events.PromoEventsKtKt;

import com.ixbevex.coreentity.entity.session.SessionMode;

import com.ixbevex.coreentity.entity.cart.ShoppingCart;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.catalog.Group;
import com.ixbevex.coreentity.entity.catalog.Groups;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails;
import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.settings.MobileSettings;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;


import com.ixbevex.featuretoggles.FeatureTogglesManager;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import com.ixbevex.core.model.data.state.ObservableValue;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.interactor.notification.NotificationManager;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;

import com.ixbevex.core.model.utils.NullableWrapper;

import com.ixbevex.paynow.utils.PayNowManager;

import com.ixbevex.core.model.data.service.PayNowService;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;

import strings.StringIds;

import com.ixbevex.analytics.Analytics;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class CatalogMerchantGroupListPresenter extends RxMvpPresenter<MerchantGroupListView> {

    private final String merchantId;
    private final String groupId;
    private final ShoppingCartInteractor shoppingCartInteractor;
    private final DeliveryLocationsInteractor deliveryLocationsInteractor;
    private final CatalogInteractor catalogInteractor;
    private final WelleLorInteractor welleLorInteractor;
    private final MobileSettingsInteractor mobileSettingsInteractor;
    private final SessionInteractor sessionInteractor;
    private final ObservableValue<Merchant> merchantValue;
    private final NotificationManager notificationManager;
    private final ResourceManager resourceManager;
    private final LocaleManager localeManager;
    private final ErrorHandler errorHandler;
    private final MerchantShareDataStore merchantShareDataStore;
    private final MobileSettingsShareDataStore mobileSettingsShareDataStore;
    private final PayNowManager payNowManager;
    private final PayNowService payNowService;
    private final FeatureTogglesManager featureTogglesManager;
    private final FeatureCoordinator<CatalogMerchantGroupListFeature.Action> coordinator;
    /**
     * Carries location-change signals from the load subscriber to the notice set up in attachView.
     * As a PublishSubject it keeps nothing, so a signal sent while no view is attached is dropped.
     */
    private final PublishSubject<Unit> refreshSubject;
    /**
     * Holds the latest selected location from observeDeliveryLocation. As a BehaviorSubject it
     * hands that value to each new subscriber, so once a location has arrived, a resubscription in
     * loadData starts fetching at once.
     */
    private final BehaviorSubject<DeliveryLocation> deliveryLocationSubject;

    /**
     * Set on the first Data result and never cleared, so the merchant shown event is tracked once
     * per presenter rather than on every reload or cart change.
     */
    private boolean loaded;
    /**
     * Null until the first Data result arrives, which is why the click handlers check it. A later
     * LocationNotSelected result leaves it unchanged.
     */
    private Result.Data state;

    /**
     * The last Defined location that was shown. It is compared with each new result to detect a
     * change of address.
     */
    private DeliveryLocation.Defined deliveryLocation;

    /**
     * The load pipeline is kept across detach and disposed only when loadData runs again or in
     * onDestroy; the other two are tied to the attached view.
     */
    private Disposable loadDisposable;
    private Disposable refreshDisposable;
    private Disposable deliveryLocationDisposable;

    public CatalogMerchantGroupListPresenter(String merchantId, String groupId, ShoppingCartInteractor shoppingCartInteractor, DeliveryLocationsInteractor deliveryLocationsInteractor, CatalogInteractor catalogInteractor, WelleLorInteractor welleLorInteractor,
                                             MobileSettingsInteractor mobileSettingsInteractor, SessionInteractor sessionInteractor, ObservableValue<Merchant> merchantObservableValue,
                                             NotificationManager notificationManager, ResourceManager resourceManager, LocaleManager localeManager, ErrorHandler errorHandler, MerchantShareDataStore merchantShareDataStore, MobileSettingsShareDataStore mobileSettingsShareDataStore, PayNowManager payNowManager,
                                             PayNowService payNowService, FeatureTogglesManager featureTogglesManager, FeatureCoordinator<CatalogMerchantGroupListFeature.Action> coordinator) {
        super();
        this.merchantId = merchantId;
        this.groupId = groupId;
        this.shoppingCartInteractor = shoppingCartInteractor;
        this.deliveryLocationsInteractor = deliveryLocationsInteractor;
        this.catalogInteractor = catalogInteractor;
        this.welleLorInteractor = welleLorInteractor;
        this.mobileSettingsInteractor = mobileSettingsInteractor;
        this.sessionInteractor = sessionInteractor;
        this.merchantValue = merchantObservableValue;
        this.notificationManager = notificationManager;
        this.resourceManager = resourceManager;
        this.localeManager = localeManager;
        this.errorHandler = errorHandler;
        this.merchantShareDataStore = merchantShareDataStore;
        this.mobileSettingsShareDataStore = mobileSettingsShareDataStore;
        this.payNowManager = payNowManager;
        this.payNowService = payNowService;
        this.featureTogglesManager = featureTogglesManager;
        this.coordinator = coordinator;

        this.refreshSubject = PublishSubject.create();
        this.deliveryLocationSubject = BehaviorSubject.create();
    }

    private void loadData() {
        // The view stays in the loading state until the first result or error arrives.
        getViewState().showLoading();

        // Disposing the earlier pipeline keeps a retry from leaving two subscribers that would
        // both render and send notices.
        Disposable previousLoad = loadDisposable;
        if (previousLoad != null) {
            previousLoad.dispose();
        }

        // distinctUntilChanged skips a repeated equal location. switchMap drops the fetch for the
        // previous location as soon as a new one arrives, so data for an old address never reaches
        // the view.
        loadDisposable = deliveryLocationSubject.distinctUntilChanged()
                .switchMap(deliveryLocation -> {
                    DeliveryLocation.Defined typedLocation = deliveryLocation instanceof DeliveryLocation.Defined
                            ? (DeliveryLocation.Defined) deliveryLocation
                            : null;

                    Location location = typedLocation != null
                            ? typedLocation.getLocation()
                            : null;

                    // With no Defined location, nothing is fetched and the user is sent to address
                    // selection.
                    if (location == null) {
                        return io.reactivex.Observable.<Result>just(Result.LocationNotSelected.INSTANCE);
                    }

                    // Merchant and groups are requested with the language current at the moment
                    // this location arrives.
                    io.reactivex.Observable<Merchant> merchantObservable = catalogInteractor
                            .getMerchant(merchantId, localeManager.getLanguage(), location)
                            .toObservable();

                    io.reactivex.Observable<Groups> groupsObservable = catalogInteractor
                            .getGroups(merchantId, groupId, localeManager.getLanguage(), location)
                            .toObservable();

                    // Each emission of the cart items stream refetches the whole cart, and
                    // switchMap drops an unfinished fetch when items change again, so only the
                    // newest cart is passed on.
                    io.reactivex.Observable<ShoppingCart> cartObservable = shoppingCartInteractor.getCartItems().switchMap(it -> shoppingCartInteractor.getShoppingCart(localeManager.getLanguage(), false).toObservable());

                    io.reactivex.Observable<NullableWrapper<WelleLor>> welleLorObservable = welleLorInteractor.getUserWelleLor();

                    io.reactivex.Observable<MobileSettings> mobileSettingsObservable = mobileSettingsInteractor.getMobileSettings().toObservable();

                    // combineLatest emits nothing until each of the six sources has produced a
                    // value. After that it emits a new Data whenever any one changes, so a cart
                    // update, for example, re-renders the list with the same merchant and groups.
                    return io.reactivex.Observable.<Merchant, Groups, ShoppingCart, NullableWrapper<WelleLor>, MobileSettings, FeatureToggles, Result>combineLatest(
                            merchantObservable,
                            groupsObservable,
                            cartObservable,
                            welleLorObservable,
                            mobileSettingsObservable,
                            featureTogglesManager.getFeatureToggles(),
                            (merchantObject, groupsObject, cartObject, welleLorObject, mobileSettingsObject, featureTogglesObject) -> {
                                WelleLor area = welleLorObject.getValue();
                                // A null WelleLor value throws here. The exception ends the
                                // pipeline and reaches the error branch below, which passes it to
                                // errorHandler because it is neither a ServerError nor an
                                // IOException.
                                Intrinsics.checkNotNull(area);
                                // Here deliveryLocation is the lambda parameter, the location this
                                // fetch was made for, not the field of the same name that the
                                // subscriber reads.
                                return new Result.Data(
                                        merchantObject,
                                        groupsObject,
                                        cartObject,
                                        deliveryLocation,
                                        area,
                                        mobileSettingsObject,
                                        featureTogglesObject
                                );
                            }
                    );
                })
                .subscribe(
                        result -> {
                            if (result instanceof Result.Data) {
                                if (!loaded) {
                                    MerchantEventsKt.trackMerchantShownEvent(Analytics.INSTANCE, ((Result.Data) result).getMerchant());
                                }
                                loaded = true;
                                state = (Result.Data) result;
                                Result.Data success = (Result.Data) result;

                                Merchant merchant = success.getMerchant();
                                // Nonzero only when the cart already holds items of this merchant.
                                // Only then does a location change warrant the notice.
                                int hasGroups = ((Collection<?>) success.getShoppingCart().getCartItemsForMerchant(merchant.getId())).isEmpty() ? 0 : 1;

                                // Shared stores are written before showData, so screens opened
                                // from the list read the current merchant and settings.
                                merchantShareDataStore.setMerchant(merchant);
                                mobileSettingsShareDataStore.setMobileSettings(success.getMobileSettings());
                                getViewState().showData(merchant, success.getGroups().getGroups(), success.getGroups().getParentGroup(), success.getShoppingCart(), success.getDeliveryLocation(), success.getWelleLor(), success.getFeatureToggles().isSubscriptionsActive());

                                // The delivery location changed while the cart holds items of this merchant
                                if (deliveryLocation != null && !Intrinsics.areEqual(deliveryLocation, success.getDeliveryLocation()) && hasGroups != 0) {
                                    // Example: the field holds Defined location A from an earlier
                                    // result, the new Data carries B, and the cart holds this
                                    // merchant's items, so A differs from B and a signal is sent.
                                    // On the very first result the field is null and nothing is
                                    // sent.
                                    refreshSubject.onNext(Unit.INSTANCE);
                                }

                                // Remembered only after the comparison above. If it were updated
                                // first, the change check would never fire. A non-Defined
                                // location resets it to null.
                                DeliveryLocation newDeliveryLocation = success.getDeliveryLocation();
                                deliveryLocation = newDeliveryLocation instanceof DeliveryLocation.Defined
                                        ? (DeliveryLocation.Defined) newDeliveryLocation
                                        : null;

                                // merchantValue is set last, after the shared stores and the
                                // screen have been updated with the same merchant.
                                merchantValue.set(merchant);
                            } else if (result instanceof Result.LocationNotSelected) {
                                // Nothing is rendered for this result; the location selector is
                                // opened instead.
                                openMerchantDetails();
                            }
                            // Runs for both Data and LocationNotSelected results, while the error
                            // branch hides the same panel.
                            payNowManager.showPayNow();
                        },
                        error -> {
                            // After any error the RxJava stream has ended, so no further locations
                            // are handled until onRetryClicked calls loadData again.
                            if (error instanceof ServerError) {
                                getViewState().showServerError();
                            } else if (error instanceof IOException) {
                                getViewState().showNetworkError();
                            } else {
                                errorHandler.handle(error, null);
                            }
                            payNowManager.hidePayNow();
                        }
                );
    }

    /**
     * Passes the last loaded Defined location, or null if nothing has loaded yet, as the
     * starting point for address selection. Only a real location is tracked.
     */
    private void openMerchantDetails() {
        DeliveryLocation deliveryLocationValue = state != null ? state.getDeliveryLocation() : null;
        DeliveryLocation.Defined merchantDeliveryLocation = null;
        if (deliveryLocationValue instanceof DeliveryLocation.Defined) {
            Analytics source = Analytics.INSTANCE;
            merchantDeliveryLocation = (DeliveryLocation.Defined) deliveryLocationValue;
            CatalogEventsKt.trackTappedUponDeliveryAddress(source, merchantDeliveryLocation, DeliveryAddressSource.MERCHANT_DETAILS);
        }
        // The selector opens even when the last location was not Defined, receiving null in that
        // case.
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenLocationSelector(merchantDeliveryLocation));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // loadData only subscribes to the location subject, so nothing is fetched until
        // observeDeliveryLocation supplies a location.
        payNowService.loadBelsaRen();
        payNowManager.showPayNow();
        loadData();
    }

    private void observeDeliveryLocation() {
        // Subscribed on each attach and disposed in detachView, so location changes are not
        // forwarded to deliveryLocationSubject while no view is attached.
        deliveryLocationDisposable = deliveryLocationsInteractor.getSelectedDeliveryLocationObservable().subscribe(
                deliveryLocation -> {
                    deliveryLocationSubject.onNext(deliveryLocation);
                },
                ErrorLogger.INSTANCE
        );
    }

    @Override
    public void attachView(MerchantGroupListView view) {
        super.attachView(view);
        // Paired with disableAnalytics in detachView.
        payNowManager.enableAnalytics();
        observeDeliveryLocation();
        // The notice can appear only while a view is attached, because this subscription is
        // disposed in detachView.
        refreshDisposable = refreshSubject.subscribe(
                value -> {
                    String message = resourceManager.getString(StringIds.cart_location_changed);
                    Notification.AccentType severity = Notification.AccentType.ATTENTION;
                    int messageId = StringIds.cart_location_changed;
                    // The notice uses the ATTENTION accent and carries the string id along with
                    // the resolved text.
                    notificationManager.notify(new Notification.Text(message, null, null, Integer.valueOf(messageId), 0L, severity));
                }
        );
    }

    @Override
    public void detachView(MerchantGroupListView view) {
        super.detachView(view);
        payNowManager.disableAnalytics();
        Disposable refreshDisposable = this.refreshDisposable;
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        Disposable deliveryLocationDisposable = this.deliveryLocationDisposable;
        if (deliveryLocationDisposable != null) {
            deliveryLocationDisposable.dispose();
        }
    }

    public final void onBackClicked() {
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.Exit());
    }

    public final void onSearchClicked() {
        CatalogEventsKt.trackSearchSelectedEvent(Analytics.INSTANCE, SearchSource.MERCHANT_DETAILS);
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenSearch());
    }

    public final void onDeliveryAddressClicked() {
        openMerchantDetails();
    }

    public final void onGroupClicked(Group group) {
        // Merchant id and name are sent as null when no Data has loaded yet, so a group click
        // before the first load is still tracked.
        CatalogEventsKt.trackProductGroupSelectedEvent(
                Analytics.INSTANCE,
                group.getId(),
                group.getName(),
                state != null && state.getMerchant() != null
                        ? state.getMerchant().getId()
                        : null,
                state != null && state.getMerchant() != null ? state.getMerchant().getName() : null
        );
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenGroup(group));
    }

    /**
     * subscriptionId may be null, as in the unauthorized branch of onSubscriptionLabelClicked.
     */
    public final void onOpenSubscription(String subscriptionId) {
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenSubscriptions(subscriptionId, merchantId));
    }

    public final void onPromotionsCopiedClicked(String promoCode) {
        PromoEventsKtKt.trackPromoCodeCopiedEvent(Analytics.INSTANCE, promoCode);
        // Unlike the location notice, this one passes null as the accent type.
        notificationManager.notify(new Notification.Text(resourceManager.getString(StringIds.promo_code_copied), null, null, Integer.valueOf(StringIds.promo_code_copied), 0L, null));
    }

    public final void onRetryClicked() {
        // Reloads from the last known location and restarts PayNow loading, as onFirstViewAttach
        // does.
        loadData();
        payNowService.loadBelsaRen();
    }

    public final void onViewAllClicked() {
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenAll());
    }

    public final void onAlsalorShown() {
        // Ignored before the first Data result, since there is no merchant to report.
        if (state != null) {
            MerchantEventsKt.trackAlsalorOnMerchantDetailsShownEvent(Analytics.INSTANCE, state.getMerchant());
        }
    }

    public final void onSubscriptionLabelClicked(List<MerchantSubscriptionDetails> subscriptions) {
        // firstOrError reads the current session mode once and fails if the source ends without a
        // value; that failure goes to errorHandler.
        Disposable subscription = sessionInteractor.getSessionMode().firstOrError().subscribe(
                it -> {
                    if (it == SessionMode.AUTHORIZED) {
                        getViewState().showMerchantSubscriptionsDialog(subscriptions);
                    } else {
                        // A session that is not AUTHORIZED skips the dialog and opens
                        // subscriptions without a subscription id.
                        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenSubscriptions(null, merchantId));
                    }
                },
                it -> {
                    errorHandler.handle(it, null);
                }
        );
        // Registered with the base presenter so this one-shot subscription can be disposed along
        // with it.
        addDisposable(subscription);
    }

    public final void onShareWithFriendsClicked() {
        // Does nothing before the first Data result.
        if (state != null) {
            MerchantEventsKt.trackSelectedToShareMerchantEvent(Analytics.INSTANCE, state.getMerchant().getId());
            coordinator.execute(new CatalogMerchantGroupListFeature.Action.ShareMerchant(state.getMerchant()));
        }
    }

    public final void onCartClicked() {
        coordinator.execute(new CatalogMerchantGroupListFeature.Action.OpenCart());
    }

    @Override
    public void onDestroy() {
        // The load pipeline is the one subscription not disposed in detachView, so it is disposed
        // here before the base teardown.
        Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
