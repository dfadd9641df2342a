/*
 * Declares the getters a payment-methods component exposes, each returning one service or helper.
 * ComponentFactory's component provides getters with these names. Each of those getters calls the
 * same-named method on its PaymentMethodsDependencies and rejects a null result. Rely on each
 * declared return type rather than the getter name; for example getAnalytics returns an
 * OfflineSyncSession and getRepository a LocaleManager.
 */
package app.component;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.RingtonePlayer;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.datasource.ApiDataSource;
import app.data.cache.CacheStore;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.identity.ContentUriHandler;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.tracking2.FullScreenNotificationShower;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.api2.Loader;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.wallet.service.WalletTopUpService;

public interface ComponentAccessors {
    PayNowService getRecaptchaClient();

    CacheStore getSecurityClient();

    InfoMessageFactoryProvider getSessionStore();

    ErrorHandler getFavouritesFlow();

    UiLocalizator getUiLocalizator();

    StringResolver getSettings2();

    /**
     * EmailModule's component also reads a getter of this name from its own dependencies and casts
     * the result to OfflineSyncSession.
     */
    OfflineSyncSession getAnalytics();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getAnalyticsClient();

    LocaleManager getRepository();

    ProviderSet getUserStore();

    PhoneValidator getCacheStore();

    Logger getTrackingService();

    WalletTopUpService getWalletService();

    Synchronizer getOrderService();

    CartContentsInteractor getLoggerService();

    SettingsComponent getAuthService();

    ServiceProvider getServiceProvider();

    ContentUriHandler getConfigService();

    SessionRevampInteractor getFeatureFlags();

    PaymentPartFormatter getResourceProvider();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getRouterService();

    ApiDataSource getDeviceService();

    FullScreenNotificationShower getSchedulerService();

    /**
     * Despite the name, this supplies the FeatureCoordinator injected into PaymentMethodsFragment.
     */
    FeatureCoordinator getHttpClient();

    RingtonePlayer getMapService();

    Mutator getMessageBus();

    /**
     * getEventBus yields the SystemTimeInteractor and getBroadcastService the Loader; the declared
     * types, not the names, tell what a consumer receives.
     */
    SystemTimeInteractor getEventBus();

    Loader getBroadcastService();
}
