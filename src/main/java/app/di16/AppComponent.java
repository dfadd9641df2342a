/*
 * Lists the objects a dependency graph exposes to code outside it. Each method takes no arguments
 * and returns an instance of its declared type, which callers obtain by calling the accessor on a
 * built component. Accessor names do not follow the returned types, so a caller should choose an
 * accessor by its return type; for example, getNavigator returns a PayNowService and getTheme
 * returns a CacheStore.
 */
package app.di16;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.subscriptions.SubscriptionsInteractor;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import area.service.AreaService;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.driver.DriverLocationService;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * This interface does not fix whether an accessor yields a shared instance or a new one each time;
 * that depends on how the implementing component binds the type.
 */
public interface AppComponent {
    PayNowService getNavigator();

    CacheStore getTheme();

    Navigator getSessionStore();

    /**
     * getImageLoader returns an InfoMessageFactoryProvider; the ImageLoader itself comes from
     * getImageLoaderInstance further down.
     */
    InfoMessageFactoryProvider getImageLoader();

    PaymentIconProvider getPaymentIconProvider();

    DriverLocationService getMetrics();

    OrderInteractor getOrderInteractor();

    /**
     * The api2 types Fetcher, Submitter, OrderCreator, Lookup, Mutator and Loader each have their
     * own accessor, the last two under getCacheFactory and getRetryPolicy.
     */
    Fetcher getFetcher();

    Submitter getSubmitter();

    OrderCreator getOrderCreator();

    Lookup getLookup();

    SubscriptionsInteractor getSubscriptionsInteractor();

    AppStateProvider getAppStateProvider();

    AreaService getLocationService();

    /**
     * getFavouritesFlow hands out an ErrorHandler, the same type CartPresenterInjector writes into
     * ProductDetailsFragment.
     */
    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    OfflineSyncSession getAnalytics();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    /**
     * LocaleManager, also injected into ProductDetailsFragment, is reached through getRepository.
     */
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

    ImageLoader getImageLoaderInstance();

    /**
     * This is the only accessor that hands out a FeatureCoordinator without a consumer handle; which
     * coordinator it returns is decided where the component is built.
     */
    FeatureCoordinator getCartSession();

    CheckoutPublicKeyProvider getMapProvider();

    ApiDataSource getCurrencyFormatter();

    FullScreenNotificationShower getRemoteConfig();

    RingtonePlayer getNotifier();

    Mutator getCacheFactory();

    SystemTimeInteractor getDownloader();

    Loader getRetryPolicy();
}
