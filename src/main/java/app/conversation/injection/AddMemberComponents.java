/*
 * Builds and serves the dependency graph of the group-conversation add-member screen. A factory
 * rejects a null conversation id or dependencies object, then constructs a component whose
 * constructor stores its modules and wires a chain of Dagger providers, wrapping the shared ones
 * in DoubleCheck so each yields one instance per component. Accessors then either forward to the
 * dependencies object with a null check, read a cached provider, or assemble a new object per
 * call. bindArguments fills the fragment, and createPresenter builds a presenter bound to the
 * stored conversation id. Every provider is set before the constructor returns, so accessors may
 * run in any order afterwards.
 */
package app.conversation.injection;

import addmember.AddMemberFragmentInjector;
import app.chat.addmember.GroupConversationAddMemberFragment;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.identity.ContentUriHandler;
import app.injection.session.ApiClientProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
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
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.order.provider.OrderListMapper;
import app.data.cache.CacheStore;
import app.route.AppScreen;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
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
import order.progress.OrderProgressDispatcher;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import app.paynow.di.ApiModule;
import api.ApiRepository;
import api.ApiService;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.paynow.utils.PayNowManager;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import kotlinx.coroutines.flow.MutableSharedFlow;
import images.ImageLoader;
import app.cart2.CartContentsInteractor;
import com.ixbevex.chat.presentation.conversationinfo.addmember.GroupConversationAddMemberPresenter;

import java.util.Optional;

/**
 * Entry point plus two helpers shared by every component it creates: the static empty-Optional
 * provider and the Optional-wrapping provider class.
 */
public abstract class AddMemberComponents {

    /**
     * Each call returns a new, stateless factory; the components it creates share only the static
     * emptyProvider.
     */
    public static AddMemberScreens.AddMemberScreenBase.Factory factory() {
        return new AddMemberComponentFactory();
    }

    /**
     * Returns the static provider of Optional.empty(), so every component passes the same absent
     * value to OptionalServiceFactory.
     */
    private static dagger.internal.Provider emptyProvider() {
        return emptyProvider;
    }

    /**
     * Turns a conversation id and the host's dependency object into a ready component; it keeps no
     * state between calls.
     */
    private static final class AddMemberComponentFactory implements AddMemberScreens.AddMemberScreenBase.Factory {

