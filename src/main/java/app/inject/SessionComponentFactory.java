/*
 * Wires the search screen's object graph with Dagger's internal providers. create() returns a
 * factory whose create(args, screenComponent) builds a SessionComponent with new module instances.
 * The constructor fills the provider fields in two ordered passes. getBinding then assembles a
 * SearchViewModel from three sources: DoubleCheck-cached providers, objects the helper methods
 * build anew on each call, and values read from the parent ScreenComponent. bindState writes three
 * values into a SearchFragment. Most getters forward to the ScreenComponent with a null check; a
 * few are served from this component's cached providers, so those objects are shared for the
 * component's life.
 */
package app.inject;

import app.addtocart.AddToCartDelegate;
import app.addtocart.AddToCartFactory;
import app.checkout.mvp.DataSource;
import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import com.ixbevex.toyou.android.AppStateProvider;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks5.Callbacks;
import app.callbacks5.CallbacksFactory;
import app.cart.usecase.CartButtonStateMapper;
import app.cart2.CartContentsInteractor;
import app.cart.flow.ChatViewFieldSetters;
import app.cart.flow.SearchFragment;
import app.cart.flow.SearchStore;
import app.cart.flow.SearchViewModel;
import app.cart2.CartModificationInteractorFactory;
import app.cart2.CartModificationModule;
import app.cart2.ItemTrackerFactory;
import app.cart2.ItemTrackerModule;
import catalog.blocks.ProductBlocksUseCase;
import catalog.blocks.ProductQueriesUseCase;
import app.catalog.filters.CatalogFiltersMemoryStore;
import app.catalog.mapper.CatalogBlockMapper;
import app.catalog.mapper.ItemSplitter;
import app.catalog.mapper.RewardBlockMapper;
import app.catalog.markers.BlockLoader;
import app.catalog3.DeliveryLocationGuard;
import app.catalog3.ProductListLoader;
import app.catalog3.ProductListLoaderFactory;
import app.catalog3.ScreenActionHandler;
import app.chat.mapping.ChatItemMapper;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.di.factory3.OrderOverviewUseCase;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.feature.OrderEventsAdapter;
import app.feature.ThemeChooserFactory;
import app.feed.SelectedFiltersUseCase;
import vibration.VibrationService;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import data.provider.InfoMessageFactoryProvider;
import app.inject.SearchScreen.BaseScreenFragment;
import app.inject.SearchScreen.ScreenComponent;
import app.inject.SearchScreen.ScreenModule;
import app.inject.SearchScreen.SearchArgs;
import app.injection.session.ApiClientProvider;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.loyalty.LoyaltyRewardStateProvider;
import app.loyalty.mapping.LoyaltyRewardItemUseCase;
import app.loyalty.tier.LoyaltyButtonTierUseCase;
import app.merchant4.MerchantApi;
import ru.terrakok.cicerone.Cicerone;
import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.PayNowModule;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.offline.OfflineSyncSession;
import app.order.provider.OrderListMapper;
import app.order.provider.BelsaRenLoader;
import app.order.ui.PriceBadgeMapper;
import app.order.ui.ProductItemMapper;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import app.payment5.StateHolder;
import app.paynow.PayNowStateLoader;
import app.paynow.gateway.PayNowGateway;
import com.ixbevex.core.model.data.service.PayNowService;
import app.player.PlaybackController;
import app.player.PlayerState;
import app.pelsara.FlyAnimationFactory;
import app.pelsara.GlideFlyAnimation;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.theme6.ThemeProvider;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.tracking3.ItemDisplayedListener;
import app.tracking3.ItemDisplayedTracker;
import app.tracking3.TrackedItemRecorder;
import app.ui.ContextProvider;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.user.UserAccount;
import app.user.UserSession;
import app.wallet.service.WalletTopUpService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Optional;
import app.di9.PayNowCoordinators;

/**
 * Dagger session component factory.
 */
public abstract class SessionComponentFactory {

    /**
     * A single provider of Optional.empty() exists per loaded class, and InstanceFactory returns
     * that same instance on every get(). Every SessionComponent passes it to the factories that
     * take an optional dependency, so they all receive the same empty Optional.
     */
    private static final Provider emptyOptional = InstanceFactory.create(Optional.empty());

    private static Provider emptyOptionalProvider() {
        return emptyOptional;
    }

