package app.navigation7;

import app.core.viewmodel.ClientProvider;

import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;

import app.api2.Lookup;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import app.ui.dialog.CoordinatedDialogFragment;
import app.ui.dialog.CoordinatedDialogInjector;

import RA.g_2;
import RA.h_2;

import paynow.PayNowService;
import app.paylater.banner.CacheStore;
import data.provider.InfoMessageFactoryProvider;
import order.OrderInteractor;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Mutator;
import app.api2.Loader;
import subscriptions.SubscriptionsInteractor;
import order.AppStateProvider;
import app.screen.ScreenComponents;
import app.chat4.ChatRepository;
import app.offline.OfflineSyncSession;
import app.merchant4.MerchantRepository;
import schedule.TimeSlotProvider;
import app.locale.LocaleSettings;
import app.meta.AppInfo;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import schedule.Synchronizer;
import cart.CartContentsInteractor;
import chat.ChatExternalInteractor;
import app.settings.SettingsComponent;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import session.SessionRevampInteractor;
import session.SessionInteractor;
import image.ImageLoader;
import checkout.CheckoutPublicKeyProvider;
import appupdate.AppUpdateInteractor;
import api.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import time.SystemTimeInteractor;

/**
 * Entry point for the dialog screen component. Each call returns an independent factory.
 */
public abstract class ComponentFactory {
    public static FeatureRoutes.ScreenFragment.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements FeatureRoutes.ScreenFragment.Factory {
        private ComponentFactoryImpl() {
        }

        @Override
        public FeatureRoutes.ScreenFragment create(FeatureRoutes.FeatureScreen screen) {
            // Every component gets a new CoordinatorResolver, so dialogs do not share resolver
            // state.
            g_2.b(screen);
            return new ComponentImpl(new CoordinatorResolver(), screen);
        }
    }

    private static final class ComponentImpl extends FeatureRoutes.ScreenFragment {
        private final ComponentImpl self;
        private final FeatureRoutes.FeatureScreen screen;
        private h_2 clientProvider;
        private final CoordinatorResolver coordinatorResolver;

        @Override
        public void bindScreen(CoordinatedDialogFragment instance) {
            injectComponent(instance);
        }

        /**
         * initBindings runs after the fields are assigned. clientProvider must be set before
         * getUserRepository2 or getUserRepository2Binding is used.
         */
        private ComponentImpl(CoordinatorResolver coordinatorResolver, FeatureRoutes.FeatureScreen screen) {
            this.self = this;
            this.screen = screen;
            this.coordinatorResolver = coordinatorResolver;
            initBindings(coordinatorResolver, screen);
        }

        private void initBindings(CoordinatorResolver coordinatorResolver, FeatureRoutes.FeatureScreen screen) {
            // The single handle source for this component. Both getUserRepository2 and
            // getUserRepository2Binding read it.
            this.clientProvider = RA.c_2.d(ClientProvider.of(coordinatorResolver));
        }

        private CoordinatedDialogFragment injectComponent(CoordinatedDialogFragment instance) {
            // The dialog's coordinator comes from the parent's getDialogBinding, not from
            // getUserRepository2Binding below.
            CoordinatedDialogInjector.injectCoordinator(instance, (MembersInjector) g_2.d(this.screen.getDialogBinding()));
            return instance;
        }

        @Override
        public ConsumerHandle getUserRepository2() {
            return (ConsumerHandle) this.clientProvider.get();
        }

        @Override
        public PayNowService getAnalytics4() {
            return (PayNowService) g_2.d(this.screen.getAnalytics4());
        }

        @Override
        public CacheStore getBillingClient2() {
            return (CacheStore) g_2.d(this.screen.getBillingClient2());
        }

        @Override
        public Navigator getPlaybackController() {
            return (Navigator) g_2.d(this.screen.getPlaybackController());
        }

        @Override
        public InfoMessageFactoryProvider getNetworkMonitor() {
            return (InfoMessageFactoryProvider) g_2.d(this.screen.getNetworkMonitor());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) g_2.d(this.screen.getPaymentIconProvider());
        }

        @Override
        public OrderInteractor getImageLoader3() {
            return (OrderInteractor) g_2.d(this.screen.getImageLoader3());
        }

