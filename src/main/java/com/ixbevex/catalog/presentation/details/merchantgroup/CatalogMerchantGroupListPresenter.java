package com.ixbevex.catalog.presentation.details.merchantgroup;

import com.ixbevex.coreentity.entity.notification.Notification;

import analytics.AddressSource;
import com.ixbevex.analytics.events.CatalogEvents;
import analytics.InfoSource;
import com.ixbevex.analytics.events.MerchantEvents;
import analytics.PromoCodeEvents;

import auth.SessionState;

import com.ixbevex.core.cart.Cart;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import catalogview.CatalogMerchantGroupListView;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.catalog.Group;
import com.ixbevex.coreentity.entity.catalog.Groups;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.settings.MobileSettings;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import extensions.MerchantExtensions;

import com.ixbevex.featuretoggles.FeatureTogglesManager;

import flows.CatalogFlow;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import merchant.MerchantObservableValue;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.interactor.notification.NotificationManager;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;

import option.Option;

import com.ixbevex.paynow.utils.PayNowManager;

import com.ixbevex.core.model.data.service.PayNowService;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;

import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;

import strings.StringIds;

import com.ixbevex.analytics.Analytics;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for one merchant's group list. The list is reloaded whenever the delivery location
 * emitted through deliveryLocationSubject changes, and each load combines merchant, groups, cart,
 * operation area, settings and feature toggles into one result.
 */
@InjectViewState
public final class CatalogMerchantGroupListPresenter extends RxMvpPresenter<CatalogMerchantGroupListView> {

    private final String merchantId;
    private final String groupId;
    private final boolean locationRequired;
    private final ShoppingCartInteractor shoppingCartInteractor;
    private final DeliveryLocationsInteractor deliveryLocationsInteractor;
    private final CatalogInteractor catalogInteractor;
    private final WelleLorInteractor welleLorInteractor;
    private final MobileSettingsInteractor mobileSettingsInteractor;
    private final SessionInteractor sessionInteractor;
    private final MerchantObservableValue merchantValue;
    private final NotificationManager notificationManager;
    private final ResourceManager resourceManager;
    private final LocaleManager localeManager;
    private final ErrorHandler errorHandler;
    private final MerchantShareDataStore merchantShareDataStore;
    private final MobileSettingsShareDataStore mobileSettingsShareDataStore;
    private final PayNowManager payNowManager;
    private final PayNowService payNowService;
    private final FeatureTogglesManager featureTogglesManager;
    private final FeatureCoordinator coordinator;
    /**
     * Fires when the delivery location changed while the cart holds items of this merchant. It is
     * consumed only while a view is attached, to show a notice.
     */
    private final PublishSubject<Unit> refreshSubject;
    /**
     * Fed by observeDeliveryLocation while a view is attached. loadData subscribes to it, so
     * nothing loads until the first location arrives.
     */
    private final BehaviorSubject<DeliveryLocation> deliveryLocationSubject;

    /**
     * Set after the first successful result, so the merchant view is tracked once per presenter
     * and not on every reload or location change.
     */
    private boolean loaded;
    private LoadResult.Loaded state;

    /**
     * The last Specified location that was shown. It is compared with each new result to detect a
     * change of address.
     */
    private DeliveryLocation.Specified deliveryLocation;

    private Disposable loadDisposable;
    private Disposable refreshDisposable;
    private Disposable deliveryLocationDisposable;

    public CatalogMerchantGroupListPresenter(String merchantId, String groupId, boolean locationRequired, ShoppingCartInteractor shoppingCartInteractor, DeliveryLocationsInteractor deliveryLocationsInteractor, CatalogInteractor catalogInteractor, WelleLorInteractor welleLorInteractor,
                                             MobileSettingsInteractor mobileSettingsInteractor, SessionInteractor sessionInteractor, MerchantObservableValue merchantObservableValue,
                                             NotificationManager notificationManager, ResourceManager resourceManager, LocaleManager localeManager, ErrorHandler errorHandler, MerchantShareDataStore merchantShareDataStore, MobileSettingsShareDataStore mobileSettingsShareDataStore, PayNowManager payNowManager,
                                             PayNowService payNowService, FeatureTogglesManager featureTogglesManager, FeatureCoordinator coordinator) {
        super();
        this.merchantId = merchantId;
        this.groupId = groupId;
        this.locationRequired = locationRequired;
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

        PublishSubject<Unit> refreshSubjectValue = PublishSubject.create();
        this.refreshSubject = refreshSubjectValue;
        BehaviorSubject<DeliveryLocation> deliveryLocationSubjectValue = BehaviorSubject.create();
        this.deliveryLocationSubject = deliveryLocationSubjectValue;
    }