    /**
     * Returns a new factory with no state. Each create() on it builds a separate SessionComponent
     * with its own DoubleCheck caches, so two screens never share cached objects through this
     * class.
     */
    public static BaseScreenFragment.Factory create() {
        return new SessionFactoryImpl();
    }

    private static final class SessionFactoryImpl implements BaseScreenFragment.Factory {

        /**
         * Both arguments are checked before construction, so a null fails here instead of on the
         * first provider get(). The five modules are created anew for each component.
         * CartModificationModule is not kept in a field; it is only read while initProvidersB
         * builds sessionStoreProvider.
         */
        @Override
        public BaseScreenFragment create(SearchArgs args, ScreenComponent screenComponent) {
            Preconditions.checkNotNull(args);
            Preconditions.checkNotNull(screenComponent);
            return new SessionComponent(
                new ScreenModule(),
                new CartModificationModule(),
                new PayNowModule(),
                new PayNowCoordinators(),
                new ItemTrackerModule(),
                screenComponent,
                args
            );
        }
    }

    /**
     * Holds one search screen's graph. The Provider fields are raw, so every get() result is cast
     * at its use site. A provider wired to the wrong factory would show up only as a
     * ClassCastException at that cast, not when the field is assigned.
     */
    private static final class SessionComponent extends BaseScreenFragment {

        private final PayNowCoordinators payNowCoordinators;
        /**
         * Passed unchanged to each SearchViewModel and SearchStore this component builds.
         */
        private final SearchArgs args;
        private final ScreenComponent screenComponent;
        /**
         * Read only by createItemTracker, which builds a new tracker from it on each call.
         */
        private final ItemTrackerModule trackerHolder;
        private final ScreenModule screenModule;
        private final PayNowModule payNowModule;
        private final SessionComponent self = this;

        /**
         * Providers wrapped in DoubleCheck compute their value on the first get() and return that
         * same object afterwards. The others recompute or re-read the parent on every get().
         * storageProvider, serviceOptionalProvider and payNowServiceProvider are assigned inside
         * the argument of the call that consumes them.
         */
        private Provider storageProvider;
        private Provider handleProvider;
        private Provider typeRegistryProvider;
        private Provider dispatcherProvider;
        private Provider bundleReaderProviderField;
        private Provider payNowServiceProvider;
        private Provider sessionStoreProvider;
        private Provider workerProvider;
        private Provider tracerProvider;
        private Provider bundleReceiverProvider;
        private Provider bundleReaderProvider;
        private Provider tokenProvider;
        private Provider serviceOptionalProvider;
        private Provider listenerProvider;
        private Provider eventsProvider;
        private Provider mediaProvider;
        private Provider streamProvider;
        private Provider queueProvider;
        private Provider authProvider;
        private Provider sourceProvider;
        private Provider gatewayProvider;
        private Provider activityProvider;
        private Provider coordinatorProvider;
        private Provider settingsProvider;
        private Provider chooserProvider;
        /**
         * chooserProvider yields the parent's ThemeProvider. chooser is the ThemeChooserFactory
         * built over it, and it is not cached.
         */
        private Provider chooser;
        private Provider callbacksFactoryProvider;
        private Provider registryProvider;
        private Provider observerProvider;
        private Provider logSinkProvider;
        private Provider pluginProvider;
        private Provider optionalEmptyProvider;
        private Provider cacheProvider;
        private Provider clockProvider;

        /**
         * Stores the modules, args and parent in fields before any provider is built, so the
         * creation helpers can later read them.
         */
        private SessionComponent(
            ScreenModule screenModule,
            CartModificationModule bindingModule,
            PayNowModule payNowModule,
            PayNowCoordinators payNowCoordinators,
            ItemTrackerModule trackerHolder,
            ScreenComponent screenComponent,
            SearchArgs args
        ) {
            this.screenComponent = screenComponent;
            this.payNowCoordinators = payNowCoordinators;
            this.args = args;
            this.screenModule = screenModule;
            this.payNowModule = payNowModule;
            this.trackerHolder = trackerHolder;

            // The order is required. initProvidersB passes authProvider, observerProvider and
            // handleProvider, which only initProvidersA assigns. Running B first would hand null
            // to AddToCartFactory, ProductListLoaderFactory and CartModificationInteractorFactory.
            initProvidersA(screenModule, bindingModule, payNowModule,
                payNowCoordinators, trackerHolder, screenComponent, args);
            initProvidersB(screenModule, bindingModule, payNowModule,
                payNowCoordinators, trackerHolder, screenComponent, args);
        }

