/*
 * Builds the dependency graph for the conversation screen. A factory takes a
 * ConversationDependencies object, pairs it with fresh module instances, and returns a component
 * that both injects ConversationFragment and hands objects to other code. Most values are read
 * from the dependencies on each request and pass through a null check. The presenter, draft
 * repository, message store, pay-now presenter and their helpers are built once per component from
 * Provider chains wrapped in DoubleCheck. The constructor must run initializeProviders before
 * initializeProviders2, because the second step reads providers the first one assigns, and all
 * coordinator lookups reuse one cached Cicerone per component.
 */
package app.conversation.injection;

import app.paynow.di.ApiModule;
import app.api.ApiRepository;
import app.api.ApiService;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.attachments.AttachmentHandler;
import app.autosave.SupportTopic;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.error2.ErrorCallback;
import app.chat.ui.ValueCallback;
import app.chat.ui.MessageStore;
import app.chat.ui.MessageTextFormatter;
import app.chat4.ChatRepository;
import app.chatbot.ChatBotFlowStarter;
import tasks.CheckoutPublicKeyProvider;
import app.conversation.config.ConversationConfig;
import app.conversation.injection.ConversationScreens.ConversationDependencies;
import app.conversation.injection.ConversationScreens.ConversationModule;
import app.conversation.injection.ConversationScreenBase;
import app.conversation.presenter.ConversationPresenterFactory;
import app.conversation.widgets.ConversationFragment;
import app.conversation.widgets.ConversationFragmentInjector;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.service3.TeldaNorInteractor;
import app.draft.DraftRepository;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.injection.session.ApiClientProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.network.ApiClient;
import app.offline.OfflineSyncSession;
import app.order.events.OrderEventForwarder;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import app.payment5.StateHolder;
import com.ixbevex.core.model.data.service.PayNowService;
import app.callbacks4.ProviderSet;
import app.route.AppScreen;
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
import app.wallet.service.WalletTopUpService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory;
import com.ixbevex.chat.presentation.conversation.ConversationPresenter;
import contacts.EventSource;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.provider.ModuleProvider;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import java.util.List;
import java.util.Optional;
import ru.terrakok.cicerone.Cicerone;
import schedule.Synchronizer;
import app.time.SystemTimeInteractor;
import schedule.TimeSlotProvider;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory;

public abstract class ConversationComponents {
    /**
     * Static, so every component created here shares it; InstanceFactory returns the same
     * Optional.empty() on each get, and initializeProviders passes it to OptionalServiceFactory as
     * the input for the conversation config.
     */
    private static final Provider emptyOptional = InstanceFactory.create(Optional.empty());

    /**
     * Callers get a factory with no fields of its own, so all graph state lives in the components
     * it creates.
     */
    public static ConversationScreenBase.Factory newComponentFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Gives initializeProviders the shared empty provider so it can also be stored in the
     * emptyOptionalProvider field.
     */
    private static Provider getEmptyOptional() {
        return emptyOptional;
    }

    /**
     * Each create call builds new ConversationModule, ApiModule, WidgetComponent and
     * DigitalProductCoordinators instances, so two components never share a DoubleCheck-cached
     * object such as the presenter.
     */
    private static final class ComponentFactoryImpl implements ConversationScreenBase.Factory {

        @Override
        public ConversationScreenBase create(ConversationDependencies conversationDependencies) {
            // A null dependencies object fails here with a NullPointerException, not later when a
            // provider first reads from it.
            Preconditions.checkNotNull(conversationDependencies);
            return new ConversationComponentImpl(new ConversationModule(), new ApiModule(), new WidgetComponent(), new DigitalProductCoordinators(), conversationDependencies);
        }
    }

