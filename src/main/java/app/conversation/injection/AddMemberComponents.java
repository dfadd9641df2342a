package app.conversation.injection;

import addmember.AddMemberFragmentInjector;
import app.chat.addmember.GroupConversationAddMemberFragment;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.coordinator.MembersInjector;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.identity.ContentUriHandler;
import app.injection.session.ApiClientProvider;
import app.locale.LocaleSettings;
import app.more.factory.BundleFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import factory.RateOrderViewFactory;
import app.more.factory.RepositoryFactory;
import factory.ScreenBindingFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.order.provider.OrderListMapper;
import app.paylater.banner.CacheStore;
import app.route.AppScreen;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import app.chat.autosave.ChatInternalInteractor;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;
import app.error2.ErrorCallback;
import app.payment5.StateHolder;
import progress.OrderProgressDispatcher;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import api.ApiModule;
import api.ApiRepository;
import api.ApiService;
import paynow.PayNowService;
import orders.OrderInteractor;
import orders.AppStateProvider;
import manager.PayNowManager;
import app.screen.ScreenComponents;
import sessions.SessionInteractor;
import sessions.SessionRevampInteractor;
import subscriptions.SubscriptionsInteractor;
import time.SystemTimeInteractor;
import datasource.ApiDataSource;
import keys.CheckoutPublicKeyProvider;
import checkout.PayNowInteractor;
import flow.MutableSharedFlow2;
import images.ImageLoader;
import cart.CartContentsInteractor;
import com.ixbevex.chat.presentation.conversationinfo.addmember.GroupConversationAddMemberPresenter;

import java.util.Optional;

/**
 * Builds the dependency graph for the group add-member screen. The providers are wired once per
 * component in initProviders, and every accessor reads from them or from the injected
 * dependencies.
 */
public abstract class AddMemberComponents {

    /**
     * Each call returns a new factory object. Components it creates share no providers except the
     * static emptyProvider.
     */
    public static AddMemberScreens.AddMemberScreenBase.Factory factory() {
        return new AddMemberComponentFactory();
    }

    private static RA.h_2 emptyProvider() {
        return emptyProvider;
    }

    private static final class AddMemberComponentFactory implements AddMemberScreens.AddMemberScreenBase.Factory {

        @Override
        public AddMemberScreens.AddMemberScreenBase create(String conversationId, AddMemberScreens.AddMemberDependencies dependencies) {
            // Both arguments go through RA.g_2.b before any module or component is built.
            RA.g_2.b(conversationId);
            RA.g_2.b(dependencies);
            // Every create call builds fresh module instances, so each component gets its own
            // provider chain.
            return new AddMemberComponentImpl(
                    new AddMemberScreens.AddMemberModule(),
                    new ApiModule(),
                    new WidgetComponent(),
                    new PayNowCoordinators(),
                    dependencies,
                    conversationId
            );
        }
    }

    private static final class AddMemberComponentImpl extends AddMemberScreens.AddMemberScreenBase {

        private final AddMemberComponentImpl self = this;

        private final AddMemberScreens.AddMemberDependencies dependencies;

        private final PayNowCoordinators dataSource;

        private final WidgetComponent presenterModule;

        private final AddMemberScreens.AddMemberModule handleProvider;

        private final String conversationId;

        private RA.h_2 addMemberPresenterProvider;

        private RA.h_2 chatAccountProvider;

        private RA.h_2 chatPresenterProvider;

        private RA.h_2 sessionProvider;

        private RA.h_2 contactsProvider;

        private RA.h_2 memberSourceProvider;

        private RA.h_2 chatAccountSource;

        private RA.h_2 apiClientProvider;

        private RA.h_2 offlineSyncProvider;

        private RA.h_2 contactLookupProvider;

        private RA.h_2 errorHandlerProvider;

        private RA.h_2 sourceProvider;

        private RA.h_2 viewModelProvider;

        private RA.h_2 widgetTypeProvider;

        private RA.h_2 optionalWidgetTypeProvider;

        private RA.h_2 profileFactory;

        private RA.h_2 loaderProvider;

        private RA.h_2 emptyOptionalProvider;

        private RA.h_2 optionalServiceProvider;