        // --------------------------------------------------------------------
        // Provider initialization
        // --------------------------------------------------------------------
        private void initProvidersA(
            ScreenModule screenModule,
            CartModificationModule bindingModule,
            PayNowModule payNowModule,
            PayNowCoordinators payNowCoordinators,
            ItemTrackerModule trackerHolder,
            ScreenComponent screenComponent,
            SearchArgs args
        ) {

            // Caches one CatalogFiltersMemoryStore. Both getFiltersStore and every getBinding call
            // return this instance, so filter state is seen by all of them.
            this.cacheProvider = DoubleCheck
                .provider(FiltersStoreFactory.create(screenModule));

            // Caches one Cicerone. getConsumerHandle, getSessionCoordinator, getScopedCoordinator
            // and listenerProvider all use this same instance.
            this.settingsProvider = DoubleCheck
                .provider(ClientProvider.of(payNowCoordinators));

            // Caches one StateHolder, shared by getPayNowStateHolder and by each
            // CourierPayNowActionHandler that createNotifierConfig builds.
            this.pluginProvider = DoubleCheck
                .provider(SessionClientFactory.create(payNowModule));

            // The inline assignment stores the shared empty-Optional provider in
            // serviceOptionalProvider at the moment it is passed. The cached result is later cast
            // to OrderListMapper in createSyncer.
            this.dispatcherProvider = DoubleCheck
                .provider(OptionalServiceFactory.create(payNowModule,
                    serviceOptionalProvider = emptyOptionalProvider()));

            // logSinkProvider is a plain wrapper that re-reads the parent on each get(), so any
            // caching of that value is up to the ScreenComponent.
            this.logSinkProvider = new MerchantApiProvider(screenComponent);

            this.chooserProvider = new ThemeProviderSource(screenComponent);
            // chooser must come after chooserProvider, because the factory receives the field's
            // value as it is at this line.
            this.chooser = ThemeChooserFactory.create(chooserProvider);

            this.callbacksFactoryProvider = new CallbacksFactoryProvider(screenComponent);

            // handleProvider is not wrapped in DoubleCheck. It feeds PaymentFactory, BundleFactory
            // and CartModificationInteractorFactory. Other code in this class calls
            // ClientFactory.provideClient(screenModule) directly instead of going through this
            // provider.
            this.handleProvider = ClientFactory.create(screenModule);

            // Needs callbacksFactoryProvider and handleProvider to be assigned first. The cached
            // value is cast to Callbacks in getBinding.
            this.registryProvider = DoubleCheck
                .provider(PaymentFactory.create(screenModule, callbacksFactoryProvider, handleProvider));

            // Must follow logSinkProvider, chooser and registryProvider. The cached value is cast
            // to BlockLoader in getBinding and is also fed to ProductListLoaderFactory in
            // initProvidersB.
            this.observerProvider = DoubleCheck
                .provider(ProcessorFactory.create(screenModule, logSinkProvider, chooser, registryProvider));

            // payNowServiceProvider is assigned inline as the argument. tokenProvider itself is
            // not cached, and it feeds only activityProvider.
            this.tokenProvider = ApiClientProvider
                .create(payNowServiceProvider = new PayNowServiceProvider(screenComponent));

            // Caches the value built from tokenProvider. Both gatewayProvider and
            // coordinatorProvider take it, so it must exist before either of them.
            this.activityProvider = DoubleCheck
                .provider(ConfigFactory.create(payNowModule, tokenProvider));

            this.typeRegistryProvider = new NotificationShowerProvider(screenComponent);

            // Needs four providers assigned above: activityProvider, handleProvider,
            // dispatcherProvider and typeRegistryProvider. The cached value is cast to
            // PayNowGateway in getBinding and also passed to coordinatorProvider.
            this.gatewayProvider = DoubleCheck
                .provider(BundleFactory.create(
                    payNowModule,
                    activityProvider,
                    handleProvider,
                    dispatcherProvider,
                    typeRegistryProvider
                ));

            // These three wrappers read getAnalytics, getPermissionChecker and getFavouritesFlow
            // from the parent on each get(). All three feed coordinatorProvider, and authProvider
            // is also reused by initProvidersB.
            this.sourceProvider = new OfflineSyncSessionProvider(screenComponent);
            this.eventsProvider = new AppStateProviderSource(screenComponent);
            this.authProvider = new ServiceAccessProvider(screenComponent);

            // Caches the value that createNotifierConfig casts to MutableSharedFlow. Because it is
            // cached, whatever queueProvider obtains from it is that same object.
            this.clockProvider = DoubleCheck
                .provider(SourceFactory.create(payNowModule));

            this.queueProvider = DoubleCheck
                .provider(RepositoryFactory.create(payNowModule, clockProvider));

            // The same shared empty-Optional provider that dispatcherProvider received, stored in
            // a second field for ProfileFactory.
            this.optionalEmptyProvider = emptyOptionalProvider();

            // Not cached, so each get() goes back through ProfileFactory. It is built on the
            // cached Cicerone from settingsProvider.
            this.listenerProvider = ProfileFactory.create(
                payNowModule,
                settingsProvider,
                optionalEmptyProvider
            );

            // Assigned last in this pass because it takes eight providers set above. Being cached,
            // createRateOrderView and createCoordinator both cast the same PayNowPresenter.
            this.coordinatorProvider = DoubleCheck.provider(
                PresenterProvider.create(
                    gatewayProvider,
                    sourceProvider,
                    eventsProvider,
                    activityProvider,
                    authProvider,
                    queueProvider,
                    dispatcherProvider,
                    listenerProvider
                )
            );
        }