    /**
     * Per-screen graph: objects taken from ConversationDependencies are re-read on every request,
     * while each DoubleCheck provider built in the constructor creates its object on the first get
     * and returns that same instance for the rest of the component's life.
     */
    private static final class ConversationComponentImpl extends ConversationScreenBase {
        private final ConversationComponentImpl self;
        /**
         * Source of every externally supplied object; most getters wrap its result in
         * checkNotNullFromComponent, which throws a NullPointerException when the dependency
         * returns null.
         */
        private final ConversationDependencies dependencies;
        /**
         * Used both to build the cached Cicerone and as the first argument of every gateway
         * lookup, so all gateways resolve against this one coordinators instance.
         */
        private final DigitalProductCoordinators digitalProductCoordinators;
        private final WidgetComponent widgetComponent;
        private final ConversationModule conversationModule;
        /**
         * Cached Cicerone created from digitalProductCoordinators; getConsumerHandle, the gateway
         * lookups and the profile factory all read it, so they see the same instance.
         */
        private Provider consumerHandleProvider;
        private Provider conversationIdProvider;
        private Provider chatRepositoryProvider;
        private Provider chatBotFlowStarterProvider;
        private Provider errorCallbackProvider;
        private Provider resultCallbackProvider;
        private Provider payNowServiceProvider;
        private Provider apiClientProvider;
        private Provider configProvider;
        private Provider appScreenProvider;
        private Provider emptyOptionalProvider;
        private Provider bundleProvider;
        private Provider fullScreenNotificationProvider;
        private Provider widgetBundleProvider;
        private Provider imageLoaderProvider;
        private Provider coordinatorProvider;
        private Provider trackerProvider;
        private Provider supportTopicProvider;
        private Provider eventSourceProvider;
        /**
         * Assigned inside the draftRepositoryProvider expression, so the draft repository and
         * getConversationPresenter are built on one cached presenter.
         */
        private Provider conversationPresenterProvider;
        private Provider draftRepositoryProvider;
        private Provider messageStoreProvider;
        private Provider apiServiceProvider;
        private Provider messageSenderProvider;
        private Provider offlineSyncSessionProvider;
        private Provider appStateProvider;
        private Provider errorHandlerProvider;
        private Provider sourceProvider;
        private Provider repositoryProvider;
        private Provider widgetTypeProvider;
        private Provider optionalWidgetTypeProvider;
        private Provider profileFactoryProvider;
        private Provider payNowPresenterProvider;
        /**
         * Cached state holder returned by getDataStore and passed to every
         * CourierPayNowActionHandler built during injection.
         */
        private Provider stateHolderProvider;

        /**
         * Stores the modules before the two initialisation steps. initializeProviders2 reads
         * consumerHandleProvider, widgetBundleProvider, configProvider, bundleProvider and
         * offlineSyncSessionProvider, which only initializeProviders assigns, so swapping the two
         * calls would hand null fields to the factories.
         */
        private ConversationComponentImpl(ConversationModule conversationModule, ApiModule apiModule, WidgetComponent widgetComponent,
                                          DigitalProductCoordinators digitalProductCoordinators, ConversationDependencies conversationDependencies) {
            this.self = this;
            this.dependencies = conversationDependencies;
            this.digitalProductCoordinators = digitalProductCoordinators;
            this.widgetComponent = widgetComponent;
            this.conversationModule = conversationModule;
            initializeProviders(conversationModule, apiModule, widgetComponent, digitalProductCoordinators, conversationDependencies);
            initializeProviders2(conversationModule, apiModule, widgetComponent, digitalProductCoordinators, conversationDependencies);
        }

        /**
         * Each call injects the given fragment again. Injecting the same fragment twice gives it a
         * second SettingsDialogView chain, while its cached values such as the app screen stay the
         * same instances.
         */
        @Override
        public void bindArguments(ConversationFragment conversationFragment) {
            injectMembers(conversationFragment);
        }

        /**
         * Sets seven values on the fragment. Four come straight from the dependencies with null
         * checks, the settings dialog view is built fresh through createChatRepository, the app
         * screen comes from the cached appScreenProvider, and the menu flag is the same value
         * isEditingAllowed returns.
         */
        private ConversationFragment injectMembers(ConversationFragment conversationFragment) {
            ConversationFragmentInjector.setCoordinator(conversationFragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
            ConversationFragmentInjector.setCartContentsInteractor(conversationFragment, (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getCartContentsInteractor()));
            ConversationFragmentInjector.setDateFormatter(conversationFragment, (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter()));
            ConversationFragmentInjector.setOfflineSyncSession(conversationFragment, (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession()));
            ConversationFragmentInjector.setSettingsDialogView(conversationFragment, createChatRepository());
            ConversationFragmentInjector.setAppScreen(conversationFragment, (AppScreen) this.appScreenProvider.get());
            ConversationFragmentInjector.setMenuHidden(conversationFragment, this.dependencies.isEditingAllowed());
            return conversationFragment;
        }

        /**
         * Builds the view through OptionalSearchFactoryBase with a present Optional whose widget
         * type comes directly from WidgetTypeFactory.provide, not from the unscoped
         * optionalWidgetTypeProvider, plus a new CourierPayNowActionHandler.
         */
        private SettingsDialogView createChatRepository() {
            WidgetComponent widgetComponent = this.widgetComponent;
            return OptionalSearchFactoryBase.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), createChatRemote());
        }

