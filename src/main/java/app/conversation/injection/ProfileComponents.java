/*
 * Builds the graph for the allow-contact screen. The factory wraps an AllowContactComponent with a
 * new ChatCoordinatorProvider and returns a component that injects ContactConversationFragment and
 * passes values on to other code. Nearly every getter re-reads the AllowContactComponent on each
 * call and throws a NullPointerException on a null result. The only cached state is one Cicerone
 * built from the ChatCoordinatorProvider, which the four gateway methods hand to their static
 * module helpers so each coordinator is created against the same Cicerone.
 */
package app.conversation.injection;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.chat.autosave.ChatInternalInteractor;
import app.error2.ErrorCallback;
import tasks.CheckoutPublicKeyProvider;
import app.conversation.injection.AllowContactScreen.AllowContactComponent;
import app.conversation.injection.AllowContactFragmentBase;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.inject3.ContactConversationFragment;
import app.inject3.DependencyInjector;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.callbacks4.ProviderSet;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.analytics.Tracker;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.wallet.service.WalletTopUpService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.terrakok.cicerone.Cicerone;
import schedule.Synchronizer;
import app.time.SystemTimeInteractor;
import schedule.TimeSlotProvider;

public abstract class ProfileComponents {

    /**
     * The factory returned has no fields, so each component it creates is independent.
     */
    public static AllowContactFragmentBase.AllowContactFactory newComponentFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements AllowContactFragmentBase.AllowContactFactory {

        @Override
        public AllowContactFragmentBase create(AllowContactComponent allowContactComponent) {
            // A null AllowContactComponent fails here with a NullPointerException rather than on
            // the first getter call.
            Preconditions.checkNotNull(allowContactComponent);
            // A new ChatCoordinatorProvider per component means the Cicerone and every gateway
            // coordinator belong to this component alone.
            return new ProfileComponentImpl(new ChatCoordinatorProvider(), allowContactComponent);
        }
    }

    /**
     * Components differ only in their AllowContactComponent and ChatCoordinatorProvider; apart
     * from the cached Cicerone, no value is stored between calls.
     */
    private static final class ProfileComponentImpl extends AllowContactFragmentBase {
        private final ProfileComponentImpl self;
        /**
         * Source of every externally supplied value; each read is wrapped in
         * checkNotNullFromComponent.
         */
        private final AllowContactComponent allowContactComponent;
        /**
         * Shared by the Cicerone provider and all four gateway methods, so they build coordinators
         * from one instance.
         */
        private final ChatCoordinatorProvider chatCoordinatorProvider;
        /**
         * DoubleCheck provider, so the first get creates the Cicerone and later gets return that
         * same one.
         */
        private Provider consumerHandleProvider;

        private ProfileComponentImpl(ChatCoordinatorProvider chatCoordinatorProvider, AllowContactComponent allowContactComponent) {
            this.self = this;
            this.allowContactComponent = allowContactComponent;
            this.chatCoordinatorProvider = chatCoordinatorProvider;
            // Must run in the constructor, because every gateway method and getConsumerHandle call
            // get on consumerHandleProvider, which is null until this assigns it.
            initializeProviders(chatCoordinatorProvider, allowContactComponent);
        }