        private RA.h_2 presenterProvider;

        private RA.h_2 presenterFactoryProvider;

        private RA.h_2 accountProvider;

        /**
         * The parameter names do not match their contents. The fifth argument is the dependencies
         * object and the sixth is the conversation id, and the fields below are assigned by
         * position.
         */
        private AddMemberComponentImpl(
                AddMemberScreens.AddMemberModule handleProvider,
                ApiModule presenterModule,
                WidgetComponent dataSource,
                PayNowCoordinators payNowCoordinators,
                AddMemberScreens.AddMemberDependencies conversationId,
                String dependencies) {
            super();
            this.dependencies = conversationId;
            this.dataSource = payNowCoordinators;
            this.presenterModule = dataSource;
            this.handleProvider = handleProvider;
            this.conversationId = dependencies;
            // Runs only after all fields are set, so the accessor methods can read them.
            initProviders(handleProvider, presenterModule, dataSource, payNowCoordinators, conversationId, dependencies);
        }

        /**
         * Line order matters here. A provider is handed on as the value its field holds at the
         * time of the call. Moving a line above the lines that assign its inputs would pass null
         * into the factory.
         */
        private void initProviders(AddMemberScreens.AddMemberModule handleProvider, ApiModule presenterModule, WidgetComponent dataSource, final PayNowCoordinators payNowCoordinators, AddMemberScreens.AddMemberDependencies dependencies, String coordinators) {
            chatAccountProvider = RA.c_2.d(ApiService.provideService(presenterModule, ModuleProvider.getInstance()));
            chatPresenterProvider = new ChatPresenterProvider(dependencies);
            sessionProvider = RA.c_2.d(AddMemberAppScreenFactory.create(handleProvider));
            // Needs chatAccountProvider, chatPresenterProvider and sessionProvider, so it must
            // stay below all three.
            this.contactsProvider = RA.c_2.d(ApiRepository.provideRepository(presenterModule, chatAccountProvider, chatPresenterProvider, sessionProvider));
            this.memberSourceProvider = RA.c_2.d(ClientProvider.of(payNowCoordinators));
            chatAccountSource = new ChatAccountProvider(dependencies);
            // Built from chatAccountSource, which reads payNowService from the dependencies.
            apiClientProvider = ApiClientProvider.create(chatAccountSource);
            loaderProvider = RA.c_2.d(ConfigFactory.create(dataSource, apiClientProvider));
            // Every component receives the same static empty-Optional provider instance.
            emptyOptionalProvider = emptyProvider();
            optionalServiceProvider = RA.c_2.d(OptionalServiceFactory.create(dataSource, emptyOptionalProvider));
            // presenterProvider feeds both presenterFactoryProvider and addMemberPresenterProvider
            // below, so it must be assigned first.
            presenterProvider = RA.c_2.d(BundleFactory.create(dataSource, loaderProvider, sessionProvider, optionalServiceProvider, chatPresenterProvider));
            offlineSyncProvider = new ContactsProvider(dependencies);
            contactLookupProvider = new ContactLookupProvider(dependencies);
            errorHandlerProvider = new SessionProvider(dependencies);
            sourceProvider = SourceFactory.create(dataSource);
            // The raw factory result is replaced by the RA.c_2.d result. Later lines and accessors
            // see only the replaced value.
            sourceProvider = RA.c_2.d(sourceProvider);
            viewModelProvider = RepositoryFactory.create(dataSource, sourceProvider);
            // The same replacement applies here. RepositoryFactory receives the already replaced
            // sourceProvider.
            viewModelProvider = RA.c_2.d(viewModelProvider);
            widgetTypeProvider = WidgetTypeFactory.create(dataSource);
            // Widget type values reach ProfileFactory wrapped in a present Optional, never an
            // empty one.
            optionalWidgetTypeProvider = OptionalPresentProvider.wrapOptional(widgetTypeProvider);
            profileFactory = ProfileFactory.create(dataSource, memberSourceProvider, optionalWidgetTypeProvider);
            // profileFactory is stored as RA.h_2 and cast here. A ClassCastException is thrown if
            // ProfileFactory.create returns any other type.
            presenterFactoryProvider = RA.c_2.d(PresenterProvider.create(presenterProvider,
                    offlineSyncProvider,
                    contactLookupProvider,
                    loaderProvider,
                    errorHandlerProvider,
                    viewModelProvider,
                    optionalServiceProvider,
                    (ProfileFactory) profileFactory));
            // accountProvider is read by buildPresenterDependencies and provideStateHolder, so
            // neither works before this line runs.
            accountProvider = RA.c_2.d(SessionClientFactory.create(dataSource));
            // Despite the field name, this holds the ImageLoaderFactory result. createPresenter
            // casts its value to PayNowManager.
            addMemberPresenterProvider = RA.c_2.d(ImageLoaderFactory.create(dataSource, presenterProvider));
        }