        /**
         * A new handler is made on each call. The state holder and the MutableSharedFlow come from
         * DoubleCheck providers, so every handler of this component shares them, and the last
         * argument is a newly built listener.
         */
        private CourierPayNowActionHandler createChatRemote() {
            return new CourierPayNowActionHandler((StateHolder) this.stateHolderProvider.get(), (MutableSharedFlow) this.sourceProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver()), createConversationPresenterDeps());
        }

        /**
         * Gives ConversationModule a fresh OrderEventForwarder through
         * SettingsDialogListenerFactory; this is the innermost link of the chain that
         * createChatRepository starts.
         */
        private SettingsDialogView.SettingsDialogListener createConversationPresenterDeps() {
            return SettingsDialogListenerFactory.create(this.conversationModule, createPresenterArgs());
        }

        /**
         * Wraps the dependencies' coordinator, the same object setCoordinator gives the fragment,
         * after a null check.
         */
        private OrderEventForwarder createPresenterArgs() {
            return new OrderEventForwarder((FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
        }

        /**
         * Reads the same dependency as AnalyticsProvider, but directly on each call rather than
         * through the provider that feeds the presenter.
         */
        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
        }

        /**
         * Built by MessageStoreFactory from the coordinator read via ContactsGatewayProvider and
         * the cached app screen; the first call creates it and later calls reuse it.
         */
        @Override
        public MessageStore getMessageStore() {
            return (MessageStore) this.messageStoreProvider.get();
        }

        @Override
        public OrderInteractor getFileCache() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getOrderInteractor());
        }

        /**
         * Calls InjectionBindingFactory.lookup on every request with the cached Cicerone; the
         * coordinator returned is not cached by this component.
         */
        @Override
        public FeatureCoordinator getInjectionBinding() {
            return InjectionBindingFactory.lookup(this.digitalProductCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public Submitter getImageCache() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.dependencies.getSubmitter());
        }

        /**
         * Returns the same dependency as getDateFormatter and the formatter injected into the
         * fragment.
         */
        @Override
        public DateFormatter getRoomStore() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.dependencies.getWalletTopUpService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.dependencies.getSynchronizer());
        }

        @Override
        public Lookup getVideoCache() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.dependencies.getLookup());
        }

        /**
         * Cached callback from ResultCallbackFactory, built from the chat repository and the error
         * callback read from the dependencies.
         */
        @Override
        public ValueCallback getResultCallback() {
            return (ValueCallback) this.resultCallbackProvider.get();
        }

        @Override
        public Navigator getProductOptions() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator());
        }

        @Override
        public DeliveryLocationsInteractor getNotificationManager() {
            return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getDeliveryLocationsInteractor());
        }

        @Override
        public TeldaNorInteractor getConfigProvider() {
            return (TeldaNorInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getTeldaNorInteractor());
        }

        /**
         * Raw List passed straight from the dependencies; only null is rejected, so an empty list
         * is returned as is.
         */
        @Override
        public List getMessages() {
            return (List) Preconditions.checkNotNullFromComponent(this.dependencies.getMessages());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings());
        }

        /**
         * Same OfflineSyncSession that FileStoreProvider gives the pay-now presenter and that the
         * fragment receives.
         */
        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
        }

        /**
         * Returns the PhoneValidator; the CacheStore is returned by getSecurityClient.
         */
        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.dependencies.getPhoneValidator());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getTimeSlotProvider());
        }

        /**
         * The object behind this is what ApiRepository.create builds from the cached API service,
         * the full-screen notification shower and the app screen, created once per component.
         */
        @Override
        public PayNowInteractor getMessageSender() {
            return (PayNowInteractor) this.messageSenderProvider.get();
        }

        @Override
        public ConversationWidgetFactory getMessageAdapter() {
            return (ConversationWidgetFactory) Preconditions.checkNotNullFromComponent(this.dependencies.getConversationWidgetFactory());
        }

        @Override
        public Loader getBroadcastService() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.dependencies.getLoader());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.dependencies.getFetcher());
        }

        /**
         * Built from the same cached presenter provider that getConversationPresenter reads, so
         * both work with one presenter.
         */
        @Override
        public DraftRepository getDraftRepository() {
            return (DraftRepository) this.draftRepositoryProvider.get();
        }

        /**
         * Same cached instance the CourierPayNowActionHandler receives in createChatRemote.
         */
        @Override
        public StateHolder getDataStore() {
            return (StateHolder) this.stateHolderProvider.get();
        }

        @Override
        public MessageTextFormatter getFormatter() {
            return (MessageTextFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getMessageTextFormatter());
        }

        @Override
        public OrderCreator getThumbnailCache() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.dependencies.getOrderCreator());
        }

        @Override
        public SubscriptionsInteractor getLocaleProvider() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionsInteractor());
        }

        @Override
        public Tracker getTracker() {
            return (Tracker) Preconditions.checkNotNullFromComponent(this.dependencies.getTracker());
        }

        /**
         * Same checked read as ConversationIdProvider, which feeds the conversation id to the
         * presenter factory.
         */
        @Override
        public String getConversationId() {
            return (String) Preconditions.checkNotNullFromComponent(this.dependencies.getConversationId());
        }

        /**
         * Same pattern as getInjectionBinding, using SubscriptionGatewayFactory; each call
         * performs a new lookup with the cached Cicerone.
         */
        @Override
        public FeatureCoordinator provideSubscriptionGateway() {
            return SubscriptionGatewayFactory.lookup(this.digitalProductCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        /**
         * Primitive flag read from the dependencies on each call, so no null check applies;
         * injectMembers passes the same value to setMenuHidden.
         */
        @Override
        public boolean isEditingAllowed() {
            return this.dependencies.isEditingAllowed();
        }

        @Override
        public SystemTimeInteractor getEventBus() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSystemTimeInteractor());
        }

        @Override
        public ChatRepository getLoader() {
            return (ChatRepository) Preconditions.checkNotNullFromComponent(this.dependencies.getChatRepository());
        }

        @Override
        public RingtonePlayer getMapService() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.dependencies.getRingtonePlayer());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getCartContentsInteractor());
        }

        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.dependencies.getCacheStore());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.dependencies.getProviderSet());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.dependencies.getLogger());
        }

        /**
         * Both provideMessageBox and provideMessageQuery pass the one cached PayNowPresenter to a
         * widget factory, so what they return within a component shares that presenter; the
         * factory call itself runs on every request.
         */
        @Override
        public RateOrderView provideMessageBox() {
            return DetailFactory.provide(this.widgetComponent, (PayNowPresenter) this.payNowPresenterProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
        }

        @Override
        public Mutator getMessageBus() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.dependencies.getMutator());
        }

        @Override
        public ErrorCallback getMessageRepository() {
            return (ErrorCallback) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorCallback());
        }

        @Override
        public ScreenBinding provideMessageQuery() {
            return CatalogFactory.provide(this.widgetComponent, (PayNowPresenter) this.payNowPresenterProvider.get());
        }

        /**
         * Same lookup pattern as the other gateways, through OrderRepositoryFactory with the
         * cached Cicerone.
         */
        @Override
        public FeatureCoordinator getOrderRepository() {
            return OrderRepositoryFactory.lookup(this.digitalProductCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
        }

        @Override
        public PaymentIconProvider getErrorReporter() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentIconProvider());
        }

        /**
         * Cast from the cached OptionalServiceFactory result, whose input is the shared empty
         * Optional rather than a value from the dependencies.
         */
        @Override
        public ConversationConfig getConversationConfig() {
            return (ConversationConfig) this.bundleProvider.get();
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getCheckoutPublicKeyProvider());
        }

        /**
         * Returns the cached ApiService as an ApiClient; the same instance feeds ApiRepository
         * behind getMessageSender.
         */
        @Override
        public ApiClient getApiClient() {
            return (ApiClient) this.apiServiceProvider.get();
        }

        /**
         * Checkout, voucher and top-up gateways each run their own factory lookup per call, all
         * against the same coordinators and cached Cicerone.
         */
        @Override
        public FeatureCoordinator provideCheckoutGateway() {
            return CheckoutGatewayFactory.lookup(this.digitalProductCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator provideVoucherGateway() {
            return VoucherGatewayFactory.lookup(this.digitalProductCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator provideTopUpGateway() {
            return TopUpGatewayFactory.lookup(this.digitalProductCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public ImageLoader getImageLoaderService() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getContentUriHandler());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentPartFormatter());
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.dependencies.getApiDataSource());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsComponent());
        }

        /**
         * The Cicerone created once from digitalProductCoordinators and reused for the lifetime of
         * this component.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) this.consumerHandleProvider.get();
        }

        /**
         * The first call builds the presenter from the ten providers set up in
         * initializeProviders; later calls return that instance.
         */
        @Override
        public ConversationPresenter getConversationPresenter() {
            return (ConversationPresenter) this.conversationPresenterProvider.get();
        }

        @Override
        public FullScreenNotificationShower getSchedulerService() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRevampInteractor());
        }

        /**
         * Raw List from the dependencies like getMessages; an empty list passes, null throws.
         */
        @Override
        public List getQuickReplies() {
            return (List) Preconditions.checkNotNullFromComponent(this.dependencies.getQuickReplies());
        }

        @Override
        public AttachmentHandler getAttachmentHandler() {
            return (AttachmentHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getAttachmentHandler());
        }

        /**
         * Assigns providers in dependency order: each factory call reads only fields assigned
         * above it or inline in the same statement, so moving a line upward would pass a null
         * field. The plain dependency providers are unscoped and re-read ConversationDependencies
         * on each get, while DoubleCheck providers are fixed after their first get.
         */
        private void initializeProviders(ConversationModule conversationModule, ApiModule apiModule,
                                         WidgetComponent widgetComponent, DigitalProductCoordinators digitalProductCoordinators,
                                         ConversationDependencies conversationDependencies) {
            // ClientProvider.of builds the Cicerone from the coordinators, and DoubleCheck keeps
            // one instance for all gateway lookups and the profile factory.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(digitalProductCoordinators));
            this.conversationIdProvider = new ConversationIdProvider(conversationDependencies);
            this.chatRepositoryProvider = new ChatSessionProvider(conversationDependencies);
            this.chatBotFlowStarterProvider = new SettingsStoreProvider(conversationDependencies);
            this.errorCallbackProvider = new ThreadProvider(conversationDependencies);
            // Needs chatRepositoryProvider and errorCallbackProvider, which the two lines above
            // assign.
            this.resultCallbackProvider = DoubleCheck.provider(ResultCallbackFactory.create(conversationModule, this.chatRepositoryProvider, this.errorCallbackProvider));
            // Nested assignments fill payNowServiceProvider and apiClientProvider while building
            // the config, so the config chain and the presenter factory read PayNowService through
            // the same provider object.
            this.configProvider = DoubleCheck.provider(ConfigFactory.create(widgetComponent, this.apiClientProvider = ApiClientProvider.create(this.payNowServiceProvider = new AnalyticsProvider(conversationDependencies))));
            this.appScreenProvider = DoubleCheck.provider(AppScreenFactory.create(conversationModule));
            this.bundleProvider = DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, this.emptyOptionalProvider = getEmptyOptional()));
            this.fullScreenNotificationProvider = new ViewStateProvider2(conversationDependencies);
            // widgetBundleProvider is assigned inline and combines the config, app screen,
            // conversation config and notification shower; the image loader here and the pay-now
            // presenter in initializeProviders2 both read this one cached bundle.
            this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, this.widgetBundleProvider = DoubleCheck.provider(BundleFactory.create(widgetComponent, this.configProvider, this.appScreenProvider, this.bundleProvider, this.fullScreenNotificationProvider))));
            this.coordinatorProvider = new ContactsGatewayProvider(conversationDependencies);
            this.trackerProvider = new PushProviderHolder(conversationDependencies);
            this.supportTopicProvider = new SessionTokenProvider(conversationDependencies);
            this.eventSourceProvider = new MessageListProvider(conversationDependencies);
            // The presenter provider is assigned inside this statement so that
            // DraftRepositoryFactory and getConversationPresenter reuse the same cached presenter.
            this.draftRepositoryProvider = DoubleCheck.provider(DraftRepositoryFactory.create(conversationModule, this.conversationPresenterProvider = DoubleCheck.provider(ConversationPresenterFactory.create(this.conversationIdProvider, this.chatRepositoryProvider, this.chatBotFlowStarterProvider, this.resultCallbackProvider, this.payNowServiceProvider, this.imageLoaderProvider, this.coordinatorProvider, this.trackerProvider, this.supportTopicProvider, this.eventSourceProvider))));
            this.messageStoreProvider = DoubleCheck.provider(MessageStoreFactory.create(conversationModule, this.coordinatorProvider, this.appScreenProvider));
            // apiServiceProvider is assigned inline and cached, so getApiClient and the
            // ApiRepository behind getMessageSender share one API service.
            this.messageSenderProvider = DoubleCheck.provider(ApiRepository.create(apiModule, this.apiServiceProvider = DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.getInstance())), this.fullScreenNotificationProvider, this.appScreenProvider));
            this.offlineSyncSessionProvider = new FileStoreProvider(conversationDependencies);
        }

        /**
         * Second half of the graph; it reads widgetBundleProvider, configProvider, bundleProvider,
         * consumerHandleProvider and offlineSyncSessionProvider from initializeProviders and
         * therefore must run after it.
         */
        private void initializeProviders2(ConversationModule conversationModule, ApiModule apiModule,
                                          WidgetComponent widgetComponent, DigitalProductCoordinators digitalProductCoordinators,
                                          ConversationDependencies conversationDependencies) {
            this.appStateProvider = new ThumbnailCacheProvider(conversationDependencies);
            this.errorHandlerProvider = new ClockProvider(conversationDependencies);
            // sourceProvider is assigned inline; the cached MutableSharedFlow it yields is shared
            // by the repository and every CourierPayNowActionHandler.
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(widgetComponent, this.sourceProvider = DoubleCheck.provider(SourceFactory.create(widgetComponent))));
            // widgetTypeProvider is stored unscoped, and the Optional wrapper adds no caching of
            // its own, so each get of optionalWidgetTypeProvider calls the widget type provider
            // again.
            this.optionalWidgetTypeProvider = OptionalProvider.of(this.widgetTypeProvider = WidgetTypeFactory.create(widgetComponent));
            // Left unscoped; it receives the same cached Cicerone that the gateway lookups use.
            this.profileFactoryProvider = ProfileFactory.create(widgetComponent, this.consumerHandleProvider, this.optionalWidgetTypeProvider);
            // Collects eight providers into one cached PayNowPresenter that provideMessageBox and
            // provideMessageQuery share.
            this.payNowPresenterProvider = DoubleCheck.provider(PresenterProvider.create(this.widgetBundleProvider, this.offlineSyncSessionProvider, this.appStateProvider, this.configProvider, this.errorHandlerProvider, this.repositoryProvider, this.bundleProvider, this.profileFactoryProvider));
            this.stateHolderProvider = DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
        }

        /**
         * Reads the PayNowService from the dependencies on every get and rejects null; it is the
         * provider passed to ApiClientProvider and to the presenter factory.
         */
        private static final class AnalyticsProvider implements Provider {
            private final ConversationDependencies dependencies;

            AnalyticsProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
            }
        }

        /**
         * Supplies the chat repository to ResultCallbackFactory and the presenter factory, checked
         * for null on each get.
         */
        private static final class ChatSessionProvider implements Provider {
            private final ConversationDependencies dependencies;

            ChatSessionProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public ChatRepository get() {
                return (ChatRepository) Preconditions.checkNotNullFromComponent(this.dependencies.getChatRepository());
            }
        }

        /**
         * Supplies the ErrorHandler to the pay-now presenter; despite the class name, nothing
         * time-related is read.
         */
        private static final class ClockProvider implements Provider {
            private final ConversationDependencies dependencies;

            ClockProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
            }
        }

        /**
         * Supplies the dependencies' coordinator to the presenter factory and the message store,
         * checked on each get.
         */
        private static final class ContactsGatewayProvider implements Provider {
            private final ConversationDependencies dependencies;

            ContactsGatewayProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public FeatureCoordinator get() {
                return (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator());
            }
        }

        /**
         * Supplies the conversation id to the presenter factory; a null id throws on the get that
         * needs it, not at construction.
         */
        private static final class ConversationIdProvider implements Provider {
            private final ConversationDependencies dependencies;

            ConversationIdProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public String get() {
                return (String) Preconditions.checkNotNullFromComponent(this.dependencies.getConversationId());
            }
        }

        /**
         * Supplies the OfflineSyncSession to PresenterProvider, the same value the fragment gets
         * from setOfflineSyncSession.
         */
        private static final class FileStoreProvider implements Provider {
            private final ConversationDependencies dependencies;

            FileStoreProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
            }
        }

        /**
         * Supplies the EventSource returned by the dependencies' getMediaPicker, the last argument
         * to the presenter factory.
         */
        private static final class MessageListProvider implements Provider {
            private final ConversationDependencies dependencies;

            MessageListProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public EventSource get() {
                return (EventSource) Preconditions.checkNotNullFromComponent(this.dependencies.getMediaPicker());
            }
        }

        /**
         * Supplies the Tracker to the presenter factory, the same dependency getTracker returns.
         */
        private static final class PushProviderHolder implements Provider {
            private final ConversationDependencies dependencies;

            PushProviderHolder(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public Tracker get() {
                return (Tracker) Preconditions.checkNotNullFromComponent(this.dependencies.getTracker());
            }
        }

        /**
         * Returns the SupportTopic from getOrderRepository without a null check, unlike the
         * sibling providers, so a null reaches the presenter factory as is.
         */
        private static final class SessionTokenProvider implements Provider {
            private final ConversationDependencies dependencies;

            SessionTokenProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public SupportTopic get() {
                return this.dependencies.getOrderRepository();
            }
        }

        /**
         * Supplies the chat bot flow starter to the presenter factory, checked for null on each
         * get.
         */
        private static final class SettingsStoreProvider implements Provider {
            private final ConversationDependencies dependencies;

            SettingsStoreProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public ChatBotFlowStarter get() {
                return (ChatBotFlowStarter) Preconditions.checkNotNullFromComponent(this.dependencies.getChatBotFlowStarter());
            }
        }

        /**
         * Supplies the ErrorCallback to ResultCallbackFactory; the same dependency
         * getMessageRepository returns.
         */
        private static final class ThreadProvider implements Provider {
            private final ConversationDependencies dependencies;

            ThreadProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public ErrorCallback get() {
                return (ErrorCallback) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorCallback());
            }
        }

        /**
         * Supplies the AppStateProvider to the pay-now presenter, checked for null on each get.
         */
        private static final class ThumbnailCacheProvider implements Provider {
            private final ConversationDependencies dependencies;

            ThumbnailCacheProvider(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getAppStateProvider());
            }
        }

        /**
         * Supplies the notification shower to the widget bundle and ApiRepository, read from the
         * dependencies on each get.
         */
        private static final class ViewStateProvider2 implements Provider {
            private final ConversationDependencies dependencies;

            ViewStateProvider2(ConversationDependencies conversationDependencies) {
                this.dependencies = conversationDependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
            }
        }
    }

    /**
     * Adapts a provider to one of Optional. The constructor rejects a null delegate, and get calls
     * the delegate each time and wraps the result with Optional.of, which throws
     * NullPointerException on null, so this provider never returns an empty Optional.
     */
    private static final class OptionalProvider implements Provider {
        private final Provider delegate;

        private OptionalProvider(Provider provider) {
            this.delegate = (Provider) Preconditions.checkNotNull(provider);
        }

        private static Provider of(Provider provider) {
            return new OptionalProvider(provider);
        }

        @Override
        public Optional get() {
            return Optional.of(this.delegate.get());
        }
    }
}
