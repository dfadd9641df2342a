/*
 * Builds and wires the object graph for the digital product details screen. factory() returns a
 * factory whose create checks both arguments, then builds a ComponentImpl from fresh module
 * instances, the outside dependencies and the screen arguments. The constructor fills a set of
 * Provider fields in a fixed order; many are wrapped in DoubleCheck so each yields one instance
 * per component. Other providers, and most getters, read the outside dependencies on every call
 * and reject null. Getters, getPresenter and bindScreen all draw from these shared providers, so a
 * presenter and a bound fragment see the same scoped objects.
 */
package app.digitalproduct.di;

import app.paynow.di.ApiModule;
import app.api.ApiRepository;
import app.api.ApiService;
import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.analytics7.ProductState;
import app.analytics7.SettingsHolder;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import tasks.CheckoutPublicKeyProvider;
import app.chat.external.ChatExternalInteractor;
import app.chat.state.ValueStream;
import app.chat4.ChatRepository;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.injection.session.ApiClientProvider;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantRepository;
import ru.terrakok.cicerone.Cicerone;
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
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.order.provider.OrderListMapper;
import app.orders.events.DigitalProductDetailsFragment;
import app.orders.events.DigitalProductDetailsFragmentInjector;
import app.orders.events.OrderEventForwarder;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.core.model.data.service.PayNowService;
import app.payment5.StateHolder;
import app.platform.PackageNameSource;
import app.presenter.creator.NavigationSourceStateHolder;
import app.route.AppScreen;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.usecase.UseCase;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import data.provider.InfoMessageFactoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import com.ixbevex.product.digitalproductdetails.presentation.DigitalProductDetailsPresenter;

import java.util.Optional;

/**
 * Holds only static helpers; the real graph lives in the nested ComponentImpl, which callers reach
 * through factory().
 */
public abstract class DigitalProductDetailsComponent {
    // Shared provider for bindings that are declared optional but have no value
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /**
     * Returns the same static provider to every component, so every component's optional service
     * binding receives the same empty Optional.
     */
    private static Provider getEmptyOptionalProvider() {
        return emptyOptionalProvider;
    }

    /**
     * Returns a new stateless factory on each call; all state lives in the components it creates.
     */
    public static DigitalProductDetailsNavigation.DigitalProductDetailsView.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements DigitalProductDetailsNavigation.DigitalProductDetailsView.Factory {
        @Override
        public DigitalProductDetailsNavigation.DigitalProductDetailsView create(DigitalProductDetailsNavigation.DigitalProductDetailsArgs argsArg, DigitalProductDetailsNavigation.Dependencies deps) {
            // Both arguments are checked before any module is created, so a missing argument fails
            // here rather than at first use deep in the graph.
            Preconditions.checkBuilderRequirement(argsArg);
            Preconditions.checkBuilderRequirement(deps);
            // Each create call yields an independent component with its own module instances and
            // its own memoized values; nothing memoized is shared between two components built by
            // the same factory.
            return new ComponentImpl(new DigitalProductDetailsNavigation.DigitalProductDetailsModule(), new DigitalProductCoordinatorProviders(), new ApiModule(), new WidgetComponent(), deps, argsArg);
        }
    }

    /**
     * One instance per create call. It implements the view's getters either by forwarding to the
     * dependencies or by reading its own providers.
     */
    private static final class ComponentImpl extends DigitalProductDetailsNavigation.DigitalProductDetailsView {
        private final ComponentImpl self;
        /**
         * Outside dependencies. Most getters forward to it on each call and wrap the result in
         * checkNotNull, so a null from the dependencies surfaces as a NullPointerException at that
         * call, not at construction.
         */
        private final DigitalProductDetailsNavigation.Dependencies component;
        /**
         * Screen arguments, passed unchanged into every presenter that getPresenter builds.
         */
        private final DigitalProductDetailsNavigation.DigitalProductDetailsArgs args;
        /**
         * Kept after construction because buildInterceptors still calls the module directly
         * through ActionHandlerProvider.
         */
        private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;
        /**
         * Read by the coordinator getters, which call into it on every request.
         */
        private final DigitalProductCoordinatorProviders coordinators;
        /**
         * Used directly by getDetailsUseCase, getDetailsRepository and buildUseCase, which call
         * its static provide helpers on every call.
         */
        private final WidgetComponent widgetComponent;

