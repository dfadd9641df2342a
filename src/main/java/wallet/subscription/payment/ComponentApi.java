package wallet.subscription.payment;

import app.api2.Loader;
import app.api2.Mutator;
import app.core.args.RingtonePlayer;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import coordinator.Coordinator;
import app.crashreporting.Logger;
import datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import image.ImageLoader;
import app.locale.LocaleSettings;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.service.PayNowService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import tasks.CheckoutPublicKeyProvider;
import time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.bottombar.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

/**
 * Each entry returns one service type. Match by return type: several method names differ from the
 * type they return. Declaration order carries no meaning.
 */
public interface ComponentApi {
    CheckoutPublicKeyProvider getHttpService();

    ImageLoader getReportService();

    PhoneValidator getUserService();

    PayNowService getAdsService();

    InfoMessageFactoryProvider getDeviceService();

    CartContentsInteractor getSchedulerService();

    Synchronizer getSecurityService();

    OfflineSyncSession getNetworkService();

    RingtonePlayer getRemoteService();

    Loader getStoreService();

    ContentUriHandler getFileService();

    CacheStore getBillingService();

    Logger getTokenService();

    PaymentPartFormatter getMessageService();

    FullScreenNotificationShower getPushService();

    ServiceProvider getAuthService();

    SystemTimeInteractor getMediaService();

    WalletTopUpService getMetricsService();

    SettingsComponent getImageService();

    StringResolver getConfigService();

    SessionInteractor getStorageService();

    SessionRevampInteractor getPolicyService();

    TimeSlotProvider getEventService();

    DateFormatter getDateFormatter();

    Mutator getCameraService();

    LocaleSettings getLoggerService();

    ApiDataSource getLocationService();

    ErrorHandler getErrorHandler();

    /**
     * The only entry typed Coordinator. Callers needing a coordinator from this contract get
     * exactly this one.
     */
    Coordinator getCoordinator();

    ProviderSet getSessionService();
}
