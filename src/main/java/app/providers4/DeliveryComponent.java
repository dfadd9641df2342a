/*
 * Declares accessors that supply checkout collaborators by type. The checkout component overrides
 * getters with these names and mostly forwards them to its parent with a null check. Accessor
 * names often differ from their return types, so go by the type.
 */
package app.providers4;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public interface DeliveryComponent {
    ContentUriHandler getBitmapPool();

    CacheStore getTheme();

    Mutator getCacheFactory();

    PaymentIconProvider getCartRepository();

    /**
     * The checkout graph uses this coordinator for the fragment's analytics field, for each
     * OrderEventListener, and as the last argument of every presenter.
     */
    FeatureCoordinator getCheckoutRouter();

    SessionRevampInteractor getClock();

    Fetcher getCountryStore();

    ApiDataSource getCurrencyFormatter();

    ServiceProvider getDeepLinkParser();

    SystemTimeInteractor getDownloader();

    /**
     * The checkout graph feeds this formatter to the fragment, to each presenter, and to the
     * memoized availability message mapper.
     */
    DateFormatter getBaseDateFormatter();

    Submitter getAddressStore();

    /**
     * Returns an ErrorHandler. In the checkout graph it feeds presenterProvider and every
     * presenter.
     */
    ErrorHandler getFavouritesFlow();

    Synchronizer getSynchronizer();

    PhoneValidator getPhoneValidator();

    ProviderSet getProviderSet();

    Logger getImageCache();

    CheckoutPublicKeyProvider getMapProvider();

    SubscriptionsInteractor getDeliveryStore();

    Lookup getLocationStore();

    /**
     * Returns the AppStateProvider that the checkout graph passes into presenterProvider.
     */
    AppStateProvider getLocalProvider();

    PaymentPartFormatter getLocaleStore();

    OrderInteractor getOrderRepository();

    /**
     * Returns an OfflineSyncSession, used by presenterProvider and by each presenter.
     */
    OfflineSyncSession getAnalytics();

    OrderCreator getContactStore();

    WalletTopUpService getBillingClient();

    TimeSlotProvider getTimeSlotProvider();

    SessionInteractor getSessionInteractor();

    RingtonePlayer getNotifier();

    /**
     * Returns a PayNowService. The checkout graph builds apiClientProvider and configProvider from
     * it and passes it to each presenter.
     */
    PayNowService getNavigator();

    FullScreenNotificationShower getRemoteConfig();

    LocaleManager getRepository();

    Loader getRetryPolicy();

    ImageLoader getImageLoaderService();

    StringResolver getStringResolver();
}