        /**
         * Modules are created anew on every call, so two add-member screens never share
         * DoubleCheck-cached values such as the Cicerone or the StateHolder.
         */
        @Override
        public AddMemberScreens.AddMemberScreenBase create(String conversationId, AddMemberScreens.AddMemberDependencies dependencies) {
            // Both arguments go through dagger.internal.Preconditions.b before any module or component is built.
            dagger.internal.Preconditions.checkNotNull(conversationId);
            dagger.internal.Preconditions.checkNotNull(dependencies);
            // The constructor takes these by position, so its fifth parameter receives the
            // AddMemberDependencies object and its sixth the String id.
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

    /**
     * Component for one add-member screen. Final fields are set once in the constructor, and
     * provider fields are assigned only inside initProviders. Cached providers give one instance
     * per component, while values read straight from dependencies are fetched again on every
     * request.
     */
    private static final class AddMemberComponentImpl extends AddMemberScreens.AddMemberScreenBase {

        private final AddMemberComponentImpl self = this;

        /**
         * Host-supplied source of almost every external object; it is called on each request,
         * never cached here, and each result is null-checked.
         */
        private final AddMemberScreens.AddMemberDependencies dependencies;

        /**
         * Passed to the four coordinator accessors, each of which pairs it with the shared
         * Cicerone.
         */
        private final PayNowCoordinators dataSource;

        /**
         * WidgetComponent used outside initProviders by the presenter-factory, screen-binding and
         * rate-order-view builders.
         */
        private final WidgetComponent presenterModule;

        /**
         * Module handed to AddMemberDialogListenerFactory whenever a dialog listener is built.
         */
        private final AddMemberScreens.AddMemberModule handleProvider;

        /**
         * Conversation the screen works on; createPresenter passes it unchanged into each
         * presenter it builds.
         */
        private final String conversationId;

        /**
         * Cached ImageLoaderFactory result, read as PayNowManager in createPresenter, so every
         * presenter from this component gets the same instance.
         */
        private dagger.internal.Provider addMemberPresenterProvider;

        /**
         * Cached ApiService result; providePayNowInteractor reads it as PayNowInteractor, and
         * contactsProvider is built on the same instance.
         */
        private dagger.internal.Provider chatAccountProvider;

        private dagger.internal.Provider chatPresenterProvider;

        /**
         * Cached AppScreen, shared by fragment injection and by the BundleFactory-built
         * presenterProvider.
         */
        private dagger.internal.Provider sessionProvider;

        private dagger.internal.Provider contactsProvider;

        /**
         * Cached Cicerone from ClientProvider.of; the coordinator accessors, getConsumerHandle and
         * ProfileFactory all see one instance.
         */
        private dagger.internal.Provider memberSourceProvider;

        private dagger.internal.Provider chatAccountSource;

        private dagger.internal.Provider apiClientProvider;

        private dagger.internal.Provider offlineSyncProvider;

        private dagger.internal.Provider contactLookupProvider;

        private dagger.internal.Provider errorHandlerProvider;

        /**
         * Cached MutableSharedFlow, shared by RepositoryFactory and by each
         * CourierPayNowActionHandler built here.
         */
        private dagger.internal.Provider sourceProvider;

        private dagger.internal.Provider viewModelProvider;

        private dagger.internal.Provider widgetTypeProvider;

        private dagger.internal.Provider optionalWidgetTypeProvider;

        private dagger.internal.Provider profileFactory;

        private dagger.internal.Provider loaderProvider;

        private dagger.internal.Provider emptyOptionalProvider;

        /**
         * Cached value that provideOrderListMapper reads as OrderListMapper; the same instance is
         * passed to BundleFactory and PresenterProvider.
         */
        private dagger.internal.Provider optionalServiceProvider;

        private dagger.internal.Provider presenterProvider;

        /**
         * Cached value read as PayNowPresenter by provideScreenBinding and provideRateOrderView.
         */
        private dagger.internal.Provider presenterFactoryProvider;

        /**
         * Cached StateHolder shared by provideStateHolder and every CourierPayNowActionHandler.
         */
        private dagger.internal.Provider accountProvider;

        /**
         * Assigns every final field before initProviders runs, so none is unset once the
         * constructor returns; initProviders itself reads its parameters, not these fields.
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
            initProviders(handleProvider, presenterModule, dataSource, payNowCoordinators, conversationId, dependencies);
        }

        /**
         * Order matters: the factories receive provider objects, not values, so each line may only
         * use providers assigned above it. Moving the contactsProvider line above
         * chatAccountProvider, for example, would hand null to ApiRepository.provideRepository.
         */
        private void initProviders(AddMemberScreens.AddMemberModule handleProvider, ApiModule presenterModule, WidgetComponent dataSource, final PayNowCoordinators payNowCoordinators, AddMemberScreens.AddMemberDependencies dependencies, String coordinators) {
            // DoubleCheck caches the first get() result, so every later get() returns the same
            // ApiService value for the life of this component.
            chatAccountProvider = dagger.internal.DoubleCheck.provider(ApiService.provideService(presenterModule, ModuleProvider.getInstance()));
            // Not cached: each get() calls dependencies.fullScreenNotificationShower() again.
            chatPresenterProvider = new ChatPresenterProvider(dependencies);
            sessionProvider = dagger.internal.DoubleCheck.provider(AddMemberAppScreenFactory.create(handleProvider));
            // Needs the three providers assigned above it; the cached repository is also what
            // provideLoggerBackend returns.
            this.contactsProvider = dagger.internal.DoubleCheck.provider(ApiRepository.provideRepository(presenterModule, chatAccountProvider, chatPresenterProvider, sessionProvider));
            this.memberSourceProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(payNowCoordinators));
            // Uncached PayNowService lookup; apiClientProvider wraps it without caching, and only
            // the DoubleCheck around ConfigFactory below fixes one loader value.
            chatAccountSource = new ChatAccountProvider(dependencies);
            apiClientProvider = ApiClientProvider.create(chatAccountSource);
            loaderProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(dataSource, apiClientProvider));
            // Supplies Optional.empty(), so OptionalServiceFactory always receives an absent
            // optional.
            emptyOptionalProvider = emptyProvider();
            optionalServiceProvider = dagger.internal.DoubleCheck.provider(OptionalServiceFactory.create(dataSource, emptyOptionalProvider));
            // Built from four providers assigned above; its cached value also feeds
            // PresenterProvider and ImageLoaderFactory below.
            presenterProvider = dagger.internal.DoubleCheck.provider(BundleFactory.create(dataSource, loaderProvider, sessionProvider, optionalServiceProvider, chatPresenterProvider));
            // These three stay uncached and yield OfflineSyncSession, AppStateProvider and
            // ErrorHandler in that order; each get() asks dependencies again.
            offlineSyncProvider = new ContactsProvider(dependencies);
            contactLookupProvider = new ContactLookupProvider(dependencies);
            errorHandlerProvider = new SessionProvider(dependencies);
            sourceProvider = SourceFactory.create(dataSource);
            // The raw factory result is replaced by the dagger.internal.DoubleCheck.d result. Later lines and accessors
            // see only the replaced value.
            sourceProvider = dagger.internal.DoubleCheck.provider(sourceProvider);
            // Receives the already-cached sourceProvider, so the repository and
            // buildPresenterDependencies share one MutableSharedFlow; the next line then caches
            // the repository itself.
            viewModelProvider = RepositoryFactory.create(dataSource, sourceProvider);
            viewModelProvider = dagger.internal.DoubleCheck.provider(viewModelProvider);
            // Uncached widget type provider; the wrapper below turns each of its values into
            // Optional.of(value) and throws NullPointerException on a null value.
            widgetTypeProvider = WidgetTypeFactory.create(dataSource);
            optionalWidgetTypeProvider = OptionalPresentProvider.wrapOptional(widgetTypeProvider);
            // ProfileFactory receives the cached Cicerone and the Optional-wrapped widget type.
            profileFactory = ProfileFactory.create(dataSource, memberSourceProvider, optionalWidgetTypeProvider);
            // profileFactory is stored as dagger.internal.Provider and cast here. A ClassCastException is thrown if
            // ProfileFactory.create returns any other type.
            presenterFactoryProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(presenterProvider,
                    offlineSyncProvider,
                    contactLookupProvider,
                    loaderProvider,
                    errorHandlerProvider,
                    viewModelProvider,
                    optionalServiceProvider,
                    (ProfileFactory) profileFactory));
            // Depends on the module alone, so its position among the other lines does not matter.
            accountProvider = dagger.internal.DoubleCheck.provider(SessionClientFactory.create(dataSource));
            // Built on the cached presenterProvider, so it works with the same bundle value that
            // PresenterProvider received.
            addMemberPresenterProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(dataSource, presenterProvider));
        }

        /**
         * Uncached adapter used as errorHandlerProvider: each get() reads
         * dependencies.errorHandler() and throws NullPointerException if that is null.
         */
        private static final class SessionProvider implements dagger.internal.Provider {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            SessionProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.errorHandler());
            }
        }

        /**
         * Uncached adapter used as contactLookupProvider; each get() reads
         * dependencies.appStateProvider() with a null check.
         */
        private static final class ContactLookupProvider implements dagger.internal.Provider {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ContactLookupProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.appStateProvider());
            }
        }

        /**
         * Uncached adapter used as offlineSyncProvider; each get() reads
         * dependencies.offlineSyncSession() with a null check.
         */
        private static final class ContactsProvider implements dagger.internal.Provider {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ContactsProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.offlineSyncSession());
            }
        }

        /**
         * Uncached adapter that feeds ApiClientProvider; each get() reads
         * dependencies.payNowService() with a null check.
         */
        private static final class ChatAccountProvider implements dagger.internal.Provider {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ChatAccountProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.payNowService());
            }
        }

        /**
         * Uncached adapter that feeds ApiRepository and BundleFactory; each get() reads
         * dependencies.fullScreenNotificationShower() with a null check.
         */
        private static final class ChatPresenterProvider implements dagger.internal.Provider {
            private final AddMemberScreens.AddMemberDependencies dependencies;

            ChatPresenterProvider(AddMemberScreens.AddMemberDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.fullScreenNotificationShower());
            }
        }

        /**
         * Builds a new SettingsDialogView on each call through the chain
         * buildPresenterDependencies, createLoader, createSessionSource; only the StateHolder and
         * MutableSharedFlow inside it are shared between calls.
         */
        private SettingsDialogView providePresenterFactory() {
            // Optional.of throws NullPointerException if WidgetTypeFactory.provide returns null,
            // so the value passed on is always a present Optional.
            Optional widgetTypeFactory = Optional.of(WidgetTypeFactory.provide(presenterModule));
            CourierPayNowActionHandler factoryBase = buildPresenterDependencies();
            return OptionalSearchFactoryBase.provide(presenterModule, widgetTypeFactory, factoryBase);
        }

        /**
         * Combines two cached values with a freshly fetched StringResolver and a new dialog
         * listener; a null StringResolver throws NullPointerException before the listener is
         * built.
         */
        private CourierPayNowActionHandler buildPresenterDependencies() {
            StateHolder accountStateHolder = (StateHolder) accountProvider.get();
            MutableSharedFlow mutableSharedFlow2 = (MutableSharedFlow) sourceProvider.get();
            StringResolver resolver = (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.stringResolver());
            SettingsDialogView.SettingsDialogListener dialogListener = createLoader();
            CourierPayNowActionHandler handler = new CourierPayNowActionHandler(accountStateHolder, mutableSharedFlow2, resolver, dialogListener);
            return handler;
        }

        /**
         * Each call wraps a new OrderProgressDispatcher in a listener from
         * AddMemberDialogListenerFactory, using this component's AddMemberModule.
         */
        private SettingsDialogView.SettingsDialogListener createLoader() {
            OrderProgressDispatcher progressDispatcher = createSessionSource();
            SettingsDialogView.SettingsDialogListener factory = AddMemberDialogListenerFactory.create(handleProvider, progressDispatcher);
            return factory;
        }

        /**
         * Fetches dependencies.coordinator() anew, so the dispatcher uses whatever coordinator the
         * host returns at that moment; a null one throws NullPointerException.
         */
        private OrderProgressDispatcher createSessionSource() {
            FeatureCoordinator coordinators = (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.coordinator());
            OrderProgressDispatcher sessionSource = new OrderProgressDispatcher(coordinators);
            return sessionSource;
        }

        /**
         * Injects five fields in a fixed order: date formatter, phone validator, pay-now action
         * handler, coordinator, app screen. A null dependency throws partway through, leaving the
         * earlier fields already set on the fragment.
         */
        private GroupConversationAddMemberFragment injectAddMemberView(GroupConversationAddMemberFragment instance) {
            final GroupConversationAddMemberFragment conversation = instance;
            DateFormatter dateFormatter = (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.dateFormatter());
            AddMemberFragmentInjector.injectDateFormatter(conversation, dateFormatter);
            PhoneValidator phoneValidator = (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.phoneValidator());
            AddMemberFragmentInjector.injectPhoneFormatter(conversation, phoneValidator);
            // A new handler per injection, so a second fragment gets its own handler that still
            // shares the cached StateHolder and flow.
            SettingsDialogView factoryBase = providePresenterFactory();
            AddMemberFragmentInjector.injectPayNowActionHandler(conversation, factoryBase);
            FeatureCoordinator dismisser = (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.coordinator());
            AddMemberFragmentInjector.injectCoordinator(conversation, dismisser);
            // Cached AppScreen, the same instance BundleFactory received.
            AppScreen appScreen = (AppScreen) sessionProvider.get();
            AddMemberFragmentInjector.injectAppScreen(conversation, appScreen);
            return instance;
        }

        /**
         * Returns the cached ApiRepository value as LoggerBackend; ClassCastException if it is
         * another type.
         */
        @Override
        public LoggerBackend provideLoggerBackend() {
            final LoggerBackend loggerBackend = (LoggerBackend) contactsProvider.get();
            return loggerBackend;
        }

        /**
         * The same cached Cicerone that the coordinator accessors use.
         */
        @Override
        public Cicerone getConsumerHandle() {
            final Cicerone consumerHandle = (Cicerone) memberSourceProvider.get();
            return consumerHandle;
        }

        /**
         * Like most accessors below, calls dependencies on each request without caching; a null
         * result throws NullPointerException.
         */
        @Override
        public Logger logger() {
            final Logger logger = (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.logger());
            return logger;
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            final WalletTopUpService service = (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.walletTopUpService());
            return service;
        }

        /**
         * Builds a new ScreenBinding per call around the one cached PayNowPresenter.
         */
        @Override
        public ScreenBinding provideScreenBinding() {
            final ScreenBinding binding = ScreenBindingFactory.provide(presenterModule, (PayNowPresenter) presenterFactoryProvider.get());
            return binding;
        }

        @Override
        public ImageLoader imageLoader() {
            final ImageLoader loader = (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.imageLoader());
            return loader;
        }

        /**
         * Returns a new presenter on each call; the arguments follow the constructor's order: id,
         * notifier, analytics, session interactor, error callback, PayNowManager, PayNowService,
         * coordinator. Only PayNowManager is cached and shared across presenters, and any null
         * dependency throws NullPointerException before construction.
         */
        @Override
        public GroupConversationAddMemberPresenter createPresenter() {
            String conversationId = this.conversationId;
            ScreenComponents screenNotifier = (ScreenComponents) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNotifier());
            ChatInternalInteractor chatAnalytics = (ChatInternalInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            SessionInteractor sessionInteractor = (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.sessionInteractor());
            ErrorCallback errorCallback = (ErrorCallback) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getChatRepository());
            PayNowManager payNowManager = (PayNowManager) addMemberPresenterProvider.get();
            PayNowService payNowService = (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.payNowService());
            FeatureCoordinator memberAccess = (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.coordinator());
            return new GroupConversationAddMemberPresenter(conversationId, screenNotifier, chatAnalytics, sessionInteractor, errorCallback, payNowManager, payNowService, memberAccess);
        }

        /**
         * Same source as the phone validator injected into the fragment.
         */
        @Override
        public PhoneValidator phoneValidator() {
            final PhoneValidator validator = (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.phoneValidator());
            return validator;
        }

        @Override
        public OrderCreator orderCreator() {
            final OrderCreator creator = (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.orderCreator());
            return creator;
        }

        /**
         * Each coordinator accessor builds a new lookup per call from the PayNowCoordinators
         * module and the shared Cicerone.
         */
        @Override
        public FeatureCoordinator provideSixthCoordinator() {
            final FeatureCoordinator lookup = SixthCoordinatorProvider.provide(dataSource, (Cicerone) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public FeatureCoordinator provideFifthCoordinator() {
            final FeatureCoordinator lookup = FifthCoordinatorProvider.provide(dataSource, (Cicerone) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public LocaleManager localeSettings() {
            final LocaleManager localeSettings = (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.localeSettings());
            return localeSettings;
        }

        @Override
        public StringResolver stringResolver() {
            final StringResolver resolver = (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.stringResolver());
            return resolver;
        }

        @Override
        public Loader loader() {
            final Loader loader = (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.loader());
            return loader;
        }

        @Override
        public FeatureCoordinator provideEighthCoordinator() {
            final FeatureCoordinator lookup = EighthCoordinatorProvider.provide(dataSource, (Cicerone) memberSourceProvider.get());
            return lookup;
        }

        /**
         * The same cached StateHolder that the pay-now action handlers use.
         */
        @Override
        public StateHolder provideStateHolder() {
            final StateHolder stateHolder = (StateHolder) accountProvider.get();
            return stateHolder;
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            final PaymentIconProvider iconProvider = (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.paymentIconProvider());
            return iconProvider;
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            final PaymentPartFormatter partFormatter = (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.paymentPartFormatter());
            return partFormatter;
        }

        @Override
        public Fetcher fetcher() {
            final Fetcher fetcher = (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.fetcher());
            return fetcher;
        }

        /**
         * Like provideScreenBinding, a new view per call around the one cached PayNowPresenter.
         */
        @Override
        public RateOrderView provideRateOrderView() {
            final RateOrderView view = RateOrderViewFactory.provide(presenterModule, (PayNowPresenter) presenterFactoryProvider.get());
            return view;
        }

        /**
         * The same cached instance that ApiRepository was built with.
         */
        @Override
        public PayNowInteractor providePayNowInteractor() {
            final PayNowInteractor payNowInteractor = (PayNowInteractor) chatAccountProvider.get();
            return payNowInteractor;
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            final SystemTimeInteractor systemTimeInteractor = (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.systemTimeInteractor());
            return systemTimeInteractor;
        }

        /**
         * Same source as errorHandlerProvider, so both return what dependencies.errorHandler()
         * gives at call time.
         */
        @Override
        public ErrorHandler errorHandler() {
            final ErrorHandler handler = (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.errorHandler());
            return handler;
        }

        @Override
        public CacheStore cacheStore() {
            final CacheStore cacheStore = (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.cacheStore());
            return cacheStore;
        }

        /**
         * Same source as chatPresenterProvider, read again on each call.
         */
        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            final FullScreenNotificationShower notificationShower = (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.fullScreenNotificationShower());
            return notificationShower;
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            final SubscriptionsInteractor subscriptionsInteractor = (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.subscriptionsInteractor());
            return subscriptionsInteractor;
        }

        @Override
        public Mutator mutator() {
            final Mutator mutator = (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.mutator());
            return mutator;
        }

        /**
         * Same source as ChatAccountProvider and as the PayNowService passed to each presenter.
         */
        @Override
        public PayNowService payNowService() {
            final PayNowService payNowService = (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.payNowService());
            return payNowService;
        }

        @Override
        public Submitter submitter() {
            final Submitter submitter = (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.submitter());
            return submitter;
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            final SessionRevampInteractor revampInteractor = (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.sessionRevampInteractor());
            return revampInteractor;
        }

        @Override
        public ApiDataSource apiDataSource() {
            final ApiDataSource dataSource = (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.apiDataSource());
            return dataSource;
        }

        @Override
        public FeatureCoordinator provideSeventhCoordinator() {
            final FeatureCoordinator lookup = SeventhCoordinatorProvider.provide(dataSource, (Cicerone) memberSourceProvider.get());
            return lookup;
        }

        @Override
        public Lookup lookup() {
            final Lookup lookup = (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.lookup());
            return lookup;
        }

        @Override
        public DateFormatter dateFormatter() {
            final DateFormatter dateFormatter = (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.dateFormatter());
            return dateFormatter;
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            final InfoMessageFactoryProvider infoMessageFactoryProvider = (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.infoMessageFactoryProvider());
            return infoMessageFactoryProvider;
        }

        @Override
        public Synchronizer synchronizer() {
            final Synchronizer synchronizer = (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.synchronizer());
            return synchronizer;
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            final RingtonePlayer ringtonePlayer = (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.ringtonePlayer());
            return ringtonePlayer;
        }

        /**
         * Same source as offlineSyncProvider, read again on each call.
         */
        @Override
        public OfflineSyncSession offlineSyncSession() {
            final OfflineSyncSession offlineSyncSession = (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.offlineSyncSession());
            return offlineSyncSession;
        }

        @Override
        public SettingsComponent settingsComponent() {
            final SettingsComponent settingsComponent = (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.settingsComponent());
            return settingsComponent;
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            final CartContentsInteractor cartContentsInteractor = (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.cartContentsInteractor());
            return cartContentsInteractor;
        }

        @Override
        public SessionInteractor sessionInteractor() {
            final SessionInteractor sessionInteractor = (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.sessionInteractor());
            return sessionInteractor;
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            final TimeSlotProvider timeSlotProvider = (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.timeSlotProvider());
            return timeSlotProvider;
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            final CheckoutPublicKeyProvider keyProvider = (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.checkoutPublicKeyProvider());
            return keyProvider;
        }

        @Override
        public OrderInteractor orderInteractor() {
            final OrderInteractor orderInteractor = (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.orderInteractor());
            return orderInteractor;
        }

        /**
         * Reads the same dependencies.dateFormatter() as dateFormatter() and fragment injection.
         */
        @Override
        public DateFormatter provideDateFormatter() {
            final DateFormatter dateFormatter = (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.dateFormatter());
            return dateFormatter;
        }

        @Override
        public Navigator navigator() {
            final Navigator navigator = (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.navigator());
            return navigator;
        }

        @Override
        public ProviderSet providerSet() {
            final ProviderSet providers = (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.providerSet());
            return providers;
        }

        @Override
        public ServiceProvider serviceProvider() {
            final ServiceProvider serviceProvider = (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.serviceProvider());
            return serviceProvider;
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            final ContentUriHandler contentUriHandler = (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.contentUriHandler());
            return contentUriHandler;
        }

        /**
         * The same cached object that BundleFactory and PresenterProvider were given.
         */
        @Override
        public OrderListMapper provideOrderListMapper() {
            final OrderListMapper orderListMapper = (OrderListMapper) optionalServiceProvider.get();
            return orderListMapper;
        }

        /**
         * The value returned by injectAddMemberView is discarded because the fragment is changed
         * in place.
         */
        @Override
        public void bindArguments(GroupConversationAddMemberFragment instance) {
            injectAddMemberView(instance);
        }
    }

    // Wraps each value of the delegate provider in a present Optional.
    private static final class OptionalPresentProvider implements dagger.internal.Provider {
        private final dagger.internal.Provider provider;

        /**
         * A null delegate throws NullPointerException here rather than at the first get().
         */
        private OptionalPresentProvider(dagger.internal.Provider delegate) {
            this.provider = (dagger.internal.Provider) dagger.internal.Preconditions.checkNotNull(delegate);
        }

        private static dagger.internal.Provider wrapOptional(dagger.internal.Provider instance) {
            return new OptionalPresentProvider(instance);
        }

        /**
         * Not cached: each call asks the delegate again, and a null value throws
         * NullPointerException from Optional.of.
         */
        @Override
        public Optional get() {
            return Optional.of(provider.get());
        }
    }

    /**
     * Static, so every component from every factory shares this one provider; it always returns
     * the same empty Optional.
     */
    private static final dagger.internal.Provider emptyProvider = dagger.internal.InstanceFactory.create(Optional.empty());
}
