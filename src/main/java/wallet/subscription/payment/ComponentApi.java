/*
 * Contract of argument-free accessors, each handing out one collaborator object, from providers
 * and formatters to session interactors and an error handler. ComponentImpl in ComponentFactory
 * overrides methods with these same names by forwarding each call to the parent Dependencies.
 * Beyond the Javadoc on getCoordinator, the interface fixes only return types, not whether an
 * object is new, cached or shared between calls.
 */
package wallet.subscription.payment;

import app.api2.Loader;
import app.api2.Mutator;
import app.core.args.RingtonePlayer;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.service.PayNowService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import tasks.CheckoutPublicKeyProvider;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

/**
 * Every method is abstract and takes no arguments, so an implementer decides per accessor whether
 * to create, cache or forward the object it returns.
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

    LocaleManager getLoggerService();

    ApiDataSource getLocationService();

    /**
     * ErrorHandler and DateFormatter are declared here alongside the service accessors, so one
     * implementation must supply display helpers as well as data collaborators.
     */
    ErrorHandler getErrorHandler();

    /**
     * The only entry typed FeatureCoordinator. Callers needing a coordinator from this contract get
     * exactly this one.
     */
    FeatureCoordinator getCoordinator();

    ProviderSet getSessionService();
}
