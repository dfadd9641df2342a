/*
 * Declares the accessors through which the orders feature obtains its outside services: payment,
 * cart, session, scheduling, formatting, navigation coordination and platform services. Several
 * accessor names describe something other than their return type, so identify an accessor by the
 * type it returns. The orders component in ComponentFactory forwards same-named accessors of its
 * Dependencies object through checkNotNullFromComponent, so a null returned there throws when that
 * getter is used.
 */
package app.di12;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.data.cache.CacheStore;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.cart2.CartModificationInteractorFactory;

import app.cart2.CartContentsInteractor;

import tasks.CheckoutPublicKeyProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.crashreporting.Logger;

import app.datasource.ApiDataSource;

import dispatch.DispatcherProvider;

import app.identity.ContentUriHandler;

import images.ImageLoader;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.tracking2.FullScreenNotificationShower;

import app.offline.OfflineSyncSession;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import paymentmethod.PaymentMethodSelectionController;

import paynow.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;

import productorder.DigitalOrderInteractor;

import data.provider.InfoMessageFactoryProvider;

import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.screen.ScreenComponents;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import app.settings.SettingsComponent;

import app.subscriptions.SubscriptionsInteractor;

import app.time.SystemTimeInteractor;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import vibration.VibrationService;

import app.wallet.service.WalletTopUpService;

/**
 * Provision methods used by the orders feature.
 */
public interface AppComponent {
    /**
     * The orders component forwards this under the same name and throws NullPointerException if
     * the dependency returns null.
     */
    PayNowService getNavigator();

    CacheStore getTheme();

    /**
     * The orders component does not mirror this name: it returns the dependency's getDispatchers()
     * result from its own getLocalizer().
     */
    DispatcherProvider getDispatchers();

    PaymentMethodSelectionController getPaymentConfig();

    Navigator getSessionStore();

    InfoMessageFactoryProvider getImageLoader();

    PaymentIconProvider getPaymentIconProvider();

    OrderInteractor getOrderInteractor();

    Fetcher getFetcher();

    TimeCorrectionInteractor getLocaleHelper();

    Submitter getSubmitter();

    OrderCreator getOrderCreator();

    Lookup getLookup();

    SubscriptionsInteractor getSubscriptionsInteractor();

    AppStateProvider getAppStateProvider();

    ScreenComponents getFeatureFlags();

    VibrationService getWebSocketClient();

    CartModificationInteractorFactory getCheckoutFlow();

    /**
     * DigitalOrderInteractor is also what OrderSource returns from getConfigProvider for the
     * digital-product orders contract.
     */
    DigitalOrderInteractor getEmailSender();

    ErrorHandler getFavouritesFlow();

    GeoLocationProvider getThemeStore();

    /**
     * DateFormatter is the same type that OrderWidgetBinder assigns into a
     * DigitalProductOrderWidget.
     */
    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    /**
     * A second FeatureCoordinator getter exists on the orders component under other names, so which
     * injector is meant depends on the getter, not the type.
     */
    FeatureCoordinator getHttpClient();

    OfflineSyncSession getAnalytics();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getRepository();

    ProviderSet getProviderSet();

    PhoneValidator getPhoneValidator();

    Logger getImageCache();

    WalletTopUpService getBillingClient();

    Synchronizer getSynchronizer();

    CartContentsInteractor getCartContentsInteractor();

    SettingsComponent getPermissionChecker();

    ServiceProvider getDeepLinkParser();

    ContentUriHandler getBitmapPool();

    SessionRevampInteractor getClock();

    PaymentPartFormatter getLocaleStore();

    ImageLoader getImageLoaderService();

    CheckoutPublicKeyProvider getMapProvider();

    ApiDataSource getCurrencyFormatter();

    FullScreenNotificationShower getRemoteConfig();

    RingtonePlayer getNotifier();

    Mutator getCacheFactory();

    SystemTimeInteractor getDownloader();

    /**
     * Like every delegated accessor here, this is looked up again on each call to the orders
     * component; that component keeps no copy.
     */
    Loader getRetryPolicy();
}