        private void initProvidersB(
            ScreenModule screenModule,
            CartModificationModule bindingModule,
            PayNowModule payNowModule,
            PayNowCoordinators payNowCoordinators,
            ItemTrackerModule trackerHolder,
            ScreenComponent screenComponent,
            SearchArgs args
        ) {

            // Must be assigned before bundleReaderProvider, which takes it as its first argument.
            this.tracerProvider = new DataSourceProvider(screenComponent);

            // storageProvider is assigned inline as the parent's getRepository wrapper. The cached
            // result is cast to GlideFlyAnimation in injectHandle and also feeds
            // bundleReceiverProvider on the next line.
            this.bundleReaderProviderField = DoubleCheck
                .provider(FlyAnimationFactory.create(storageProvider = new LocaleSettingsProvider(screenComponent)));

            this.bundleReceiverProvider = DoubleCheck
                .provider(ResultFactory.create(screenModule, bundleReaderProviderField));

            this.streamProvider = new VibrationServiceProvider(screenComponent);

            // Combines three providers from this pass with authProvider from initProvidersA. The
            // cached result is cast to AddToCartDelegate in getBinding.
            this.bundleReaderProvider = DoubleCheck
                .provider(AddToCartFactory.create(
                    tracerProvider, bundleReceiverProvider, authProvider, streamProvider));

            // Depends on observerProvider from initProvidersA. The cached value is cast to
            // ProductListLoader in getBinding.
            this.mediaProvider = DoubleCheck
                .provider(ProductListLoaderFactory.create(observerProvider));

            this.workerProvider = new KeyStoreProvider(screenComponent);

            // This is the only use of CartModificationModule. workerProvider must be set on the
            // line above. The cached value is cast to ScreenActionHandler in getBinding.
            this.sessionStoreProvider = DoubleCheck
                .provider(CartModificationInteractorFactory.create(bindingModule, this.workerProvider, handleProvider));
        }

        // --------------------------------------------------------------------
        // Field injection
        // --------------------------------------------------------------------
        private SearchFragment injectHandle(SearchFragment fragment) {

            // Reads the cached fly animation, so binding the same or another fragment again reuses
            // one GlideFlyAnimation.
            ChatViewFieldSetters.setFlyAnimation(fragment,
                (GlideFlyAnimation) bundleReaderProviderField.get());

            // Builds a new SettingsDialogView chain on every bind, so fragments never share one.
            ChatViewFieldSetters.setSettingsDialogView(fragment,
                createNotifier());

            // Calls provideClient directly instead of going through the unscoped handleProvider.
            ChatViewFieldSetters.setClient(fragment,
                ClientFactory.provideClient(screenModule));

            return fragment;
        }