        /**
         * Provider fields are assigned only during construction. Those wrapped in DoubleCheck hand
         * out one memoized instance per component; the rest compute or fetch a value on each get.
         */
        private Provider appScreenProvider;
        private Provider payNowInteractorProvider;
        private Provider payNowManagerProvider;
        private Provider apiRepositoryProvider;
        private Provider networkClientProvider;
        private Provider imageLoaderSettingsProvider;
        private Provider accountManagerProvider;
        private Provider profileProvider;
        private Provider navigationSourceStateProvider;
        private Provider cartStoreProvider;
        private Provider analyticsProvider;
        private Provider apiClientProvider;
        private Provider configProvider;
        private Provider optionalServiceProvider;
        private Provider bundleProvider;
        private Provider sourceProvider;
        private Provider repositoryProvider;
        private Provider profileFactoryProvider;
        private Provider sessionClientProvider;
        private Provider presenterProvider;
        /**
         * Instance copy of the shared static empty-Optional provider, handed to
         * OptionalServiceFactory.
         */
        private Provider emptyOptionalProvider;
        private Provider optionalWidgetTypeProvider;
        private Provider widgetTypeFactory;
        private Provider consumerHandleProvider;
        private Provider productStateProvider;
        private Provider settingsHolderProvider;
        private Provider useCaseProvider;
        private Provider valueStreamProvider;

        private ComponentImpl(DigitalProductDetailsNavigation.DigitalProductDetailsModule moduleArg, DigitalProductCoordinatorProviders coordinatorsArg, ApiModule apiModuleArg, WidgetComponent widgetComponentArg, DigitalProductDetailsNavigation.Dependencies deps, DigitalProductDetailsNavigation.DigitalProductDetailsArgs argsArg) {
            self = this;
            component = deps;
            coordinators = coordinatorsArg;
            widgetComponent = widgetComponentArg;
            module = moduleArg;
            args = argsArg;
            // initProviders must run before initLateProviders. navigationSourceStateProvider takes
            // profileProvider and appScreenProvider, and payNowManagerProvider takes
            // bundleProvider, all of which initProviders assigns. With the order swapped, those
            // arguments would be captured as null.
            initProviders(moduleArg, coordinatorsArg, apiModuleArg, widgetComponentArg, deps, argsArg);
            initLateProviders(moduleArg, coordinatorsArg, apiModuleArg, widgetComponentArg, deps, argsArg);
        }

