/*
 * Lists what the product component reads from its ProductKey. ServiceComponentImpl in
 * ServiceComponentFactory calls each of these names on the key, and checkNotNullFromComponent
 * turns any null result into a NullPointerException at the point of the call. Nothing read this
 * way is cached by that component, so these methods may be called many times over a component's
 * life.
 */
package app.checkout.contract;

import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.service3.TeldaNorInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public interface ServiceComponentApi {

    PayNowService getPayNowService();

    TeldaNorInteractor getTeldaNorInteractor();

    Mutator getCacheFactory();

    /**
     * Also passed as the second SessionModeCollector argument. A null here breaks
     * provideGuestModeViewModel as well as this getter.
     */
    ErrorHandler getFavouritesFlow();

    RingtonePlayer getNotifier();

    /**
     * Becomes the PurchaseFlowFragment button listener when the product component injects a
     * fragment. It is read again on each injection.
     */
    FeatureCoordinator provideViewModel();

    ApiDataSource getApiDataSource();

    Navigator getNavigator();

    DateFormatter getDateFormatter();

    SessionInteractor getSessionInteractor();

    Loader getRetryPolicy();

    InfoMessageFactoryProvider getInfoMessageFactoryProvider();

    TimeSlotProvider getTimeSlotProvider();

    PaymentPartFormatter getPaymentPartFormatter();

    CartContentsInteractor getCartContentsInteractor();

    ProviderSet getProviderSet();

    OfflineSyncSession getOfflineSyncSession();

    ContentUriHandler getContentUriHandler();

    PhoneValidator getPhoneValidator();

    Synchronizer getSynchronizer();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ServiceProvider getDeepLinkParser();

    SettingsComponent getSettingsComponent();

    SystemTimeInteractor getSystemTimeInteractor();

    Logger getLogger();

    WalletTopUpService getWalletTopUpService();

    ImageLoader getImageLoader();

    StringResolver getStringResolver();

    LocaleManager getRepository();

    FullScreenNotificationShower getFullScreenNotificationShower();

    /**
     * The product component reads this both for its own getClock and as the first argument to each
     * SessionModeCollector it builds for GuestModeViewModel.
     */
    SessionRevampInteractor getClock();

    CacheStore getTheme();
}