        // --------------------------------------------------------------------
        // Creation helpers
        // --------------------------------------------------------------------
        private CartButtonStateMapper createUploader() {
            // Each call builds a new LoyaltyRewardStateProvider, which in turn builds a new
            // LoyaltyRewardItemUseCase. Nothing in this chain is cached.
            return new CartButtonStateMapper(
                createLoyaltyStateProvider(),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private BelsaRenLoader createSyncer() {
            // Mixes two objects built anew (PayNowStateLoader and OrderOverviewUseCase) with the
            // cached value from dispatcherProvider, cast to OrderListMapper.
            return new BelsaRenLoader(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider()),
                createStateLoader(),
                createFilePolicy(),
                (OrderListMapper) dispatcherProvider.get()
            );
        }

        private DeliveryLocationGuard createQuota() {
            // Uses the parent's getClock and getDeliveryLocationMonitor values, plus a client from
            // provideClient. A null parent value throws NullPointerException before the guard is
            // built.
            return new DeliveryLocationGuard(
                Preconditions.checkNotNullFromComponent(screenComponent.getClock()),
                ClientFactory.provideClient(screenModule),
                Preconditions.checkNotNullFromComponent(screenComponent.getDeliveryLocationMonitor())
            );
        }

        private SelectedFiltersUseCase createBlobStore() {
            return new SelectedFiltersUseCase(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private ItemDisplayedListener createMetrics() {
            // Each listener gets its own tracker from createItemTracker, so two getBinding calls
            // produce two separate trackers.
            return new ItemDisplayedListener(
                ClientFactory.provideClient(screenModule),
                createItemTracker()
            );
        }

        private LoyaltyButtonTierUseCase createDownloader() {
            // Built anew each call. createPipeline is its only caller, nesting it inside
            // ChatItemMapper.
            return new LoyaltyButtonTierUseCase(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getLoyaltyLevelConverter())
            );
        }

        private LoyaltyRewardItemUseCase createBundleSource() {
            // Reads four parent getters in argument order and throws NullPointerException at the
            // first one that returns null.
            return new LoyaltyRewardItemUseCase(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                Preconditions.checkNotNullFromComponent(screenComponent.getLoyaltyLevelConverter())
            );
        }

        private RewardBlockMapper createRemoteSource() {
            // Like createBundleSource, but it also needs getSarStringHandler.
            // createCatalogBlockMapper calls it on each use.
            return new RewardBlockMapper(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                Preconditions.checkNotNullFromComponent(screenComponent.getLoyaltyLevelConverter()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSarStringHandler())
            );
        }

        private ChatItemMapper createPipeline() {
            return new ChatItemMapper(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getPaymentIconProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                createDownloader()
            );
        }

        private OrderOverviewUseCase createFilePolicy() {
            return new OrderOverviewUseCase(
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private SettingsDialogView createNotifier() {
            // Passes a fresh Optional.empty() directly rather than the shared empty-Optional
            // provider. It builds a new CourierPayNowActionHandler every time.
            return OptionalSearchFactoryBase.provide(
                payNowModule,
                Optional.empty(),
                createNotifierConfig()
            );
        }

        private CourierPayNowActionHandler createNotifierConfig() {
            // Joins the cached StateHolder and the cached value of clockProvider with a settings
            // listener built anew. If either provider yields another type, the cast throws
            // ClassCastException here.
            return new CourierPayNowActionHandler(
                (StateHolder) pluginProvider.get(),
                (kotlinx.coroutines.flow.MutableSharedFlow) clockProvider.get(),
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                createSettingsListener()
            );
        }

        private ScreenBinding createCoordinator() {
            // Reads the same cached PayNowPresenter as createRateOrderView, so the ScreenBinding
            // and the RateOrderView in one SearchViewModel work on one presenter.
            return CatalogFactory.provide(
                payNowModule,
                (PayNowPresenter) coordinatorProvider.get()
            );
        }

        private PayNowStateLoader createStateLoader() {
            return new PayNowStateLoader(
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getDateFormatter()),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private RateOrderView createRateOrderView() {
            // Shares the cached presenter with createCoordinator; only the DetailFactory wrapping
            // is new on each call.
            return DetailFactory.provide(
                payNowModule,
                (PayNowPresenter) coordinatorProvider.get()
            );
        }

        private ProductItemMapper createProductItemMapper() {
            // Builds its PriceBadgeMapper anew, so every ProductItemMapper has its own.
            return new ProductItemMapper(
                createPriceBadgeMapper(),
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private PriceBadgeMapper createPriceBadgeMapper() {
            return new PriceBadgeMapper(
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private OrderEventsAdapter createActionCallback() {
            return new OrderEventsAdapter(
                Preconditions.checkNotNullFromComponent(screenComponent.getLocaleManager())
            );
        }

        private SearchStore createSearchStore() {
            // Pairs the parent's getSettings2 value with this component's args.
            return new SearchStore(
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                args
            );
        }

        private ProductBlocksUseCase createProductBlocksUseCase() {
            // Worked case: one call builds a CatalogBlockMapper, a RewardBlockMapper, a
            // ProductItemMapper, a PriceBadgeMapper and an ItemSplitter, five new objects, before
            // wrapping them in ProductBlocksUseCase.
            return new ProductBlocksUseCase(
                createCatalogBlockMapper(),
                new ItemSplitter(),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private ProductQueriesUseCase createQueriesUseCase() {
            return new ProductQueriesUseCase(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        private ItemDisplayedTracker createItemTracker() {
            // A new TrackedItemRecorder is passed on every call, so trackers built here never
            // share a recorder.
            return ItemTrackerFactory.provide(trackerHolder, new TrackedItemRecorder());
        }

        private CatalogBlockMapper createCatalogBlockMapper() {
            // Takes eight arguments. Two of them are built anew through createRemoteSource and
            // createProductItemMapper; the rest are parent values checked for null.
            return new CatalogBlockMapper(
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider()),
                createRemoteSource(),
                createProductItemMapper(),
                Preconditions.checkNotNullFromComponent(screenComponent.getPaymentIconProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                Preconditions.checkNotNullFromComponent(screenComponent.getContentCache()),
                Preconditions.checkNotNullFromComponent(screenComponent.getPopularCache())
            );
        }

        private SettingsDialogView.SettingsDialogListener createSettingsListener() {
            // Combines screenModule with a new OrderEventsAdapter built over the parent's
            // getLocaleManager value.
            return BuilderFactory.provideBuilder(screenModule, createActionCallback());
        }

        private LoyaltyRewardStateProvider createLoyaltyStateProvider() {
            // Interleaves parent values with a fresh LoyaltyRewardItemUseCase. It is called only
            // through createUploader.
            return new LoyaltyRewardStateProvider(
                Preconditions.checkNotNullFromComponent(screenComponent.getSettings2()),
                Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver()),
                createBundleSource(),
                Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider())
            );
        }

        // --------------------------------------------------------------------
        // Interface implementations
        // --------------------------------------------------------------------

        @Override
        public SearchViewModel getBinding() {
            // Builds a new SearchViewModel on each call, with positional arguments. Values from
            // the DoubleCheck providers are shared across calls; helper-built objects are not. For
            // example, two calls share one CatalogFiltersMemoryStore but get two
            // DeliveryLocationGuards. A null parent value throws NullPointerException before the
            // view model exists.
            return new SearchViewModel(
                args,
                Preconditions.checkNotNullFromComponent(screenComponent.getThemeProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getVibrator()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSearchHistory()),
                Preconditions.checkNotNullFromComponent(screenComponent.getScreenNavigator()),
                Preconditions.checkNotNullFromComponent(screenComponent.getAddressProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getSearchEventsTracker()),
                Preconditions.checkNotNullFromComponent(screenComponent.getPendingRequestRegistry()),
                Preconditions.checkNotNullFromComponent(screenComponent.getDeliveryAreaProvider()),
                Preconditions.checkNotNullFromComponent(screenComponent.getPromoRepository()),
                createQuota(),
                createPipeline(),
                createQueriesUseCase(),
                createProductBlocksUseCase(),
                createSyncer(),
                createUploader(),
                createBlobStore(),
                (BlockLoader) observerProvider.get(),
                createSearchStore(),
                createRateOrderView(),
                createCoordinator(),
                (PayNowGateway) gatewayProvider.get(),
                createMetrics(),
                Preconditions.checkNotNullFromComponent(screenComponent.getAnalytics4()),
                (AddToCartDelegate) bundleReaderProvider.get(),
                (ProductListLoader) mediaProvider.get(),
                Preconditions.checkNotNullFromComponent(screenComponent.getFavouritesFlow()),
                Preconditions.checkNotNullFromComponent(screenComponent.getImpressionsTracker()),
                Preconditions.checkNotNullFromComponent(screenComponent.getClicksTracker()),
                (CatalogFiltersMemoryStore) cacheProvider.get(),
                ClientFactory.provideClient(screenModule),
                Preconditions.checkNotNullFromComponent(screenComponent.getFavoritesRepository()),
                (ScreenActionHandler) sessionStoreProvider.get(),
                Preconditions.checkNotNullFromComponent(screenComponent.getLocaleManager()),
                Preconditions.checkNotNullFromComponent(screenComponent.getAnalyticsTracker()),
                (Callbacks) registryProvider.get()
            );
        }

        @Override
        public void bindState(SearchFragment fragment) {
            // Writes into the given fragment in place; nothing about the fragment is kept here.
            injectHandle(fragment);
        }

        // Delegated ScreenComponent methods
        @Override
        public PayNowService getAnalytics4() {
            // This and the forwarding getters below re-read the parent on every call, cache
            // nothing, and throw NullPointerException if the parent returns null.
            return Preconditions.checkNotNullFromComponent(screenComponent.getAnalytics4());
        }

        @Override
        public CacheStore getBillingClient2() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getBillingClient2());
        }

        @Override
        public PlaybackController getPlaybackController() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getPlaybackController());
        }

        @Override
        public InfoMessageFactoryProvider getNetworkMonitor() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getNetworkMonitor());
        }

        @Override
        public Fetcher getFetcher() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getLookup());
        }

        @Override
        public SubscriptionsInteractor getImageLoader2() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getImageLoader2());
        }

        @Override
        public ThemeProvider getThemeProvider() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getThemeProvider());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getFavouritesFlow());
        }

        @Override
        public StringResolver getStringResolver() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getStringResolver());
        }

        @Override
        public StateHolder getPayNowStateHolder() {
            // Returns the cached StateHolder, the same one handed to each
            // CourierPayNowActionHandler.
            return (StateHolder) pluginProvider.get();
        }

        /**
         * SessionTypeBinding throws NullPointerException if PayNowCoordinators returns no
         * coordinator.
         */
        @Override
        public FeatureCoordinator getSessionCoordinator() {
            // A new coordinator per call, built on the one scoped Cicerone.
            return SessionTypeBinding.resolveBinding(payNowCoordinators, (Cicerone) settingsProvider.get());
        }

        @Override
        public ContextProvider getSettings2() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getSettings2());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getAnalytics());
        }

        @Override
        public SessionInteractor getEventBus() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getEventBus());
        }

        @Override
        public UserAccount getUserAccount() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getUserAccount());
        }

        @Override
        public LocaleManager getRepository() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getRepository());
        }

        @Override
        public ProviderSet getDispatcher() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getDispatcher());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getPhoneValidator());
        }

        @Override
        public Logger getLoggerBridge() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getLoggerBridge());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getWalletTopUpService());
        }

        @Override
        public UserSession getUserSession() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getUserSession());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getNotifier2());
        }

        @Override
        public SettingsComponent getHttpClient() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getHttpClient());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getClock() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getClock());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCrashReporter() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getCrashReporter());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the same cached Cicerone on which both coordinator getters build.
            return (Cicerone) settingsProvider.get();
        }

        @Override
        public ApiDataSource getFeatureFlags() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getFeatureFlags());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getRemoteConfig());
        }

        @Override
        public PlayerState getPlayerState() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getPlayerState());
        }

        @Override
        public Mutator getWorkQueue() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getWorkQueue());
        }

        @Override
        public SystemTimeInteractor getTimeProvider() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getTimeProvider());
        }

        @Override
        public CatalogFiltersMemoryStore getFiltersStore() {
            // Returns the cached store, the same instance every getBinding call passes to
            // SearchViewModel.
            return (CatalogFiltersMemoryStore) cacheProvider.get();
        }

        @Override
        public Loader getResourceLoader() {
            return Preconditions.checkNotNullFromComponent(screenComponent.getResourceLoader());
        }

        @Override
        public FeatureCoordinator getScopedCoordinator() {
            // Same route as getSessionCoordinator, but through SessionTypeBindingAlt, and on the
            // same cached Cicerone.
            return SessionTypeBindingAlt.resolveScopedBinding(payNowCoordinators, (Cicerone) settingsProvider.get());
        }

        // --------------------------------------------------------------------
        // Nested providers
        // --------------------------------------------------------------------

        private static final class MerchantApiProvider implements Provider {
            /**
             * Each nested provider keeps only the ScreenComponent and forwards one parent getter
             * on every get(), throwing NullPointerException on null. They are static, so they hold
             * no reference to the SessionComponent.
             */
            private final ScreenComponent screenComponent;

            MerchantApiProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public MerchantApi get() {
                // Returns the parent's getWorkManager value as a MerchantApi. It feeds
                // observerProvider through logSinkProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getWorkManager());
            }
        }

        private static final class ThemeProviderSource implements Provider {
            private final ScreenComponent screenComponent;

            ThemeProviderSource(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public ThemeProvider get() {
                return Preconditions.checkNotNullFromComponent(screenComponent.getThemeProvider());
            }
        }

        private static final class CallbacksFactoryProvider implements Provider {
            private final ScreenComponent screenComponent;

            CallbacksFactoryProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public CallbacksFactory get() {
                // Returns the parent's getScreenTracer value as a CallbacksFactory. It is used by
                // registryProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getScreenTracer());
            }
        }

        private static final class PayNowServiceProvider implements Provider {
            private final ScreenComponent screenComponent;

            PayNowServiceProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public PayNowService get() {
                // Reads the same getAnalytics4 getter that the component's own getAnalytics4
                // forwards. It feeds tokenProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getAnalytics4());
            }
        }

        private static final class NotificationShowerProvider implements Provider {
            private final ScreenComponent screenComponent;

            NotificationShowerProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public FullScreenNotificationShower get() {
                // Returns the parent's getRemoteConfig value, which typeRegistryProvider passes on
                // to gatewayProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getRemoteConfig());
            }
        }

        private static final class OfflineSyncSessionProvider implements Provider {
            private final ScreenComponent screenComponent;

            OfflineSyncSessionProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public OfflineSyncSession get() {
                return Preconditions.checkNotNullFromComponent(screenComponent.getAnalytics());
            }
        }

        private static final class AppStateProviderSource implements Provider {
            private final ScreenComponent screenComponent;

            AppStateProviderSource(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public AppStateProvider get() {
                // Returns the parent's getPermissionChecker value as an AppStateProvider. It is
                // stored in eventsProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getPermissionChecker());
            }
        }

        private static final class ServiceAccessProvider implements Provider {
            private final ScreenComponent screenComponent;

            ServiceAccessProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public ErrorHandler get() {
                // Stored in authProvider, which both coordinatorProvider and bundleReaderProvider
                // take.
                return Preconditions.checkNotNullFromComponent(screenComponent.getFavouritesFlow());
            }
        }

        private static final class DataSourceProvider implements Provider {
            private final ScreenComponent screenComponent;

            DataSourceProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public DataSource get() {
                // Returns the parent's getPromoFeature value as a DataSource. It is stored in
                // tracerProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getPromoFeature());
            }
        }

        private static final class LocaleSettingsProvider implements Provider {
            private final ScreenComponent screenComponent;

            LocaleSettingsProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public LocaleManager get() {
                // Reads getRepository and returns it as LocaleManager.
                return Preconditions.checkNotNullFromComponent(screenComponent.getRepository());
            }
        }

        private static final class VibrationServiceProvider implements Provider {
            private final ScreenComponent screenComponent;

            VibrationServiceProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public VibrationService get() {
                // Returns the parent's getAnalyticsTracker value as a VibrationService. It feeds
                // bundleReaderProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getAnalyticsTracker());
            }
        }

        private static final class KeyStoreProvider implements Provider {
            private final ScreenComponent screenComponent;

            KeyStoreProvider(ScreenComponent screenComponent) {
                this.screenComponent = screenComponent;
            }

            @Override
            public KeyStore2 get() {
                // Returns the parent's getHttpClient2 value as a KeyStore2. It feeds
                // sessionStoreProvider.
                return Preconditions.checkNotNullFromComponent(screenComponent.getHttpClient2());
            }
        }
    }
}