        /**
         * Goes through ProfileModule, which calls createPeerCoordinator with the cached Cicerone
         * and throws if it returns null; a new call is made on each request.
         */
        @Override
        public FeatureCoordinator getComponent() {
            return ProfileModule.provideProfileGateway(this.chatCoordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        /**
         * Each call re-injects the fragment; a second call replaces its coordinator with whatever
         * the AllowContactComponent returns then.
         */
        @Override
        public void bindRouter(ContactConversationFragment contactConversationFragment) {
            injectProfileFields(contactConversationFragment);
        }

        /**
         * Injects only the contact coordinator from the AllowContactComponent, not any of the
         * gateway coordinators this component builds.
         */
        private ContactConversationFragment injectProfileFields(ContactConversationFragment contactConversationFragment) {
            DependencyInjector.injectDependency(contactConversationFragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getContactCoordinator()));
            return contactConversationFragment;
        }

        /**
         * Returns the CacheStore; the PhoneValidator is returned by getCacheStore.
         */
        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getCacheStore());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getCartContentsInteractor());
        }

        @Override
        public SystemTimeInteractor getEventBus() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSystemTimeInteractor());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getWalletTopUpService());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getProviderSet());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getStringResolver());
        }

        /**
         * Returns the ChatInternalInteractor; the ImageLoader is returned by
         * getImageLoaderService.
         */
        @Override
        public ChatInternalInteractor getImageLoader() {
            return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getChatInternalInteractor());
        }

        @Override
        public UserInteractor getUserInteractor() {
            return (UserInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getUserInteractor());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getErrorHandler());
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getCheckoutPublicKeyProvider());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getContentUriHandler());
        }

        @Override
        public Navigator getProductOptions() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getNavigator());
        }

        @Override
        public FullScreenNotificationShower getSchedulerService() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getFullScreenNotificationShower());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getOfflineSyncSession());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSessionInteractor());
        }

        /**
         * Returns the PhoneValidator despite the method name; the CacheStore comes from
         * getSecurityClient.
         */
        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getPhoneValidator());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getLogger());
        }

        @Override
        public ImageLoader getImageLoaderService() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getImageLoader());
        }

        @Override
        public Mutator getMessageBus() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getMutator());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getServiceProvider());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getTimeSlotProvider());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSettingsComponent());
        }

        /**
         * Returns the ScreenComponents held by the AllowContactComponent, checked for null on each
         * call.
         */
        @Override
        public ScreenComponents getSessionStore() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getScreenComponents());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSessionRevampInteractor());
        }

        /**
         * The Cicerone shared with all four gateway methods.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getLocaleSettings());
        }

        /**
         * Goes through ChatModule, which calls createGroupCoordinator with the cached Cicerone, so
         * the account gateway and the profile gateway are built from the same Cicerone but by
         * different coordinator methods.
         */
        @Override
        public FeatureCoordinator provideAccountGateway() {
            return ChatModule.provideConversationGateway(this.chatCoordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public OrderInteractor getFileCache() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getOrderInteractor());
        }

        @Override
        public AppStateProvider getLocalStore() {
            // Returns the AppStateProvider from the AllowContactComponent, checked for null on
            // each call.
            return (AppStateProvider) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getAppStateProvider());
        }

        @Override
        public Submitter getImageCache() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSubmitter());
        }

        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getPayNowService());
        }

        @Override
        public PaymentIconProvider getErrorReporter() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getPaymentIconProvider());
        }

        @Override
        public Lookup getVideoCache() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getLookup());
        }

        @Override
        public Loader getBroadcastService() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getLoader());
        }

        @Override
        public OrderCreator getThumbnailCache() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getOrderCreator());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getDateFormatter());
        }

        @Override
        public SubscriptionsInteractor getLocaleProvider() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSubscriptionsInteractor());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getPaymentPartFormatter());
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getApiDataSource());
        }

        @Override
        public ErrorCallback getMessageRepository() {
            return (ErrorCallback) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getErrorCallback());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getFetcher());
        }

        @Override
        public RingtonePlayer getMapService() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getRingtonePlayer());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getSynchronizer());
        }

        @Override
        public Tracker getTracker() {
            return (Tracker) Preconditions.checkNotNullFromComponent(this.allowContactComponent.getTracker());
        }

        /**
         * Contact and report gateways follow the same pattern through ContactModule and
         * ReportModule, each called anew per request with the cached Cicerone.
         */
        @Override
        public FeatureCoordinator provideContactGateway() {
            return ContactModule.provideContactGateway(this.chatCoordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator provideReportGateway() {
            return ReportModule.provideReportGateway(this.chatCoordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        /**
         * ClientProvider.of derives the Cicerone from the ChatCoordinatorProvider, and DoubleCheck
         * keeps the first one for the component's lifetime.
         */
        private void initializeProviders(ChatCoordinatorProvider chatCoordinatorProvider, AllowContactComponent allowContactComponent) {
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(chatCoordinatorProvider));
        }
    }
}