        @Override
        public Fetcher getPlayerSettings() {
            return (Fetcher) g_2.d(this.screen.getPlayerSettings());
        }

        @Override
        public Submitter getTrackerFactory() {
            return (Submitter) g_2.d(this.screen.getTrackerFactory());
        }

        @Override
        public OrderCreator getCacheFactory() {
            return (OrderCreator) g_2.d(this.screen.getCacheFactory());
        }

        @Override
        public Lookup getSyncFactory() {
            return (Lookup) g_2.d(this.screen.getSyncFactory());
        }

        @Override
        public SubscriptionsInteractor getImageLoader2() {
            return (SubscriptionsInteractor) g_2.d(this.screen.getImageLoader2());
        }

        @Override
        public AppStateProvider getPermissionChecker() {
            return (AppStateProvider) g_2.d(this.screen.getPermissionChecker());
        }

        @Override
        public ScreenComponents getAnalytics3() {
            return (ScreenComponents) g_2.d(this.screen.getAnalytics3());
        }

        @Override
        public MembersInjector getUserRepository2Binding() {
            return ProvidesBindingE.provide(this.coordinatorResolver, (ConsumerHandle) this.clientProvider.get());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) g_2.d(this.screen.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) g_2.d(this.screen.getDateFormatter());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) g_2.d(this.screen.getSettings2());
        }

        @Override
        public ChatRepository getImageLoader12() {
            return (ChatRepository) g_2.d(this.screen.getImageLoader12());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) g_2.d(this.screen.getAnalytics());
        }

        @Override
        public MerchantRepository getCurrencyFormatter4() {
            return (MerchantRepository) g_2.d(this.screen.getCurrencyFormatter4());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) g_2.d(this.screen.getSessionInteractor());
        }

        @Override
        public MediaStorage getStringResolver() {
            return (MediaStorage) g_2.d(this.screen.getStringResolver());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) g_2.d(this.screen.getTimeSlotProvider());
        }

        @Override
        public LocaleSettings getRepository() {
            return (LocaleSettings) g_2.d(this.screen.getRepository());
        }

        @Override
        public AppInfo getRemoteConfig2() {
            return (AppInfo) g_2.d(this.screen.getRemoteConfig2());
        }

        @Override
        public ProviderSet getDispatcher() {
            return (ProviderSet) g_2.d(this.screen.getDispatcher());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) g_2.d(this.screen.getPhoneValidator());
        }

        @Override
        public Logger getLoggerBridge() {
            return (Logger) g_2.d(this.screen.getLoggerBridge());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) g_2.d(this.screen.getWalletTopUpService());
        }

        @Override
        public Synchronizer getUserSession() {
            return (Synchronizer) g_2.d(this.screen.getUserSession());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) g_2.d(this.screen.getNotifier2());
        }

        @Override
        public ChatExternalInteractor getLogger() {
            return (ChatExternalInteractor) g_2.d(this.screen.getLogger());
        }

        @Override
        public SettingsComponent getHttpClient() {
            return (SettingsComponent) g_2.d(this.screen.getHttpClient());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) g_2.d(this.screen.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) g_2.d(this.screen.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) g_2.d(this.screen.getClock());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) g_2.d(this.screen.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) g_2.d(this.screen.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCrashReporter() {
            return (CheckoutPublicKeyProvider) g_2.d(this.screen.getCrashReporter());
        }

        @Override
        public AppUpdateInteractor getNetworkInfo() {
            return (AppUpdateInteractor) g_2.d(this.screen.getNetworkInfo());
        }

        @Override
        public ApiDataSource getFeatureFlags() {
            return (ApiDataSource) g_2.d(this.screen.getFeatureFlags());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) g_2.d(this.screen.getRemoteConfig());
        }

        @Override
        public RingtonePlayer getPlayerState() {
            return (RingtonePlayer) g_2.d(this.screen.getPlayerState());
        }

        @Override
        public Mutator getWorkQueue() {
            return (Mutator) g_2.d(this.screen.getWorkQueue());
        }

        @Override
        public SystemTimeInteractor getTimeProvider() {
            return (SystemTimeInteractor) g_2.d(this.screen.getTimeProvider());
        }

        @Override
        public Loader getResourceLoader() {
            return (Loader) g_2.d(this.screen.getResourceLoader());
        }
    }
}