        /**
         * Despite the name, this yields the ErrorHandler. It reads the dependencies again on every
         * get.
         */
        private static final class SessionProvider implements RA.h_2 {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            SessionProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) RA.g_2.d(dependencies.errorHandler());
            }
        }

        /**
         * Despite the name, this yields the AppStateProvider from the dependencies on every get.
         */
        private static final class ContactLookupProvider implements RA.h_2 {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ContactLookupProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) RA.g_2.d(dependencies.appStateProvider());
            }
        }

        /**
         * Despite the name, this yields the OfflineSyncSession from the dependencies on every get.
         */
        private static final class ContactsProvider implements RA.h_2 {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ContactsProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) RA.g_2.d(dependencies.offlineSyncSession());
            }
        }

        /**
         * Despite the name, this yields the PayNowService from the dependencies on every get.
         */
        private static final class ChatAccountProvider implements RA.h_2 {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ChatAccountProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) RA.g_2.d(dependencies.payNowService());
            }
        }

        /**
         * Despite the name, this yields the FullScreenNotificationShower from the dependencies on
         * every get.
         */
        private static final class ChatPresenterProvider implements RA.h_2 {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ChatPresenterProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) RA.g_2.d(dependencies.fullScreenNotificationShower());
            }
        }

        /**
         * Builds a new SettingsDialogView on every call. The widget type from presenterModule is
         * always passed as a present Optional.
         */
        private SettingsDialogView providePresenterFactory() {
            Optional widgetTypeFactory = Optional.of(WidgetTypeFactory.provide(presenterModule));
            CourierPayNowActionHandler factoryBase = buildPresenterDependencies();
            return OptionalSearchFactoryBase.provide(presenterModule, widgetTypeFactory, factoryBase);
        }

        /**
         * Creates a new handler on every call. It depends on accountProvider and sourceProvider,
         * so it is only valid after the constructor has finished.
         */
        private CourierPayNowActionHandler buildPresenterDependencies() {
            StateHolder accountStateHolder = (StateHolder) accountProvider.get();
            MutableSharedFlow2 mutableSharedFlow2 = (MutableSharedFlow2) sourceProvider.get();
            StringResolver resolver = (StringResolver) RA.g_2.d(dependencies.stringResolver());
            SettingsDialogView.SettingsDialogListener dialogListener = createLoader();
            CourierPayNowActionHandler handler = new CourierPayNowActionHandler(accountStateHolder, mutableSharedFlow2, resolver, dialogListener);
            return handler;
        }

        /**
         * Creates a new listener and dispatcher chain on every call.
         */
        private SettingsDialogView.SettingsDialogListener createLoader() {
            OrderProgressDispatcher progressDispatcher = createSessionSource();
            SettingsDialogView.SettingsDialogListener factory = AddMemberDialogListenerFactory.create(handleProvider, progressDispatcher);
            return factory;
        }

        private OrderProgressDispatcher createSessionSource() {
            // Reads coordinator afresh. injectAddMemberView and createPresenter each make their
            // own read of it.
            MembersInjector coordinators = (MembersInjector) RA.g_2.d(dependencies.coordinator());
            OrderProgressDispatcher sessionSource = new OrderProgressDispatcher(coordinators);
            return sessionSource;
        }

        /**
         * Injects, in order, the date formatter, phone validator, action handler, coordinator and
         * app screen into the given fragment. It returns that same instance.
         */
        private GroupConversationAddMemberFragment injectAddMemberView(GroupConversationAddMemberFragment instance) {
            final GroupConversationAddMemberFragment conversation = instance;
            DateFormatter dateFormatter = (DateFormatter) RA.g_2.d(dependencies.dateFormatter());
            AddMemberFragmentInjector.injectDateFormatter(conversation, dateFormatter);
            PhoneValidator phoneValidator = (PhoneValidator) RA.g_2.d(dependencies.phoneValidator());
            AddMemberFragmentInjector.injectPhoneFormatter(conversation, phoneValidator);
            // A new SettingsDialogView is built for each fragment injected.
            SettingsDialogView factoryBase = providePresenterFactory();
            AddMemberFragmentInjector.injectPayNowActionHandler(conversation, factoryBase);
            MembersInjector dismisser = (MembersInjector) RA.g_2.d(dependencies.coordinator());
            AddMemberFragmentInjector.injectCoordinator(conversation, dismisser);
            AppScreen appScreen = (AppScreen) sessionProvider.get();
            AddMemberFragmentInjector.injectAppScreen(conversation, appScreen);
            return instance;
        }

        @Override
        public LoggerBackend provideLoggerBackend() {
            // This value comes from the ApiRepository chain, not from the dependencies object.
            final LoggerBackend loggerBackend = (LoggerBackend) contactsProvider.get();
            return loggerBackend;
        }

        @Override
        public ConsumerHandle getConsumerHandle() {
            final ConsumerHandle consumerHandle = (ConsumerHandle) memberSourceProvider.get();
            return consumerHandle;
        }

        @Override
        public Logger logger() {
            final Logger logger = (Logger) RA.g_2.d(dependencies.logger());
            return logger;
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            final WalletTopUpService service = (WalletTopUpService) RA.g_2.d(dependencies.walletTopUpService());
            return service;
        }

        @Override
        public ScreenBinding provideScreenBinding() {
            // The presenterFactoryProvider value is cast to PayNowPresenter. The same value type
            // is used by provideRateOrderView.
            final ScreenBinding binding = ScreenBindingFactory.provide(presenterModule, (PayNowPresenter) presenterFactoryProvider.get());
            return binding;
        }

        @Override
        public ImageLoader imageLoader() {
            final ImageLoader loader = (ImageLoader) RA.g_2.d(dependencies.imageLoader());
            return loader;
        }

        @Override
        public GroupConversationAddMemberPresenter createPresenter() {
            // The conversation id given to create is passed through unchanged.
            String conversationId = this.conversationId;
            ScreenComponents screenNotifier = (ScreenComponents) RA.g_2.d(dependencies.getNotifier());
            ChatInternalInteractor chatAnalytics = (ChatInternalInteractor) RA.g_2.d(dependencies.getAnalytics());
            SessionInteractor sessionInteractor = (SessionInteractor) RA.g_2.d(dependencies.sessionInteractor());
            ErrorCallback errorCallback = (ErrorCallback) RA.g_2.d(dependencies.getChatRepository());
            // The ImageLoaderFactory result is cast to PayNowManager here.
            PayNowManager payNowManager = (PayNowManager) addMemberPresenterProvider.get();
            PayNowService payNowService = (PayNowService) RA.g_2.d(dependencies.payNowService());
            MembersInjector memberAccess = (MembersInjector) RA.g_2.d(dependencies.coordinator());
            return new GroupConversationAddMemberPresenter(conversationId, screenNotifier, chatAnalytics, sessionInteractor, errorCallback, payNowManager, payNowService, memberAccess);
        }

        @Override
        public PhoneValidator phoneValidator() {
            final PhoneValidator validator = (PhoneValidator) RA.g_2.d(dependencies.phoneValidator());
            return validator;
        }

        @Override
        public OrderCreator orderCreator() {
            final OrderCreator creator = (OrderCreator) RA.g_2.d(dependencies.orderCreator());
            return creator;
        }

        @Override
        public MembersInjector provideSixthCoordinator() {
            // The four numbered coordinator methods differ only in the provider class called. Each
            // reads memberSourceProvider.
            final MembersInjector lookup = SixthCoordinatorProvider.provide(dataSource, (ConsumerHandle) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public MembersInjector provideFifthCoordinator() {
            final MembersInjector lookup = FifthCoordinatorProvider.provide(dataSource, (ConsumerHandle) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public LocaleSettings localeSettings() {
            final LocaleSettings localeSettings = (LocaleSettings) RA.g_2.d(dependencies.localeSettings());
            return localeSettings;
        }

        @Override
        public StringResolver stringResolver() {
            final StringResolver resolver = (StringResolver) RA.g_2.d(dependencies.stringResolver());
            return resolver;
        }

        @Override
        public Loader loader() {
            final Loader loader = (Loader) RA.g_2.d(dependencies.loader());
            return loader;
        }

        @Override
        public MembersInjector provideEighthCoordinator() {
            final MembersInjector lookup = EighthCoordinatorProvider.provide(dataSource, (ConsumerHandle) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public StateHolder provideStateHolder() {
            final StateHolder stateHolder = (StateHolder) accountProvider.get();
            return stateHolder;
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            final PaymentIconProvider iconProvider = (PaymentIconProvider) RA.g_2.d(dependencies.paymentIconProvider());
            return iconProvider;
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            final PaymentPartFormatter partFormatter = (PaymentPartFormatter) RA.g_2.d(dependencies.paymentPartFormatter());
            return partFormatter;
        }

        @Override
        public Fetcher fetcher() {
            final Fetcher fetcher = (Fetcher) RA.g_2.d(dependencies.fetcher());
            return fetcher;
        }

        @Override
        public RateOrderView provideRateOrderView() {
            final RateOrderView view = RateOrderViewFactory.provide(presenterModule, (PayNowPresenter) presenterFactoryProvider.get());
            return view;
        }

        @Override
        public PayNowInteractor providePayNowInteractor() {
            // Comes from the ApiService chain, while payNowService() reads the dependencies
            // directly.
            final PayNowInteractor payNowInteractor = (PayNowInteractor) chatAccountProvider.get();
            return payNowInteractor;
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            final SystemTimeInteractor systemTimeInteractor = (SystemTimeInteractor) RA.g_2.d(dependencies.systemTimeInteractor());
            return systemTimeInteractor;
        }

        @Override
        public ErrorHandler errorHandler() {
            final ErrorHandler handler = (ErrorHandler) RA.g_2.d(dependencies.errorHandler());
            return handler;
        }

        @Override
        public CacheStore cacheStore() {
            final CacheStore cacheStore = (CacheStore) RA.g_2.d(dependencies.cacheStore());
            return cacheStore;
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            final FullScreenNotificationShower notificationShower = (FullScreenNotificationShower) RA.g_2.d(dependencies.fullScreenNotificationShower());
            return notificationShower;
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            final SubscriptionsInteractor subscriptionsInteractor = (SubscriptionsInteractor) RA.g_2.d(dependencies.subscriptionsInteractor());
            return subscriptionsInteractor;
        }

        @Override
        public Mutator mutator() {
            final Mutator mutator = (Mutator) RA.g_2.d(dependencies.mutator());
            return mutator;
        }

        @Override
        public PayNowService payNowService() {
            final PayNowService payNowService = (PayNowService) RA.g_2.d(dependencies.payNowService());
            return payNowService;
        }

        @Override
        public Submitter submitter() {
            final Submitter submitter = (Submitter) RA.g_2.d(dependencies.submitter());
            return submitter;
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            final SessionRevampInteractor revampInteractor = (SessionRevampInteractor) RA.g_2.d(dependencies.sessionRevampInteractor());
            return revampInteractor;
        }

        @Override
        public ApiDataSource apiDataSource() {
            final ApiDataSource dataSource = (ApiDataSource) RA.g_2.d(dependencies.apiDataSource());
            return dataSource;
        }

        @Override
        public MembersInjector provideSeventhCoordinator() {
            final MembersInjector lookup = SeventhCoordinatorProvider.provide(dataSource, (ConsumerHandle) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public Lookup lookup() {
            final Lookup lookup = (Lookup) RA.g_2.d(dependencies.lookup());
            return lookup;
        }

        @Override
        public DateFormatter dateFormatter() {
            final DateFormatter dateFormatter = (DateFormatter) RA.g_2.d(dependencies.dateFormatter());
            return dateFormatter;
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            final InfoMessageFactoryProvider infoMessageFactoryProvider = (InfoMessageFactoryProvider) RA.g_2.d(dependencies.infoMessageFactoryProvider());
            return infoMessageFactoryProvider;
        }

        @Override
        public Synchronizer synchronizer() {
            final Synchronizer synchronizer = (Synchronizer) RA.g_2.d(dependencies.synchronizer());
            return synchronizer;
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            final RingtonePlayer ringtonePlayer = (RingtonePlayer) RA.g_2.d(dependencies.ringtonePlayer());
            return ringtonePlayer;
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            final OfflineSyncSession offlineSyncSession = (OfflineSyncSession) RA.g_2.d(dependencies.offlineSyncSession());
            return offlineSyncSession;
        }

        @Override
        public SettingsComponent settingsComponent() {
            final SettingsComponent settingsComponent = (SettingsComponent) RA.g_2.d(dependencies.settingsComponent());
            return settingsComponent;
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            final CartContentsInteractor cartContentsInteractor = (CartContentsInteractor) RA.g_2.d(dependencies.cartContentsInteractor());
            return cartContentsInteractor;
        }

        @Override
        public SessionInteractor sessionInteractor() {
            final SessionInteractor sessionInteractor = (SessionInteractor) RA.g_2.d(dependencies.sessionInteractor());
            return sessionInteractor;
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            final TimeSlotProvider timeSlotProvider = (TimeSlotProvider) RA.g_2.d(dependencies.timeSlotProvider());
            return timeSlotProvider;
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            final CheckoutPublicKeyProvider keyProvider = (CheckoutPublicKeyProvider) RA.g_2.d(dependencies.checkoutPublicKeyProvider());
            return keyProvider;
        }

        @Override
        public OrderInteractor orderInteractor() {
            final OrderInteractor orderInteractor = (OrderInteractor) RA.g_2.d(dependencies.orderInteractor());
            return orderInteractor;
        }

        @Override
        public DateFormatter provideDateFormatter() {
            final DateFormatter dateFormatter = (DateFormatter) RA.g_2.d(dependencies.dateFormatter());
            return dateFormatter;
        }

        @Override
        public Navigator navigator() {
            final Navigator navigator = (Navigator) RA.g_2.d(dependencies.navigator());
            return navigator;
        }

        @Override
        public ProviderSet providerSet() {
            final ProviderSet providers = (ProviderSet) RA.g_2.d(dependencies.providerSet());
            return providers;
        }

        @Override
        public ServiceProvider serviceProvider() {
            final ServiceProvider serviceProvider = (ServiceProvider) RA.g_2.d(dependencies.serviceProvider());
            return serviceProvider;
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            final ContentUriHandler contentUriHandler = (ContentUriHandler) RA.g_2.d(dependencies.contentUriHandler());
            return contentUriHandler;
        }

        @Override
        public OrderListMapper provideOrderListMapper() {
            // The OptionalServiceFactory result is cast to OrderListMapper.
            final OrderListMapper orderListMapper = (OrderListMapper) optionalServiceProvider.get();
            return orderListMapper;
        }

        @Override
        public void bindArguments(GroupConversationAddMemberFragment instance) {
            // The instance returned by injectAddMemberView is discarded, because the fragment is
            // modified in place.
            injectAddMemberView(instance);
        }
    }

    // Wraps each value of the delegate provider in a present Optional.
    private static final class OptionalPresentProvider implements RA.h_2 {
        private final RA.h_2 provider;

        private OptionalPresentProvider(RA.h_2 delegate) {
            this.provider = (RA.h_2) RA.g_2.b(delegate);
        }

        private static RA.h_2 wrapOptional(RA.h_2 instance) {
            return new OptionalPresentProvider(instance);
        }

        @Override
        public Optional get() {
            // Optional.of throws NullPointerException if the delegate returns null.
            return Optional.of(provider.get());
        }
    }

    /**
     * Created once at class initialisation and shared by every component.
     */
    private static final RA.h_2 emptyProvider = RA.e_2.a(Optional.empty());
}