    /**
     * Disposes any earlier load before starting a new one, so only one pipeline updates the view
     * at a time.
     */
    private void loadData() {
        getViewState().showLoading();

        Disposable previousLoad = loadDisposable;
        if (previousLoad != null) {
            previousLoad.dispose();
        }

        // Each distinct location switches to a fresh combined load. Results for a previous
        // location are dropped once a new one arrives.
        loadDisposable = deliveryLocationSubject.y()
                .R(deliveryLocation -> {
                    DeliveryLocation.Specified typedLocation = deliveryLocation instanceof DeliveryLocation.Specified
                            ? (DeliveryLocation.Specified) deliveryLocation
                            : null;

                    Location location = typedLocation != null
                            ? typedLocation.getLocation()
                            : null;

                    // With locationRequired set and no Specified location, nothing is fetched and
                    // the user is sent to address selection.
                    if (locationRequired && location == null) {
                        return io.reactivex.Observable.just(LoadResult.LocationRequired.INSTANCE);
                    }

                    io.reactivex.Observable<Merchant> merchantObservable = catalogInteractor
                            .getMerchant(merchantId, localeManager.getLanguage(), location)
                            .Q();

                    io.reactivex.Observable<Groups> groupsObservable = catalogInteractor
                            .getGroups(merchantId, groupId, localeManager.getLanguage(), location)
                            .Q();

                    // Re-reads the whole cart every time the cart items change, so quantities in
                    // the list stay current.
                    io.reactivex.Observable<Cart> cartObservable = shoppingCartInteractor.observeCartItems().S0(it -> ShoppingCartInteractor.DefaultImpls.getCart$default(shoppingCartInteractor, localeManager.getLanguage(), false, 2, null).Q());

                    io.reactivex.Observable<Option<WelleLor>> welleLorObservable = welleLorInteractor.observeWelleLor();

                    io.reactivex.Observable<MobileSettings> mobileSettingsObservable = mobileSettingsInteractor.getMobileSettings().Q();

                    return io.reactivex.Observable.i(
                            merchantObservable,
                            groupsObservable,
                            cartObservable,
                            welleLorObservable,
                            mobileSettingsObservable,
                            featureTogglesManager.observeFeatureToggles(),
                            (merchantObject, groupsObject, cartObject, welleLorObject, mobileSettingsObject, featureTogglesObject) -> {
                                WelleLor area = welleLorObject.getValue();
                                // The combined result needs an operation area. An empty Option
                                // fails here, and the failure reaches the error branch below.
                                Intrinsics.checkNotNull(area);
                                return new LoadResult.Loaded(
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
                            if (result instanceof LoadResult.Loaded) {
                                if (!loaded) {
                                    MerchantEvents.trackMerchantView(Analytics.INSTANCE, ((LoadResult.Loaded) result).getMerchant());
                                }
                                loaded = true;
                                state = (LoadResult.Loaded) result;
                                LoadResult.Loaded success = (LoadResult.Loaded) result;

                                Merchant merchant = success.getMerchant();
                                // Nonzero only when the merchant depends on location and the cart
                                // already holds items of this merchant. Only then does a location
                                // change warrant the notice.
                                int hasGroups = !merchant.isLocationDependent() || !!((Collection<?>) success.getCart().getMerchantItems(merchant.getId())).isEmpty() ? 0 : 1;

                                // Shared stores are written before showContent, so screens opened
                                // from the list read the current merchant, group and settings.
                                merchantShareDataStore.setMerchant(merchant);

                                Group group = success.getGroups().getCurrentGroup();
                                merchantShareDataStore.setGroupId(group != null ? group.getId() : null);
                                mobileSettingsShareDataStore.setMobileSettings(success.getMobileSettings());

                                getViewState().showContent(merchant, success.getGroups().getItems(), success.getGroups().getCurrentGroup(), success.getCart(), success.getDeliveryLocation(), success.getWelleLor(), success.getFeatureToggles().getMerchantGroupsToggle());

                                // The delivery location changed while the cart holds items of this merchant
                                if (deliveryLocation != null && !Intrinsics.areEqual(deliveryLocation, success.getDeliveryLocation()) && hasGroups != 0) {
                                    refreshSubject.accept(Unit.INSTANCE);
                                }

                                // Remembered only after the comparison above. If it were updated
                                // first, the change check would never fire. A non-Specified
                                // location resets it to null.
                                DeliveryLocation newDeliveryLocation = success.getDeliveryLocation();
                                deliveryLocation = newDeliveryLocation instanceof DeliveryLocation.Specified
                                        ? (DeliveryLocation.Specified) newDeliveryLocation
                                        : null;

                                // Published last. onGroupClick reads it to tell digital merchants
                                // apart.
                                merchantValue.setValue(merchant);
                            } else if (result instanceof LoadResult.LocationRequired) {
                                openMerchantDetails();
                            }
                            // Called after both the content and the location-required outcomes, so
                            // the pay-now flow continues either way.
                            payNowManager.onContentLoaded();
                        },
                        error -> {
                            if (error instanceof ServerError) {
                                getViewState().showServerError();
                            } else if (error instanceof IOException) {
                                getViewState().showNetworkError();
                            } else {
                                // Errors other than server and network errors have no screen state
                                // of their own and go to the shared handler.
                                errorHandler.handle(error, null);
                            }
                            payNowManager.onContentError();
                        }
                );
    }

    /**
     * Passes the last loaded Specified location, or null if nothing has loaded yet, as the
     * starting point for address selection. Only a real location is tracked.
     */
    private void openMerchantDetails() {
        DeliveryLocation deliveryLocationValue = state != null ? state.getDeliveryLocation() : null;
        DeliveryLocation.Specified merchantDeliveryLocation = null;
        if (deliveryLocationValue instanceof DeliveryLocation.Specified) {
            Analytics source = Analytics.INSTANCE;
            merchantDeliveryLocation = (DeliveryLocation.Specified) deliveryLocationValue;
            CatalogEvents.trackAddressSelection(source, merchantDeliveryLocation, AddressSource.MERCHANT_DETAILS);
        }
        coordinator.execute(new CatalogFlow.MerchantGroupEvent.AddressSelection(merchantDeliveryLocation));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter. Later view re-attachments reuse the running load.
        payNowService.refresh();
        payNowManager.onContentLoaded();
        loadData();
    }

    /**
     * Errors are only logged. After an error this stream stops feeding locations until the next
     * attach.
     */
    private void observeDeliveryLocation() {
        deliveryLocationDisposable = deliveryLocationsInteractor.observeDeliveryLocation().subscribe(
                deliveryLocation -> {
                    deliveryLocationSubject.accept(deliveryLocation);
                },
                ErrorLogger.INSTANCE
        );
    }

    @Override
    public void attachView(CatalogMerchantGroupListView view) {
        super.attachView(view);
        payNowManager.onViewAttached();
        observeDeliveryLocation();
        // The location-change notice is shown only while a view is attached. Events fired while
        // detached are not replayed by this subscription.
        refreshDisposable = refreshSubject.M0(
                value -> {
                    String message = resourceManager.getString(StringIds.cart_location_changed);
                    Notification.Style severity = Notification.Style.ATTENTION;
                    int messageId = StringIds.cart_location_changed;
                    notificationManager.show(new Notification.Message(message, null, null, Integer.valueOf(messageId), 0L, severity, 22, null));
                }
        );
    }

    @Override
    public void detachView(CatalogMerchantGroupListView view) {
        super.detachView(view);
        payNowManager.onViewDetached();
        Disposable refreshDisposable = this.refreshDisposable;
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        Disposable deliveryLocationDisposable = this.deliveryLocationDisposable;
        if (deliveryLocationDisposable != null) {
            deliveryLocationDisposable.dispose();
        }
    }

    public final void onBackClick() {
        coordinator.execute(new CatalogFlow.MerchantGroupEvent.Back());
    }

    public final void onSupportClick() {
        coordinator.execute(new CatalogFlow.MerchantGroupEvent.Support());
    }

    public final void showMerchantDetails() {
        openMerchantDetails();
    }

    public final void onGroupClick(Group group) {
        Merchant merchant = (Merchant) merchantValue.getValue();
        if (merchant != null && MerchantExtensions.isDigital(merchant)) {
            CatalogEvents.trackDigitalGroupClick(Analytics.INSTANCE, group.getId(), group.getName());
        } else {
            CatalogEvents.trackGroupClick(
                    Analytics.INSTANCE,
                    group.getId(),
                    group.getName(),
                    state != null && state.getMerchant() != null
                            ? state.getMerchant().getId()
                            : null,
                    state != null && state.getMerchant() != null ? state.getMerchant().getName() : null
            );
        }
        coordinator.execute(new CatalogFlow.MerchantGroupEvent.OpenGroup(group));
    }

    /**
     * subscriptionId may be null, as in the unauthorized branch of showSubscriptions.
     */
    public final void onSubscriptionClick(String subscriptionId) {
        coordinator.execute(new CatalogFlow.MerchantGroupEvent.OpenSubscription(subscriptionId, merchantId));
    }

    public final void onPromoCodeClick(String promoCode) {
        PromoCodeEvents.trackPromoCodeClick(Analytics.INSTANCE, promoCode);
        notificationManager.show(new Notification.Message(resourceManager.getString(StringIds.promo_code_copied), null, null, Integer.valueOf(StringIds.promo_code_copied), 0L, null, 54, null));
    }

    public final void reload() {
        // Restarts the pipeline against the location subject, so the last location is reused if
        // the subject replays it.
        loadData();
        payNowService.refresh();
    }

    public final void onMerchantInfoClick() {
        if (state != null) {
            Merchant merchant = state.getMerchant();
            if (merchant != null) {
                InfoSource infoType = MerchantExtensions.isDigital(merchant)
                        ? InfoSource.DIGITAL_MERCHANT_GROUPS
                        : InfoSource.MERCHANT_DETAILS;
                CatalogEvents.trackInfoClick(Analytics.INSTANCE, infoType);
            }
        }

        coordinator.execute(new CatalogFlow.MerchantGroupEvent.MerchantInfo());
    }

    public final void onMerchantClick() {
        if (state != null) {
            Merchant merchant = state.getMerchant();
            if (merchant != null) {
                MerchantEvents.trackMerchantClick(Analytics.INSTANCE, merchant.getId());
                coordinator.execute(new CatalogFlow.MerchantGroupEvent.OpenMerchant(merchant));
            }
        }
    }

    public final void showSubscriptions(List subscriptions) {
        // Takes the first session state only. Authorized users see the list, and everyone else
        // goes straight to the subscription flow without an id.
        Disposable subscription = sessionInteractor.observeSessionState().Q().H(
                it -> {
                    if (it == SessionState.AUTHORIZED) {
                        getViewState().showSubscriptions(subscriptions);
                    } else {
                        coordinator.execute(new CatalogFlow.MerchantGroupEvent.OpenSubscription(null, merchantId));
                    }
                },
                it -> {
                    errorHandler.handle(it, null);
                }
        );
        // Registered with the base presenter, so it is disposed together with the presenter's
        // other subscriptions.
        addDisposable(subscription);
    }

    public final void onMerchantShare() {
        if (state != null) {
            MerchantEvents.trackMerchantShare(Analytics.INSTANCE, state.getMerchant());
        }
    }

    public final void onCartClick() {
        coordinator.execute(new CatalogFlow.MerchantGroupEvent.OpenCart());
    }

    @Override
    public void onDestroy() {
        Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