        /**
         * Order inside this method matters: each factory receives the current value of a field
         * when it is created. A provider must therefore be assigned before any later line passes
         * it on.
         */
        private void initProviders(DigitalProductDetailsNavigation.DigitalProductDetailsModule moduleArg, DigitalProductCoordinatorProviders coordinatorsArg, ApiModule apiModuleArg, WidgetComponent widgetComponentArg, DigitalProductDetailsNavigation.Dependencies deps, DigitalProductDetailsNavigation.DigitalProductDetailsArgs argsArg) {
            // Memoized so that the use case below and every presenter see the same ProductState
            // instance.
            productStateProvider = DoubleCheck.provider(ProductShareStoreProvider.create(moduleArg));
            // Memoized for the same reason: the use case and the presenter share one
            // SettingsHolder.
            settingsHolderProvider = DoubleCheck.provider(MobileSettingsStoreProvider.create(moduleArg));
            // Built from the two memoized providers above, which must already be set. The use case
            // is memoized too, so getInviteLinks returns the same instance on every call for this
            // component.
            useCaseProvider = DoubleCheck.provider(ProductShareDataProvider.create(moduleArg, productStateProvider, settingsHolderProvider));
            // Memoized so that getConsumerHandle and every coordinator getter share one Cicerone.
            consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(coordinatorsArg));
            // ModuleProvider.getInstance() is evaluated now, during construction; only the result
            // of ApiService.create is deferred and memoized.
            payNowInteractorProvider = DoubleCheck.provider(ApiService.create(apiModuleArg, ModuleProvider.getInstance()));
            // Not memoized: each get reads getSchedulerService from the dependencies again and
            // null-checks it.
            cartStoreProvider = new CartStoreProvider(deps);
            appScreenProvider = DoubleCheck.provider(AppScreenProvider.create(moduleArg));
            // Depends on the three providers just assigned. The single resulting instance is
            // shared by getSessionInteractor and by the fragment's logger backend field.
            apiRepositoryProvider = DoubleCheck.provider(ApiRepository.create(apiModuleArg, payNowInteractorProvider, cartStoreProvider, appScreenProvider));
            analyticsProvider = new AnalyticsProvider(deps);
            // apiClientProvider is not wrapped in DoubleCheck; only configProvider, which consumes
            // it, is memoized.
            apiClientProvider = ApiClientProvider.create(analyticsProvider);
            configProvider = DoubleCheck.provider(ConfigFactory.create(widgetComponentArg, apiClientProvider));
            // Copies the static provider so that OptionalServiceFactory receives an empty Optional
            // through the normal provider path.
            emptyOptionalProvider = getEmptyOptionalProvider();
            optionalServiceProvider = DoubleCheck.provider(OptionalServiceFactory.create(widgetComponentArg, emptyOptionalProvider));
            // Needs configProvider, appScreenProvider, optionalServiceProvider and
            // cartStoreProvider already assigned. The bundle instance feeds both the presenter and
            // payNowManagerProvider.
            bundleProvider = DoubleCheck.provider(BundleFactory.create(widgetComponentArg, configProvider, appScreenProvider, optionalServiceProvider, cartStoreProvider));
            // These three read the dependencies on each get and are consumed only by the presenter
            // factory below.
            networkClientProvider = new NetworkClientProvider(deps);
            imageLoaderSettingsProvider = new ImageLoaderSettingsProvider(deps);
            accountManagerProvider = new AccountManagerProvider(deps);
            sourceProvider = DoubleCheck.provider(SourceFactory.create(widgetComponentArg));
            // Shares the memoized sourceProvider, so the repository and the shared flow in
            // buildUseCaseConfig come from the same source instance.
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(widgetComponentArg, sourceProvider));
            widgetTypeFactory = WidgetTypeFactory.create(widgetComponentArg);
            // The widget type is not memoized, and OptionalProvider wraps every value in a present
            // Optional, so ProfileFactory never sees an empty one. A null widget type fails with a
            // NullPointerException from Optional.of.
            optionalWidgetTypeProvider = OptionalProvider.of(widgetTypeFactory);
            profileFactoryProvider = ProfileFactory.create(widgetComponentArg, consumerHandleProvider, optionalWidgetTypeProvider);
            // The presenter factory takes the profile factory itself, not just a provider
            presenterProvider = DoubleCheck.provider(PresenterProvider.create(bundleProvider, networkClientProvider, imageLoaderSettingsProvider, configProvider, accountManagerProvider, repositoryProvider, optionalServiceProvider, (ProfileFactory) profileFactoryProvider));
            // Memoized; getDataStore and buildUseCaseConfig share this instance.
            sessionClientProvider = DoubleCheck.provider(SessionClientFactory.create(widgetComponentArg));
            // Assigned last in this method, but still before initLateProviders reads it.
            profileProvider = new ProfileProvider(deps);
        }

        /**
         * All three providers here are memoized. valueStreamProvider needs only the module; the
         * other two depend on providers set in initProviders.
         */
        private void initLateProviders(DigitalProductDetailsNavigation.DigitalProductDetailsModule moduleArg, DigitalProductCoordinatorProviders coordinatorsArg, ApiModule apiModuleArg, WidgetComponent widgetComponentArg, DigitalProductDetailsNavigation.Dependencies deps, DigitalProductDetailsNavigation.DigitalProductDetailsArgs argsArg) {
            navigationSourceStateProvider = DoubleCheck.provider(NavigationSourceProvider.create(moduleArg, profileProvider, appScreenProvider));
            valueStreamProvider = DoubleCheck.provider(DefaultOptionsProvider.create(moduleArg));
            // The pay-now manager passed to every presenter comes from ImageLoaderFactory over the
            // shared bundle instance.
            payNowManagerProvider = DoubleCheck.provider(ImageLoaderFactory.create(widgetComponentArg, bundleProvider));
        }

        /**
         * Forwarding getters like this one add no caching: each call asks the dependencies again
         * and throws NullPointerException on null.
         */
        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) Preconditions.checkNotNull(component.getRecaptchaClient());
        }

        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) Preconditions.checkNotNull(component.getSecurityClient());
        }

        @Override
        public Navigator getProductOptions() {
            return (Navigator) Preconditions.checkNotNull(component.getProductOptions());
        }

        @Override
        public PackageNameSource getChatSettings() {
            return (PackageNameSource) Preconditions.checkNotNull(component.getChatSettings());
        }

        @Override
        public InfoMessageFactoryProvider getSessionStore() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNull(component.getSessionStore());
        }

        @Override
        public PaymentIconProvider getCheckoutRouter() {
            return (PaymentIconProvider) Preconditions.checkNotNull(component.getCheckoutRouter());
        }

        /**
         * Returns the memoized optional-service instance, which OptionalServiceFactory built from
         * an empty Optional.
         */
        @Override
        public OrderListMapper getRecommendations() {
            return (OrderListMapper) optionalServiceProvider.get();
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) Preconditions.checkNotNull(component.getOrderInteractor());
        }

        @Override
        public Fetcher getAnalyticsLogger() {
            return (Fetcher) Preconditions.checkNotNull(component.getAnalyticsLogger());
        }

        @Override
        public Submitter getLocaleProvider() {
            return (Submitter) Preconditions.checkNotNull(component.getLocaleProvider());
        }

        @Override
        public DateFormatter getCatalogSource() {
            return (DateFormatter) Preconditions.checkNotNull(component.getDateFormatter());
        }

        @Override
        public OrderCreator getConnectivity() {
            return (OrderCreator) Preconditions.checkNotNull(component.getConnectivity());
        }

        /**
         * Same memoized instance for the life of this component, combining the shared product
         * state and settings holder.
         */
        @Override
        public UseCase getInviteLinks() {
            return (UseCase) useCaseProvider.get();
        }

        @Override
        public Lookup getPreferences() {
            return (Lookup) Preconditions.checkNotNull(component.getPreferences());
        }

        @Override
        public SubscriptionsInteractor getNavigation() {
            return (SubscriptionsInteractor) Preconditions.checkNotNull(component.getNavigation());
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return (ScreenComponents) Preconditions.checkNotNull(component.getScreenComponents());
        }

        /**
         * Returns the memoized result of ApiService.create; it is the same instance that
         * ApiRepository was given.
         */
        @Override
        public PayNowInteractor getAdCache() {
            return (PayNowInteractor) payNowInteractorProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNull(component.getFavouritesFlow());
        }

        /**
         * Adapts the shared memoized presenter through CatalogFactory on each call. The adapter is
         * not cached, but the presenter behind it is the same for every call.
         */
        @Override
        public ScreenBinding getDetailsUseCase() {
            return CatalogFactory.provide(widgetComponent, (PayNowPresenter) presenterProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNull(component.getDateFormatter());
        }

        /**
         * Same memoized instance that buildUseCaseConfig passes into each
         * CourierPayNowActionHandler.
         */
        @Override
        public StateHolder getDataStore() {
            return (StateHolder) sessionClientProvider.get();
        }

        /**
         * Like getDetailsUseCase, wraps the same memoized presenter, here through DetailFactory.
         * Both views therefore observe one presenter.
         */
        @Override
        public RateOrderView getDetailsRepository() {
            return DetailFactory.provide(widgetComponent, (PayNowPresenter) presenterProvider.get());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNull(component.getStringResolver());
        }

        @Override
        public ChatRepository getChatRepository() {
            return (ChatRepository) Preconditions.checkNotNull(component.getChatRepository());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNull(component.getAnalytics());
        }

        @Override
        public SessionInteractor getSession() {
            return (SessionInteractor) Preconditions.checkNotNull(component.getSession());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) Preconditions.checkNotNull(component.getAnalyticsClient());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNull(component.getRepository());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) Preconditions.checkNotNull(component.getUserStore());
        }

        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) Preconditions.checkNotNull(component.getCacheStore());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) Preconditions.checkNotNull(component.getTrackingService());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) Preconditions.checkNotNull(component.getWalletService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) Preconditions.checkNotNull(component.getOrderService());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) Preconditions.checkNotNull(component.getLoggerService());
        }

        @Override
        public ChatExternalInteractor getLogger() {
            return (ChatExternalInteractor) Preconditions.checkNotNull(component.getLogger());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) Preconditions.checkNotNull(component.getAuthService());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNull(component.getServiceProvider());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) Preconditions.checkNotNull(component.getConfigService());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) Preconditions.checkNotNull(component.getFeatureFlags());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) Preconditions.checkNotNull(component.getResourceProvider());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNull(component.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNull(component.getRouterService());
        }

        /**
         * The single memoized Cicerone that every coordinator getter also uses.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) Preconditions.checkNotNull(component.getDeviceService());
        }

        /**
         * Builds a new presenter on every call. The args and the memoized values (value stream,
         * product state, settings holder, pay-now manager, app screen, navigation source state)
         * are shared across presenters, while each dependency getter is read and null-checked
         * again. Arguments are evaluated left to right, so a null from getProductRepository fails
         * before any later argument is fetched.
         */
        @Override
        public DigitalProductDetailsPresenter getPresenter() {
            return new DigitalProductDetailsPresenter(this.args, (MerchantRepository) Preconditions.checkNotNull(component.getProductRepository()), (DeliveryLocationsInteractor) Preconditions.checkNotNull(component.getDeliveryLocationsInteractor()), (TimeSlotProvider) Preconditions.checkNotNull(component.getAnalyticsClient()), (ValueStream) valueStreamProvider.get(), (ProductState) productStateProvider.get(), (SettingsHolder) settingsHolderProvider.get(), (ErrorHandler) Preconditions.checkNotNull(component.getFavouritesFlow()), (LocaleManager) Preconditions.checkNotNull(component.getRepository()), (FeatureCoordinator) Preconditions.checkNotNull(component.getDispatchers()), (PayNowManager) payNowManagerProvider.get(), (PayNowService) Preconditions.checkNotNull(component.getRecaptchaClient()), (AppScreen) appScreenProvider.get(), (KeyStore2) Preconditions.checkNotNull(component.getNavigationSourceCache()), (NavigationSourceStateHolder) navigationSourceStateProvider.get());
        }

        @Override
        public FullScreenNotificationShower getSchedulerService() {
            return (FullScreenNotificationShower) Preconditions.checkNotNull(component.getSchedulerService());
        }

        /**
         * Delegates to injectFields. A repeated call injects a newly built settings dialog view
         * alongside the same memoized objects.
         */
        @Override
        public void bindScreen(DigitalProductDetailsFragment instance) {
            injectFields(instance);
        }

        @Override
        public RingtonePlayer getMapService() {
            return (RingtonePlayer) Preconditions.checkNotNull(component.getMapService());
        }

        /**
         * Same memoized instance that injectFields gives the fragment as its logger backend.
         */
        @Override
        public LoggerBackend getSessionInteractor() {
            return (LoggerBackend) apiRepositoryProvider.get();
        }

        @Override
        public Mutator getMessageBus() {
            return (Mutator) Preconditions.checkNotNull(component.getMessageBus());
        }

        @Override
        public SystemTimeInteractor getEventBus() {
            return (SystemTimeInteractor) Preconditions.checkNotNull(component.getEventBus());
        }

        @Override
        public Loader getBroadcastService() {
            return (Loader) Preconditions.checkNotNull(component.getBroadcastService());
        }

        /**
         * Builds the listener afresh on each call by passing a new OrderEventForwarder to the
         * module's provideActionHandler through ActionHandlerProvider.
         */
        private SettingsDialogView.SettingsDialogListener buildInterceptors() {
            return ActionHandlerProvider.provide(module, buildAdapter());
        }

        /**
         * Combines the shared session client and source instances with a fresh string resolver
         * read and a new listener, so every bindScreen gets its own handler.
         */
        private CourierPayNowActionHandler buildUseCaseConfig() {
            return new CourierPayNowActionHandler((StateHolder) sessionClientProvider.get(), (MutableSharedFlow) sourceProvider.get(), (StringResolver) Preconditions.checkNotNull(component.getStringResolver()), buildInterceptors());
        }

        /**
         * Each forwarder holds the FeatureCoordinator from getDispatchers, checked for null at
         * construction.
         */
        private OrderEventForwarder buildAdapter() {
            return new OrderEventForwarder((FeatureCoordinator) Preconditions.checkNotNull(component.getDispatchers()));
        }

        /**
         * Top of the build chain: this calls buildUseCaseConfig, which calls buildInterceptors,
         * which calls buildAdapter. The widget type is wrapped in a present Optional, so
         * Optional.of throws if WidgetTypeFactory.provide returns null.
         */
        private SettingsDialogView buildUseCase() {
            return OptionalSearchFactoryBase.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), buildUseCaseConfig());
        }

        /**
         * Injects in a fixed order: two dependency values, then the memoized logger backend, the
         * newly built dialog view, and the memoized app screen and navigation source state. The
         * first null throws and leaves the later fields uninjected.
         */
        private DigitalProductDetailsFragment injectFields(DigitalProductDetailsFragment instance) {
            DigitalProductDetailsFragmentInjector.injectDateFormatter(instance, (DateFormatter) Preconditions.checkNotNull(component.getDateFormatter()));
            DigitalProductDetailsFragmentInjector.injectCoordinator(instance, (FeatureCoordinator) Preconditions.checkNotNull(component.getDispatchers()));
            DigitalProductDetailsFragmentInjector.injectLoggerBackend(instance, (LoggerBackend) apiRepositoryProvider.get());
            DigitalProductDetailsFragmentInjector.injectSettingsDialogView(instance, buildUseCase());
            DigitalProductDetailsFragmentInjector.injectAppScreen(instance, (AppScreen) appScreenProvider.get());
            DigitalProductDetailsFragmentInjector.injectNavigationSourceStateLegacyDelegate(instance, (NavigationSourceStateHolder) navigationSourceStateProvider.get());
            return instance;
        }

        @Override
        public FeatureCoordinator getInjectionBinding() {
            // Each coordinator getter shares the one scoped Cicerone but asks the module for
            // a fresh coordinator on every call.
            return PayNowSubscriptionCoordinatorProvider.provide(coordinators, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getPayNowWidgetCoordinator() {
            // A null from the module's coordinator method throws NullPointerException inside the
            // static provide helper, never reaching the caller as null.
            return PayNowWidgetCoordinatorProvider.provide(coordinators, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getPayNowCoordinator() {
            return PayNowCoordinatorProvider.provide(coordinators, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getRouter() {
            return ShareDialogCoordinatorProvider.provide(coordinators, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getHttpClient() {
            return SelectPayNowPaymentCoordinatorProvider.provide(coordinators, (Cicerone) consumerHandleProvider.get());
        }

        /**
         * Lets an unscoped dependency getter act as a Provider, so ApiRepository and BundleFactory
         * can take it. Each get reads the dependencies again.
         */
        private static final class CartStoreProvider implements Provider {
            private final DigitalProductDetailsNavigation.Dependencies component;

            CartStoreProvider(DigitalProductDetailsNavigation.Dependencies component) {
                this.component = component;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNull(component.getSchedulerService());
            }
        }

        /**
         * Feeds ApiClientProvider; the value is re-read and null-checked on every get.
         */
        private static final class AnalyticsProvider implements Provider {
            private final DigitalProductDetailsNavigation.Dependencies component;

            AnalyticsProvider(DigitalProductDetailsNavigation.Dependencies component) {
                this.component = component;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNull(component.getRecaptchaClient());
            }
        }

        /**
         * Feeds the presenter factory its OfflineSyncSession, fetched afresh per get.
         */
        private static final class NetworkClientProvider implements Provider {
            private final DigitalProductDetailsNavigation.Dependencies component;

            NetworkClientProvider(DigitalProductDetailsNavigation.Dependencies component) {
                this.component = component;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNull(component.getAnalytics());
            }
        }

        /**
         * Consumed only by PresenterProvider; fetches AppStateProvider from the dependencies on
         * each get.
         */
        private static final class ImageLoaderSettingsProvider implements Provider {
            private final DigitalProductDetailsNavigation.Dependencies component;

            ImageLoaderSettingsProvider(DigitalProductDetailsNavigation.Dependencies component) {
                this.component = component;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) Preconditions.checkNotNull(component.getAppStateProvider());
            }
        }

        /**
         * Hands getFavouritesFlow's result to PresenterProvider, null-checked per get.
         */
        private static final class AccountManagerProvider implements Provider {
            private final DigitalProductDetailsNavigation.Dependencies component;

            AccountManagerProvider(DigitalProductDetailsNavigation.Dependencies component) {
                this.component = component;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNull(component.getFavouritesFlow());
            }
        }

        /**
         * Only navigationSourceStateProvider uses it, and that provider is memoized, so in this
         * component it is read on the first navigation source request.
         */
        private static final class ProfileProvider implements Provider {
            private final DigitalProductDetailsNavigation.Dependencies component;

            ProfileProvider(DigitalProductDetailsNavigation.Dependencies component) {
                this.component = component;
            }

            @Override
            public KeyStore2 get() {
                return (KeyStore2) Preconditions.checkNotNull(component.getNavigationSourceCache());
            }
        }
    }

    // Wraps each value of the delegate into a present Optional
    private static final class OptionalProvider implements Provider {
        private final Provider delegate;

        /**
         * The delegate is required up front, checked with checkBuilderRequirement, so a missing
         * factory fails at wiring time rather than on the first get.
         */
        private OptionalProvider(Provider delegate) {
            this.delegate = (Provider) Preconditions.checkBuilderRequirement(delegate);
        }

        private static Provider of(Provider delegate) {
            return new OptionalProvider(delegate);
        }

        /**
         * Calls the delegate on every get with no caching; Optional.of throws NullPointerException
         * if the delegate returns null.
         */
        @Override
        public Optional get() {
            return Optional.of(delegate.get());
        }
    }
}
