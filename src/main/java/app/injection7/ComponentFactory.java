/*
 * Assembles the object graph for one MerchantDetailsFragment from a single MerchantArgs and a
 * single MerchantDependencies, using Dagger's Provider, DoubleCheck and InstanceFactory. factory()
 * returns a ComponentFactoryImpl. Its create checks both inputs, builds fresh module objects and
 * constructs a ComponentImpl. That constructor fills its provider fields through four init
 * methods, which must run in the order core, service, UI, feature, because later factory calls
 * capture provider fields that earlier ones set. Providers wrapped in DoubleCheck hold one
 * instance per ComponentImpl, so a StateHolder, Cicerone or presenter is shared inside one
 * component but never across components. render pushes screen actions, fly animation, settings
 * dialog view, screen helper and key store into the fragment, and most public getters forward to
 * MerchantDependencies and throw if it returns null.
 */
package app.injection7;

import app.addtocart.AddToCartModule;
import app.checkout.mvp.DataSource;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.async.Loader;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks5.CallbacksFactory;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogMapperDefaults;
import app.catalog.mapper.CatalogMapperFactory;
import app.catalog.mapper.CatalogProductMapperFactory;
import app.catalog3.CatalogStateMapper;
import app.catalog3.CatalogUseCaseFactory;
import app.chat.mapping.ChatMappingFactory;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.args.ToastPresenter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.dalnevo.preview.InteractionHolder;
import app.data.holder.DataHolder;
import app.delivery4.DeliveryLocationMonitor;
import app.delivery4.DeliveryNotificationRegistry;
import app.delivery4.PendingRequestRegistry;
import app.di.factory3.ProviderFactory;
import app.di.modules.PresenterProvider;
import app.home.merchant.HomeMerchantFactory;
import app.home.merchant.HomeMerchantSectionFactory;
import app.home.merchant.HomeMerchantViewModelFactory;
import app.identity.ContentUriHandler;
import app.injection.session.ApiClientProvider;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import update.QuadDependencyProvider;
import app.loyalty.mapping.LoyaltyLevelMapper;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import app.loyalty.tier.LoyaltyTierFactory;
import app.merchant4.MerchantApi;
import app.merchantdetails.MerchantDetailsFactory;
import app.merchantdetails.OrderEventForwarder;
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
import app.order.provider.OrderPresenterProvider;
import app.order.ui.OrderDetailViewModelFactory;
import app.order.ui.OrderViewModelFactory;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import app.paynow.PayNowManagerFactory;
import app.payment5.StateHolder;
import app.presenter.creator.PresenterCreator;
import app.pelsara.FlyAnimationFactory;
import app.pelsara.GlideFlyAnimation;
import app.promotion.DeliveryPresenterFactory;
import app.promotion.ProviderSingleton;
import app.search3.ContentCache;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.tracking3.TrackingFactory;
import app.tracking3.TrackingModule;
import app.ui.ContextProvider;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;
import app.wallet.service.WalletTopUpService;
import ru.terrakok.cicerone.Cicerone;
import area.service.StreamProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import data.provider.InfoMessageFactoryProvider;
import vibration.VibrationService;
import java.util.Optional;
import search.CatalogSearchModule;
import com.ixbevex.catalog.ui.catalogsearch.SearchModule;
import app.cart.flow.SearchStore;
import search.SearchStoreFactory;
import merchant.description.JalvoLiaFactory;
import merchant.description.JalvoLiaHelper;
import merchantdetails.MerchantDetailsFragment;
import merchantdetails.MerchantDetailsViewModel;
import merchantdetails.ScreenDependencies;
import merchantdetails.ScreenFactory;
import merchantdetails.ScreenMembersInjector;
import merchantdetails.ScreenViewModelProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import merchantdisplay.MerchantDisplayTypeInteractor;
import snackbar.SnackbarProvider;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import location.LocationMapperFactory;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import announcements.AnnouncementsShowLimitsInteractor;
import announcements.PromocodeCountdownInteractor;
import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;
import kotlinx.coroutines.flow.MutableSharedFlow;
import images.ImageLoader;

/**
 * Holds the static entry point and the empty-Optional provider that ComponentImpl reuses; it keeps
 * no other state, and its nested classes do all the wiring.
 */
public abstract class ComponentFactory {

    /**
     * Returns a new, stateless ComponentFactoryImpl on each call; all scoped instances live in the
     * ComponentImpl that its create builds, so two components share no cached objects whichever
     * factory made them.
     */
    public static MerchantNavigation.MerchantFragmentBase.Factory factory() {
        return new ComponentFactoryImpl();
    }

    // Shared provider of an empty Optional, used where no value is bound.
    private static final Provider sharedProvider = InstanceFactory.create(Optional.empty());

    /**
     * Hands back the same static provider every time, so emptyOptionalProvider and
     * profileEmptyOptionalProvider both yield the one Optional.empty() captured when the class was
     * initialised.
     */
    private static Provider sharedProvider() {
        return sharedProvider;
    }

    /**
     * Turns the two caller-supplied inputs into a ComponentImpl; it has no fields, so one instance
     * can serve any number of create calls.
     */
    private static final class ComponentFactoryImpl implements MerchantNavigation.MerchantFragmentBase.Factory {

        /**
         * Validates its arguments and builds one component per call; a second fragment therefore
         * gets its own StateHolder, Cicerone and scoped presenters rather than those of the first.
         */
        @Override
        public MerchantNavigation.MerchantFragmentBase create(MerchantNavigation.MerchantArgs merchantArgs, MerchantNavigation.MerchantDependencies merchantDependencies) {
            // Dagger's checkNotNull throws NullPointerException here, so a null args or
            // dependencies object fails before any provider is wired instead of surfacing later
            // inside some get() call.
            Preconditions.checkNotNull(merchantArgs);
            Preconditions.checkNotNull(merchantDependencies);
            // Every module object is created fresh, so state that scoped providers derive from
            // MerchantModule, PayNowModule or PayNowCoordinators belongs to this component alone;
            // argument order must match the ComponentImpl constructor, which takes PayNowModule
            // before PayNowCoordinators.
            return new ComponentImpl(new MerchantNavigation.MerchantModule(), new CatalogSearchModule(), new PayNowModule(), new PayNowCoordinators(), new SearchModule(), merchantDependencies, merchantArgs);
        }
    }

    /**
     * Keeps every provider for one merchant details screen in fields, exposes the parent's
     * bindings through the overridden getters and injects the fragment through render; the
     * provider fields are written only during construction and only read afterwards.
     */
    private static final class ComponentImpl extends MerchantNavigation.MerchantFragmentBase {
        private Provider loyaltyLevelMapperProvider;
        private Provider promocodeCountdownInteractorProvider;
        /**
         * Combines the string resolver, UI localizator, loyalty level mapper and service provider;
         * locationMapperProvider takes it, so it has to be assigned after
         * loyaltyLevelMapperProvider and before the location mapper.
         */
        private Provider quadDependencyProvider;
        private Provider announcementsShowLimitsInteractorProvider;
        private Provider catalogProductMapperProvider;
        private Provider loyaltyTierProvider;
        private Provider chatMappingProvider;
        private Provider jalvoLiaProvider;
        private Provider promotionComponentProvider;
        private Provider locationMapperProvider;
        private Provider deliveryPresenterProvider;
        private Provider jalvoLiaHelperProvider;
        private Provider homeMerchantProvider;
        private Provider homeMerchantViewModelProvider;
        private Provider homeMerchantSectionProvider;
        private Provider errorHandlerProvider;
        private Provider offlineSyncSessionProvider;
        private Provider toastPresenterProvider;
        private Provider dataHolderProvider;
        private Provider snackbarProviderProvider;
        private Provider merchantApiProvider;
        private Provider merchantDetailsProvider;
        private Provider callbacksFactoryProvider;
        /**
         * Wrapped in DoubleCheck, so the loader built from MerchantModule, the callbacks factory
         * and the screen helper is made once and shared by merchantRouterProvider and the screen
         * dependencies.
         */
        private Provider merchantLoaderProvider;
        /**
         * Single router per component, built from the merchant module, merchant API, merchant
         * details and the scoped loader; catalogStateMapperProvider and the screen dependencies
         * both receive this same instance.
         */
        private Provider merchantRouterProvider;
        private Provider screenViewModelProvider;
        private Provider paymentIconProviderProvider;
        private Provider payNowManagerProvider;
        private Provider providerFactoryProvider;
        private Provider payNowServiceProvider;
        private Provider apiClientProvider;
        private Provider configProvider;
        private Provider fullScreenNotificationShowerProvider;
        private Provider bundleProvider;
        private Provider appStateProviderProvider;
        private Provider sourceProvider;
        private Provider repositoryProvider;
        /**
         * Same shared empty-Optional provider as emptyOptionalProvider, passed to ProfileFactory
         * as its optional input, which this component never binds to a present value.
         */
        private Provider profileEmptyOptionalProvider;
        private Provider profileProvider;
        /**
         * Scoped presenter assembled from eight providers in initUiProviders; detailProvider and
         * catalogProvider both wrap this one instance.
         */
        private Provider presenterProvider;
        private Provider detailProvider;
        private Provider catalogProvider;
        private Provider searchStoreProvider;
        private Provider trackingProvider;
        private Provider dataSourceProvider;
        private Provider flyAnimationProvider;
        private Provider merchantPresenterProvider;
        private Provider vibrationServiceProvider;
        private Provider addToCartProvider;
        private Provider catalogStateMapperProvider;
        private Provider interactionHolderProvider;
        private Provider optionalServiceProvider;
        private Provider loggerProvider;
        private Provider orderPresenterProvider;
        private Provider presenterCreatorProvider;
        private Provider sarStringHandlerProvider;
        private Provider keyStoreProvider;
        private Provider catalogMapperProvider;
        private Provider searchStoreFactoryProvider;
        private Provider orderDetailViewModelProvider;
        private Provider membersInjectorProvider;
        private Provider orderViewModelProvider;
        /**
         * A dependency holder rather than a Provider; it bundles 39 providers for ScreenFactory
         * and is created once, near the end of initFeatureProviders.
         */
        private ScreenDependencies screenDependencies;
        private Provider uiContextProvider;
        /**
         * Source of the MerchantDetailsViewModel.Actions that injectMembers sets on the fragment;
         * it is built from screenDependencies, so it is the last field assigned.
         */
        private Provider screenFactoryProvider;
        private final ComponentImpl selfProvider = this;
        /**
         * Kept after construction because getMembersInjector and getServiceMembersInjector build a
         * new coordinator from it on every call.
         */
        private final PayNowCoordinators payNowCoordinators;
        /**
         * Kept after construction because createMainModule passes it to OptionalSearchFactoryBase
         * each time render injects a fragment.
         */
        private final PayNowModule payNowModule;
        /**
         * Scoped Cicerone from PayNowCoordinators; getUserRepository2, both members-injector
         * getters and profileProvider all receive this one instance.
         */
        private Provider consumerHandleProvider;
        /**
         * Scoped StateHolder from PayNowModule, shared by getStateHolder and every
         * CourierPayNowActionHandler that createNetworkModule builds.
         */
        private Provider stateHolderProvider;
        /**
         * Points at ComponentFactory's static empty-Optional provider; OptionalServiceFactory
         * receives it, so the optional service is built against an absent value.
         */
        private Provider emptyOptionalProvider;
        private Provider localeSettingsProvider;
        /**
         * Wraps the caller's MerchantArgs as a constant provider: every get() returns the very
         * object passed to create.
         */
        private Provider merchantArgsProvider;
        private Provider contentCacheProvider;
        private Provider cartModificationInteractorFactoryProvider;
        private Provider deliveryNotificationRegistryProvider;
        private Provider deliveryLocationMonitorProvider;
        private Provider favoritesRepositoryProvider;
        private Provider streamProviderProvider;
        private Provider asyncLoaderProvider;
        private Provider merchantDisplayTypeInteractorProvider;
        private Provider synchronizerProvider;
        private Provider sessionRevampInteractorProvider;
        private Provider screenHelperProvider;
        private Provider pendingRequestRegistryProvider;
        private Provider catalogUseCaseProvider;
        private Provider stringResolverProvider;
        private Provider uiLocalizatorProvider;
        private Provider serviceProviderProvider;
        private Provider loyaltyLevelToButtonTierConverterProvider;

        /**
         * Copies the parent dependencies, the pay-now objects and the merchant module into final
         * fields first, then runs the four init methods, each of which reads provider fields set
         * by the ones before it.
         */
        private ComponentImpl(MerchantNavigation.MerchantModule merchantModule, CatalogSearchModule catalogSearchModule, PayNowModule payNowModule, PayNowCoordinators payNowCoordinators, SearchModule searchModule, MerchantNavigation.MerchantDependencies merchantDependencies, MerchantNavigation.MerchantArgs merchantArgs) {
            this.contextProvider = merchantDependencies;
            this.payNowCoordinators = payNowCoordinators;
            this.payNowModule = payNowModule;
            this.dataProvider = merchantModule;
            // Core providers come first: screenHelperProvider, stringResolverProvider,
            // uiLocalizatorProvider, serviceProviderProvider and consumerHandleProvider set here
            // are captured by factories in the later init methods.
            initCoreProviders(merchantModule, catalogSearchModule, payNowModule, payNowCoordinators, searchModule, merchantDependencies, merchantArgs);
            // Service providers need the core ones and in turn supply optionalServiceProvider,
            // errorHandlerProvider and offlineSyncSessionProvider to the UI step; running this
            // after initUiProviders would hand those factories null fields, because each factory
            // call captures field values at the moment it runs.
            initServiceProviders(merchantModule, catalogSearchModule, payNowModule, payNowCoordinators, searchModule, merchantDependencies, merchantArgs);
            // UI providers build the scoped loader, router, config, bundle and presenter chain
            // plus flyAnimationProvider, which initFeatureProviders reads for the merchant
            // presenter.
            initUiProviders(merchantModule, catalogSearchModule, payNowModule, payNowCoordinators, searchModule, merchantDependencies, merchantArgs);
            // Feature providers come last because ScreenDependencies.create takes providers from
            // all earlier steps; screenFactoryProvider, which render relies on, is assigned only
            // here.
            initFeatureProviders(merchantModule, catalogSearchModule, payNowModule, payNowCoordinators, searchModule, merchantDependencies, merchantArgs);
        }

        /**
         * Parent dependencies; every forwarding getter reads from this object at call time, and
         * each nested provider class holds the same object, so nothing obtained from it is cached
         * in this component.
         */
        private final MerchantNavigation.MerchantDependencies contextProvider;

        /**
         * Fills five members of the fragment in place and returns the same fragment; screen
         * actions and fly animation come from providers, while the settings dialog view, screen
         * helper and key store are built or fetched anew on each call.
         */
        private MerchantDetailsFragment injectMembers(MerchantDetailsFragment merchantDetailsFragment) {
            // The cast ties ScreenFactory's output to MerchantDetailsViewModel.Actions; if the
            // provider produced another type this would throw ClassCastException at injection
            // time.
            ScreenMembersInjector.setActions(merchantDetailsFragment, (MerchantDetailsViewModel.Actions) this.screenFactoryProvider.get());
            // flyAnimationProvider is scoped, so every fragment injected by this component
            // receives the same GlideFlyAnimation.
            ScreenMembersInjector.setFlyAnimation(merchantDetailsFragment, (GlideFlyAnimation) this.flyAnimationProvider.get());
            // Builds a fresh SettingsDialogView chain per injection, so no handler, listener or
            // forwarder is shared between fragments.
            ScreenMembersInjector.setSettingsDialogView(merchantDetailsFragment, createMainModule());
            // Calls ScreenHelper.provide directly with the merchant module instead of going
            // through screenHelperProvider.
            ScreenMembersInjector.setScreenHelper(merchantDetailsFragment, ScreenHelper.provide(this.dataProvider));
            // Reads the key store from the parent's getHttpClient2; a null there throws
            // NullPointerException from checkNotNullFromComponent and leaves the fragment partly
            // injected, since the four setters above have already run.
            ScreenMembersInjector.setKeyStore(merchantDetailsFragment, (KeyStore2) Preconditions.checkNotNullFromComponent(this.contextProvider.getHttpClient2()));
            return merchantDetailsFragment;
        }

        /**
         * Wraps the parent's FeatureCoordinator from MerchantDependencies.getMembersInjector, not
         * the one this component's own getMembersInjector override builds from PayNowCoordinators;
         * a new forwarder is made per call.
         */
        private OrderEventForwarder createBillingClient() {
            return new OrderEventForwarder((FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.contextProvider.getMembersInjector()));
        }

        /**
         * Top of a four-step chain (createMainModule, createNetworkModule, createAppComponent,
         * createBillingClient) that builds one SettingsDialogView per call; the optional argument
         * here is always empty.
         */
        private SettingsDialogView createMainModule() {
            return OptionalSearchFactoryBase.provide(this.payNowModule, Optional.empty(), createNetworkModule());
        }

        /**
         * Combines the scoped StateHolder, the scoped MutableSharedFlow from sourceProvider, the
         * parent's string resolver and a new listener; because state and flow are scoped, every
         * handler this component makes shares them with getStateHolder and repositoryProvider.
         */
        private CourierPayNowActionHandler createNetworkModule() {
            return new CourierPayNowActionHandler((StateHolder) this.stateHolderProvider.get(), (MutableSharedFlow) this.sourceProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(this.contextProvider.getResourceManager()), createAppComponent());
        }

        /**
         * Builds the dialog listener from the merchant module and a fresh OrderEventForwarder, so
         * each listener gets its own forwarder.
         */
        private SettingsDialogView.SettingsDialogListener createAppComponent() {
            return ListenerFactory.create(this.dataProvider, createBillingClient());
        }

        /**
         * The MerchantModule given at construction; injectMembers and createAppComponent keep
         * using it after the init methods finish.
         */
        private final MerchantNavigation.MerchantModule dataProvider;

        /**
         * Like the other forwarding getters, this asks the parent on each call and throws
         * NullPointerException through checkNotNullFromComponent if the parent returns null; it
         * does not go through payNowServiceProvider.
         */
        @Override
        public PayNowService getPayNowService() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.contextProvider.getPayNowService());
        }

        @Override
        public CacheStore getBannerCacheStore() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.contextProvider.getBannerCacheStore());
        }

        @Override
        public Navigator getNavigator() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.contextProvider.getNavigator());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.contextProvider.getInfoMessageFactoryProvider());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.contextProvider.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.contextProvider.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.contextProvider.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.contextProvider.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.contextProvider.getSubscriptionsInteractor());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            // ErrorHandlerProvider reads the same parent getter for the presenter, add-to-cart and
            // screen dependency graphs.
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.contextProvider.getErrorHandler());
        }

        @Override
        public UiLocalizator getUiLocalizator() {
            return (UiLocalizator) Preconditions.checkNotNullFromComponent(this.contextProvider.getUiLocalizator());
        }

        /**
         * Returns the component-scoped StateHolder instead of anything from the parent, so
         * repeated calls and the pay-now handlers all see one object.
         */
        @Override
        public StateHolder getStateHolder() {
            return (StateHolder) this.stateHolderProvider.get();
        }

        /**
         * Builds a new FeatureCoordinator on each call from PayNowCoordinators and the scoped
         * Cicerone; two calls give different coordinators over the same Cicerone, and neither is
         * the parent's coordinator that membersInjectorProvider returns.
         */
        @Override
        public FeatureCoordinator getMembersInjector() {
            return SessionMembersInjectorFactory.create(this.payNowCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        /**
         * Same parent call as stringResolverProvider, so this getter and that provider both return
         * whatever resolver the parent hands out at the time of the call.
         */
        @Override
        public StringResolver getResourceManager() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.contextProvider.getResourceManager());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.contextProvider.getOfflineSyncSession());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.contextProvider.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.contextProvider.getTimeSlotProvider());
        }

        /**
         * Reads the parent directly; localeSettingsProvider makes the same call for
         * FlyAnimationFactory and the screen dependencies.
         */
        @Override
        public LocaleManager getLocaleSettings() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.contextProvider.getLocaleSettings());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.contextProvider.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.contextProvider.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.contextProvider.getLogger());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.contextProvider.getWalletTopUpService());
        }

        /**
         * Exposes the parent's Synchronizer under this name; SynchronizerProvider reads the same
         * parent getter.
         */
        @Override
        public Synchronizer getUserSession() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.contextProvider.getUserSession());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.contextProvider.getCartContentsInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.contextProvider.getSettingsComponent());
        }

        /**
         * Same source as serviceProviderProvider, which most mapper and view-model factories in
         * the init methods receive.
         */
        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.contextProvider.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.contextProvider.getContentUriHandler());
        }

        /**
         * Same parent getter that sessionRevampInteractorProvider calls for the catalog use case.
         */
        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.contextProvider.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.contextProvider.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.contextProvider.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.contextProvider.getCheckoutPublicKeyProvider());
        }

        /**
         * Returns the scoped Cicerone held in consumerHandleProvider, the instance the
         * members-injector getters and ProfileFactory also receive.
         */
        @Override
        public Cicerone getUserRepository2() {
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.contextProvider.getApiDataSource());
        }

        /**
         * The only path into injectMembers; the fragment is modified in place and the returned
         * reference is dropped.
         */
        @Override
        public void render(MerchantDetailsFragment merchantDetailsFragment) {
            injectMembers(merchantDetailsFragment);
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.contextProvider.getFullScreenNotificationShower());
        }

        /**
         * Mirrors getMembersInjector but goes through ServiceMembersInjectorFactory; it also
         * builds a new coordinator per call over the shared scoped Cicerone.
         */
        @Override
        public FeatureCoordinator getServiceMembersInjector() {
            return ServiceMembersInjectorFactory.create(this.payNowCoordinators, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.contextProvider.getRingtonePlayer());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.contextProvider.getMutator());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.contextProvider.getSystemTimeInteractor());
        }

        /**
         * Fully qualified because the imported Loader is app.async.Loader, the type
         * AsyncLoaderProvider returns.
         */
        @Override
        public app.api2.Loader getLoader() {
            return (app.api2.Loader) Preconditions.checkNotNullFromComponent(this.contextProvider.getLoader());
        }

        /**
         * Each get() asks MerchantDependencies again and null-checks the result, so a null
         * surfaces only when FlyAnimationFactory or a screen dependency first requests it, not at
         * construction.
         */
        private static final class LocaleSettingsProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            LocaleSettingsProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public LocaleManager get() {
                return (LocaleManager) Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings());
            }
        }

        /**
         * Returns the parent's getAccountFeature result cast to ContentCache; only the screen
         * dependencies use it, and an object of another type would fail the cast on first get().
         */
        private static final class ContentCacheProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            ContentCacheProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public ContentCache get() {
                return (ContentCache) Preconditions.checkNotNullFromComponent(this.dependencies.getAccountFeature());
            }
        }

        /**
         * Supplies the CartModificationInteractorFactory taken from the parent's
         * getResourceProvider2, for the screen dependencies only.
         */
        private static final class CartModificationInteractorFactoryProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            CartModificationInteractorFactoryProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public CartModificationInteractorFactory get() {
                return (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(this.dependencies.getResourceProvider2());
            }
        }

        /**
         * Reads getProductRepository and casts it to DeliveryNotificationRegistry; no result is
         * cached, so each get() reflects the parent's current return value.
         */
        private static final class DeliveryNotificationRegistryProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            DeliveryNotificationRegistryProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public DeliveryNotificationRegistry get() {
                return (DeliveryNotificationRegistry) Preconditions.checkNotNullFromComponent(this.dependencies.getProductRepository());
            }
        }

        /**
         * Casts the parent's getStorageProvider result to DeliveryLocationMonitor for the screen
         * dependencies.
         */
        private static final class DeliveryLocationMonitorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            DeliveryLocationMonitorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public DeliveryLocationMonitor get() {
                return (DeliveryLocationMonitor) Preconditions.checkNotNullFromComponent(this.dependencies.getStorageProvider());
            }
        }

        /**
         * Casts getSubscriptionStore to app.repository3.FavoritesRepository, written out in full
         * because that type is not imported.
         */
        private static final class FavoritesRepositoryProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            FavoritesRepositoryProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public app.repository3.FavoritesRepository get() {
                return (app.repository3.FavoritesRepository) Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionStore());
            }
        }

        /**
         * Casts getMapFeature to StreamProvider for the screen dependencies.
         */
        private static final class StreamProviderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            StreamProviderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public StreamProvider get() {
                return (StreamProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getMapFeature());
            }
        }

        /**
         * Returns app.async.Loader taken from the parent's getVibrator, a different type from the
         * app.api2.Loader that the getLoader override exposes.
         */
        private static final class AsyncLoaderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            AsyncLoaderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public Loader get() {
                return (Loader) Preconditions.checkNotNullFromComponent(this.dependencies.getVibrator());
            }
        }

        /**
         * Casts getHelpFeature to MerchantDisplayTypeInteractor for the screen dependencies.
         */
        private static final class MerchantDisplayTypeInteractorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            MerchantDisplayTypeInteractorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public MerchantDisplayTypeInteractor get() {
                return (MerchantDisplayTypeInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getHelpFeature());
            }
        }

        /**
         * Same parent getter as the getUserSession override, wrapped so the screen dependencies
         * fetch it only when they ask.
         */
        private static final class SynchronizerProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            SynchronizerProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public Synchronizer get() {
                return (Synchronizer) Preconditions.checkNotNullFromComponent(this.dependencies.getUserSession());
            }
        }

        /**
         * Feeds catalogUseCaseProvider together with the screen helper and the pending request
         * registry.
         */
        private static final class SessionRevampInteractorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            SessionRevampInteractorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public SessionRevampInteractor get() {
                return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRevampInteractor());
            }
        }

        /**
         * Casts getProductDetailsRepository to PendingRequestRegistry, the third input of
         * CatalogUseCaseFactory.
         */
        private static final class PendingRequestRegistryProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            PendingRequestRegistryProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public PendingRequestRegistry get() {
                return (PendingRequestRegistry) Preconditions.checkNotNullFromComponent(this.dependencies.getProductDetailsRepository());
            }
        }

        /**
         * Returns the parent's StringResolver from getResourceManager and is stored as
         * stringResolverProvider, which most mapper factories share.
         */
        private static final class CoroutineProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            CoroutineProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getResourceManager());
            }
        }

        /**
         * Returns the parent's UiLocalizator and is stored as uiLocalizatorProvider, the
         * localizator input of the loyalty, pay-now, catalog, order, chat and home merchant
         * factories.
         */
        private static final class ProcessProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            ProcessProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public UiLocalizator get() {
                return (UiLocalizator) Preconditions.checkNotNullFromComponent(this.dependencies.getUiLocalizator());
            }
        }

        /**
         * Returns the parent's ServiceProvider; stored as serviceProviderProvider and passed to
         * most mapper and view-model factories.
         */
        private static final class ServiceProviderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            ServiceProviderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public ServiceProvider get() {
                return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
            }
        }

        /**
         * Casts getCacheStore to LoyaltyLevelToButtonTierConverter; the loyalty level mapper,
         * catalog mapper, loyalty tier and home merchant factories receive it.
         */
        private static final class LoyaltyLevelToButtonTierConverterProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            LoyaltyLevelToButtonTierConverterProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public LoyaltyLevelToButtonTierConverter get() {
                return (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(this.dependencies.getCacheStore());
            }
        }

        /**
         * Supplies PaymentIconProvider to PayNowManagerFactory only.
         */
        private static final class PaymentIconProviderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            PaymentIconProviderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public PaymentIconProvider get() {
                return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentIconProvider());
            }
        }

        /**
         * Casts getSettingsStore to SarStringHandler, which the catalog mapper and home merchant
         * factories receive.
         */
        private static final class SarStringHandlerProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            SarStringHandlerProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public SarStringHandler get() {
                return (SarStringHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsStore());
            }
        }

        /**
         * Casts getCatalogFeature to ContextProvider; stored as uiContextProvider for the catalog
         * product mapper and chat mapping factories.
         */
        private static final class ContextProviderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            ContextProviderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public ContextProvider get() {
                return (ContextProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getCatalogFeature());
            }
        }

        /**
         * Casts getOffersFeature to PromocodeCountdownInteractor for CatalogProductMapperFactory.
         */
        private static final class PromocodeCountdownInteractorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            PromocodeCountdownInteractorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public PromocodeCountdownInteractor get() {
                return (PromocodeCountdownInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getOffersFeature());
            }
        }

        /**
         * Casts getBasketFeature to AnnouncementsShowLimitsInteractor, the last input of
         * CatalogProductMapperFactory.
         */
        private static final class AnnouncementsShowLimitsInteractorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            AnnouncementsShowLimitsInteractorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public AnnouncementsShowLimitsInteractor get() {
                return (AnnouncementsShowLimitsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getBasketFeature());
            }
        }

        /**
         * Not scoped, so the presenter, add-to-cart and screen dependency graphs each ask the
         * parent for the ErrorHandler when they request one.
         */
        private static final class ErrorHandlerProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            ErrorHandlerProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
            }
        }

        /**
         * Supplies OfflineSyncSession to the scoped presenter and to the screen dependencies.
         */
        private static final class OfflineSyncSessionProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            OfflineSyncSessionProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
            }
        }

        /**
         * Returns the ToastPresenter obtained from getClipboardManager; it is stored as
         * toastPresenterProvider.
         */
        private static final class ClipboardProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            ClipboardProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public ToastPresenter get() {
                return (ToastPresenter) Preconditions.checkNotNullFromComponent(this.dependencies.getClipboardManager());
            }
        }

        /**
         * Casts getPermissionsChecker to DataHolder for the screen dependencies.
         */
        private static final class DataHolderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            DataHolderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public DataHolder get() {
                return (DataHolder) Preconditions.checkNotNullFromComponent(this.dependencies.getPermissionsChecker());
            }
        }

        /**
         * Passes the parent's SnackbarProvider through for the screen dependencies.
         */
        private static final class SnackbarProviderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            SnackbarProviderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public SnackbarProvider get() {
                return (SnackbarProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getSnackbarProvider());
            }
        }

        /**
         * Casts getWorkManager to MerchantApi; both MerchantDetailsFactory and the scoped router
         * take it.
         */
        private static final class MerchantApiProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            MerchantApiProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public MerchantApi get() {
                return (MerchantApi) Preconditions.checkNotNullFromComponent(this.dependencies.getWorkManager());
            }
        }

        /**
         * Casts getScreenTracer to CallbacksFactory, used only to build the scoped merchant
         * loader.
         */
        private static final class CallbacksFactoryProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            CallbacksFactoryProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public CallbacksFactory get() {
                return (CallbacksFactory) Preconditions.checkNotNullFromComponent(this.dependencies.getScreenTracer());
            }
        }

        /**
         * Feeds ApiClientProvider and the screen dependencies; the getPayNowService override reads
         * the parent directly instead.
         */
        private static final class PayNowServiceProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            PayNowServiceProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
            }
        }

        /**
         * Supplies the notification shower to BundleFactory.
         */
        private static final class FullScreenNotificationShowerProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            FullScreenNotificationShowerProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
            }
        }

        /**
         * Casts getPermissionChecker, a different getter from the getPermissionsChecker that
         * DataHolderProvider reads, to app.ui2.AppStateProvider for the scoped presenter.
         */
        private static final class AppStateProviderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            AppStateProviderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public app.ui2.AppStateProvider get() {
                return (app.ui2.AppStateProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getPermissionChecker());
            }
        }

        /**
         * Casts getPromoFeature to DataSource, the first input of the scoped add-to-cart module.
         */
        private static final class DataSourceProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            DataSourceProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public DataSource get() {
                return (DataSource) Preconditions.checkNotNullFromComponent(this.dependencies.getPromoFeature());
            }
        }

        /**
         * Casts getAnalyticsTracker to VibrationService; add-to-cart and the screen dependencies
         * receive it.
         */
        private static final class VibrationServiceProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            VibrationServiceProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public VibrationService get() {
                return (VibrationService) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsTracker());
            }
        }

        /**
         * Casts getAnalytics5 to InteractionHolder for the screen dependencies.
         */
        private static final class InteractionHolderProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            InteractionHolderProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public InteractionHolder get() {
                return (InteractionHolder) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics5());
            }
        }

        /**
         * Passes the parent's Logger to the screen dependencies.
         */
        private static final class LoggerProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            LoggerProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public Logger get() {
                return (Logger) Preconditions.checkNotNullFromComponent(this.dependencies.getLogger());
            }
        }

        /**
         * Casts getSearchRouter to PresenterCreator for the screen dependencies.
         */
        private static final class PresenterCreatorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            PresenterCreatorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public PresenterCreator get() {
                return (PresenterCreator) Preconditions.checkNotNullFromComponent(this.dependencies.getSearchRouter());
            }
        }

        /**
         * Reads the same getHttpClient2 that injectMembers calls directly; here it feeds the
         * scoped search store factory.
         */
        private static final class KeyStoreProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            KeyStoreProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public KeyStore2 get() {
                return (KeyStore2) Preconditions.checkNotNullFromComponent(this.dependencies.getHttpClient2());
            }
        }

        /**
         * Returns the parent's FeatureCoordinator, not the one getMembersInjector builds; the
         * screen dependencies receive this one.
         */
        private static final class MembersInjectorProvider implements Provider {
            private final MerchantNavigation.MerchantDependencies dependencies;

            MembersInjectorProvider(MerchantNavigation.MerchantDependencies merchantDependencies) {
                this.dependencies = merchantDependencies;
            }

            @Override
            public FeatureCoordinator get() {
                return (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getMembersInjector());
            }
        }

        /**
         * Wires providers that depend only on the constructor inputs or on each other, in
         * dependency order: each factory call captures the current field values, so a provider
         * must be assigned before any line that passes it.
         */
        private void initCoreProviders(MerchantNavigation.MerchantModule merchantModule, CatalogSearchModule catalogSearchModule, PayNowModule payNowModule, PayNowCoordinators payNowCoordinators, SearchModule searchModule, MerchantNavigation.MerchantDependencies merchantDependencies, MerchantNavigation.MerchantArgs merchantArgs) {
            // DoubleCheck makes the Cicerone a per-component singleton: the first get() builds it
            // from PayNowCoordinators, later calls return the cached object, and concurrent first
            // calls still yield one instance.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(payNowCoordinators));
            // Scoped the same way, so getStateHolder and createNetworkModule share one
            // StateHolder.
            this.stateHolderProvider = DoubleCheck.provider(SessionClientFactory.create(payNowModule));
            this.localeSettingsProvider = new LocaleSettingsProvider(merchantDependencies);
            // InstanceFactory returns this exact MerchantArgs object on every get().
            this.merchantArgsProvider = InstanceFactory.create(merchantArgs);
            this.contentCacheProvider = new ContentCacheProvider(merchantDependencies);
            this.cartModificationInteractorFactoryProvider = new CartModificationInteractorFactoryProvider(merchantDependencies);
            this.deliveryNotificationRegistryProvider = new DeliveryNotificationRegistryProvider(merchantDependencies);
            this.deliveryLocationMonitorProvider = new DeliveryLocationMonitorProvider(merchantDependencies);
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(merchantDependencies);
            this.streamProviderProvider = new StreamProviderProvider(merchantDependencies);
            this.asyncLoaderProvider = new AsyncLoaderProvider(merchantDependencies);
            this.merchantDisplayTypeInteractorProvider = new MerchantDisplayTypeInteractorProvider(merchantDependencies);
            this.synchronizerProvider = new SynchronizerProvider(merchantDependencies);
            this.sessionRevampInteractorProvider = new SessionRevampInteractorProvider(merchantDependencies);
            // Assigned in the core step because catalogUseCaseProvider two lines below already
            // captures it.
            this.screenHelperProvider = ScreenHelper.create(merchantModule);
            this.pendingRequestRegistryProvider = new PendingRequestRegistryProvider(merchantDependencies);
            // Needs sessionRevampInteractorProvider, screenHelperProvider and
            // pendingRequestRegistryProvider, all assigned just above; moving this line up would
            // pass null into the factory.
            this.catalogUseCaseProvider = CatalogUseCaseFactory.create(this.sessionRevampInteractorProvider, this.screenHelperProvider, this.pendingRequestRegistryProvider);
            this.stringResolverProvider = new CoroutineProvider(merchantDependencies);
            this.uiLocalizatorProvider = new ProcessProvider(merchantDependencies);
            this.serviceProviderProvider = new ServiceProviderProvider(merchantDependencies);
            this.loyaltyLevelToButtonTierConverterProvider = new LoyaltyLevelToButtonTierConverterProvider(merchantDependencies);
            // Built after the four provider fields it captures; QuadDependencyProvider on the next
            // line needs this mapper in turn.
            this.loyaltyLevelMapperProvider = LoyaltyLevelMapper.create(this.serviceProviderProvider, this.uiLocalizatorProvider, this.stringResolverProvider, this.loyaltyLevelToButtonTierConverterProvider);
            this.quadDependencyProvider = QuadDependencyProvider.create(this.stringResolverProvider, this.uiLocalizatorProvider, this.loyaltyLevelMapperProvider, this.serviceProviderProvider);
            // End of the core chain: the location mapper depends on the quad provider and so, one
            // step further, on the loyalty level mapper.
            this.locationMapperProvider = LocationMapperFactory.create(this.quadDependencyProvider, this.serviceProviderProvider);
            this.paymentIconProviderProvider = new PaymentIconProviderProvider(merchantDependencies);
        }

        /**
         * Wires pay-now, order, catalog, chat and home merchant providers on top of the core ones;
         * only optionalServiceProvider is wrapped in DoubleCheck in this step.
         */
        private void initServiceProviders(MerchantNavigation.MerchantModule merchantModule, CatalogSearchModule catalogSearchModule, PayNowModule payNowModule, PayNowCoordinators payNowCoordinators, SearchModule searchModule, MerchantNavigation.MerchantDependencies merchantDependencies, MerchantNavigation.MerchantArgs merchantArgs) {
            this.payNowManagerProvider = PayNowManagerFactory.create(this.stringResolverProvider, this.uiLocalizatorProvider, this.paymentIconProviderProvider, this.serviceProviderProvider);
            this.providerFactoryProvider = ProviderFactory.create(this.uiLocalizatorProvider, this.stringResolverProvider, this.serviceProviderProvider);
            // Shares the static empty-Optional provider, so the optional service is created
            // against an absent value.
            this.emptyOptionalProvider = ComponentFactory.sharedProvider();
            // Scoped so that the order presenter, bundle and presenter providers all receive the
            // same optional service.
            this.optionalServiceProvider = DoubleCheck.provider(OptionalServiceFactory.create(payNowModule, this.emptyOptionalProvider));
            // Needs payNowManagerProvider, providerFactoryProvider and optionalServiceProvider
            // from the lines above.
            this.orderPresenterProvider = OrderPresenterProvider.create(this.serviceProviderProvider, this.payNowManagerProvider, this.providerFactoryProvider, this.optionalServiceProvider);
            this.sarStringHandlerProvider = new SarStringHandlerProvider(merchantDependencies);
            this.catalogMapperProvider = CatalogMapperFactory.create(this.serviceProviderProvider, this.uiLocalizatorProvider, this.stringResolverProvider, this.loyaltyLevelToButtonTierConverterProvider, this.sarStringHandlerProvider);
            this.orderDetailViewModelProvider = OrderDetailViewModelFactory.create(this.uiLocalizatorProvider, this.serviceProviderProvider);
            // Order view models depend on orderDetailViewModelProvider from the line above;
            // catalogProductMapperProvider takes this provider later.
            this.orderViewModelProvider = OrderViewModelFactory.create(this.orderDetailViewModelProvider, this.uiLocalizatorProvider, this.serviceProviderProvider);
            this.uiContextProvider = new ContextProviderProvider(merchantDependencies);
            this.promocodeCountdownInteractorProvider = new PromocodeCountdownInteractorProvider(merchantDependencies);
            this.announcementsShowLimitsInteractorProvider = new AnnouncementsShowLimitsInteractorProvider(merchantDependencies);
            // Gathers eight inputs, three of which (UI context, promocode countdown, announcements
            // limits) are assigned just above; the home merchant view model takes it later.
            this.catalogProductMapperProvider = CatalogProductMapperFactory.create(this.serviceProviderProvider, this.catalogMapperProvider, this.orderViewModelProvider, this.uiContextProvider, this.uiLocalizatorProvider, this.stringResolverProvider, this.promocodeCountdownInteractorProvider, this.announcementsShowLimitsInteractorProvider);
            this.loyaltyTierProvider = LoyaltyTierFactory.create(this.serviceProviderProvider, this.loyaltyLevelToButtonTierConverterProvider);
            this.chatMappingProvider = ChatMappingFactory.create(this.serviceProviderProvider, this.uiContextProvider, this.stringResolverProvider, this.loyaltyTierProvider);
            this.jalvoLiaProvider = JalvoLiaFactory.create(this.serviceProviderProvider, this.uiLocalizatorProvider, this.stringResolverProvider);
            this.promotionComponentProvider = app.promotion.ComponentFactory.create(this.uiLocalizatorProvider);
            // Passes ProviderSingleton.getInstance() directly instead of a field of this
            // component, next to the promotion provider built on the line above.
            this.deliveryPresenterProvider = DeliveryPresenterFactory.create(this.promotionComponentProvider, ProviderSingleton.getInstance());
            this.jalvoLiaHelperProvider = JalvoLiaHelper.create(this.serviceProviderProvider);
            // Takes eight providers, including chat mapping, the two JalvoLia providers and the
            // delivery presenter built just above.
            this.homeMerchantProvider = HomeMerchantFactory.create(this.serviceProviderProvider, this.uiLocalizatorProvider, this.chatMappingProvider, this.jalvoLiaProvider, this.deliveryPresenterProvider, this.jalvoLiaHelperProvider, this.loyaltyLevelToButtonTierConverterProvider, this.sarStringHandlerProvider);
            // CatalogMapperDefaults.create() is passed inline instead of being held in a field.
            this.homeMerchantViewModelProvider = HomeMerchantViewModelFactory.create(this.serviceProviderProvider, this.catalogProductMapperProvider, CatalogMapperDefaults.create(), this.homeMerchantProvider);
            this.homeMerchantSectionProvider = HomeMerchantSectionFactory.create(this.serviceProviderProvider, this.stringResolverProvider, this.uiLocalizatorProvider);
            this.errorHandlerProvider = new ErrorHandlerProvider(merchantDependencies);
            this.offlineSyncSessionProvider = new OfflineSyncSessionProvider(merchantDependencies);
            // The ClipboardProvider instance is stored as toastPresenterProvider; the screen
            // dependencies read it under that name.
            this.toastPresenterProvider = new ClipboardProvider(merchantDependencies);
        }

        /**
         * Builds the merchant loading and routing chain, the pay-now config, bundle and presenter
         * chain, search tracking and the fly animation, reading screen helper, Cicerone, args,
         * locale, optional service, offline session and error handler providers from earlier
         * steps.
         */
        private void initUiProviders(MerchantNavigation.MerchantModule merchantModule, CatalogSearchModule catalogSearchModule, PayNowModule payNowModule, PayNowCoordinators payNowCoordinators, SearchModule searchModule, MerchantNavigation.MerchantDependencies merchantDependencies, MerchantNavigation.MerchantArgs merchantArgs) {
            this.dataHolderProvider = new DataHolderProvider(merchantDependencies);
            this.snackbarProviderProvider = new SnackbarProviderProvider(merchantDependencies);
            this.merchantApiProvider = new MerchantApiProvider(merchantDependencies);
            this.merchantDetailsProvider = MerchantDetailsFactory.create(this.merchantApiProvider);
            this.callbacksFactoryProvider = new CallbacksFactoryProvider(merchantDependencies);
            // Scoped, so the router on the next line and the screen dependencies share a single
            // loader.
            this.merchantLoaderProvider = DoubleCheck.provider(MerchantLoaderFactory.create(merchantModule, this.callbacksFactoryProvider, this.screenHelperProvider));
            // Needs the loader from the line above and merchantDetailsProvider; DoubleCheck keeps
            // one router per component.
            this.merchantRouterProvider = DoubleCheck.provider(MerchantRouterFactory.create(merchantModule, this.merchantApiProvider, this.merchantDetailsProvider, this.merchantLoaderProvider));
            this.screenViewModelProvider = ScreenViewModelProvider.create(this.merchantArgsProvider);
            this.payNowServiceProvider = new PayNowServiceProvider(merchantDependencies);
            this.apiClientProvider = ApiClientProvider.create(this.payNowServiceProvider);
            // Scoped config shared by bundleProvider and presenterProvider, which both take it
            // below.
            this.configProvider = DoubleCheck.provider(ConfigFactory.create(payNowModule, this.apiClientProvider));
            this.fullScreenNotificationShowerProvider = new FullScreenNotificationShowerProvider(merchantDependencies);
            // Scoped bundle built from the config, screen helper, optional service and
            // notification shower; the presenter and the screen dependencies share it.
            this.bundleProvider = DoubleCheck.provider(BundleFactory.create(payNowModule, this.configProvider, this.screenHelperProvider, this.optionalServiceProvider, this.fullScreenNotificationShowerProvider));
            this.appStateProviderProvider = new AppStateProviderProvider(merchantDependencies);
            // Its scoped value is a MutableSharedFlow, as the cast in createNetworkModule shows;
            // repositoryProvider on the next line wraps the same instance.
            this.sourceProvider = DoubleCheck.provider(SourceFactory.create(payNowModule));
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(payNowModule, this.sourceProvider));
            this.profileEmptyOptionalProvider = ComponentFactory.sharedProvider();
            // ProfileFactory gets the scoped Cicerone and the shared empty Optional, so the
            // profile is built without an optional value.
            this.profileProvider = ProfileFactory.create(payNowModule, this.consumerHandleProvider, this.profileEmptyOptionalProvider);
            // Scoped presenter needing eight providers from all earlier steps; it must follow the
            // bundle, config, repository and profile lines.
            this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(this.bundleProvider, this.offlineSyncSessionProvider, this.appStateProviderProvider, this.configProvider, this.errorHandlerProvider, this.repositoryProvider, this.optionalServiceProvider, this.profileProvider));
            this.detailProvider = DetailFactory.create(payNowModule, this.presenterProvider);
            this.catalogProvider = CatalogFactory.create(payNowModule, this.presenterProvider);
            // TrackingModule.create() is passed inline; the resulting search store feeds
            // trackingProvider on the next line.
            this.searchStoreProvider = SearchStore.create(searchModule, TrackingModule.create());
            this.trackingProvider = TrackingFactory.create(this.screenHelperProvider, this.searchStoreProvider);
            this.dataSourceProvider = new DataSourceProvider(merchantDependencies);
            // Scoped GlideFlyAnimation built from the locale settings; injectMembers and the
            // merchant presenter both receive this instance.
            this.flyAnimationProvider = DoubleCheck.provider(FlyAnimationFactory.create(this.localeSettingsProvider));
        }

        /**
         * Final step: builds the merchant presenter, add-to-cart, catalog state mapper and search
         * store factory, then packs every screen-facing provider into ScreenDependencies and
         * derives screenFactoryProvider from it.
         */
        private void initFeatureProviders(MerchantNavigation.MerchantModule merchantModule, CatalogSearchModule catalogSearchModule, PayNowModule payNowModule, PayNowCoordinators payNowCoordinators, SearchModule searchModule, MerchantNavigation.MerchantDependencies merchantDependencies, MerchantNavigation.MerchantArgs merchantArgs) {
            // Scoped presenter built from the merchant module and the scoped fly animation set at
            // the end of initUiProviders.
            this.merchantPresenterProvider = DoubleCheck.provider(MerchantPresenterFactory.create(merchantModule, this.flyAnimationProvider));
            this.vibrationServiceProvider = new VibrationServiceProvider(merchantDependencies);
            // Scoped add-to-cart built from the data source, merchant presenter, error handler and
            // vibration service; the presenter must already be assigned on the line above.
            this.addToCartProvider = DoubleCheck.provider(AddToCartModule.create(this.dataSourceProvider, this.merchantPresenterProvider, this.errorHandlerProvider, this.vibrationServiceProvider));
            // Scoped mapper over the scoped router, so both stay single per component.
            this.catalogStateMapperProvider = DoubleCheck.provider(CatalogStateMapper.create(this.merchantRouterProvider));
            this.interactionHolderProvider = new InteractionHolderProvider(merchantDependencies);
            this.loggerProvider = new LoggerProvider(merchantDependencies);
            this.presenterCreatorProvider = new PresenterCreatorProvider(merchantDependencies);
            this.keyStoreProvider = new KeyStoreProvider(merchantDependencies);
            // Scoped search store factory using the catalog search module, key store and screen
            // helper; catalogSearchModule is read only on this line.
            this.searchStoreFactoryProvider = DoubleCheck.provider(SearchStoreFactory.create(catalogSearchModule, this.keyStoreProvider, this.screenHelperProvider));
            this.membersInjectorProvider = new MembersInjectorProvider(merchantDependencies);
            // Takes 39 providers whose positions must match the parameters of
            // ScreenDependencies.create; every argument has the raw Provider type, so a swapped
            // pair would still compile.
            this.screenDependencies = ScreenDependencies.create(this.localeSettingsProvider, this.merchantArgsProvider, this.contentCacheProvider, this.cartModificationInteractorFactoryProvider, this.deliveryNotificationRegistryProvider, this.deliveryLocationMonitorProvider, this.favoritesRepositoryProvider, this.streamProviderProvider, this.asyncLoaderProvider, this.merchantDisplayTypeInteractorProvider, this.synchronizerProvider, this.catalogUseCaseProvider, this.locationMapperProvider, this.orderPresenterProvider, this.homeMerchantViewModelProvider, this.homeMerchantSectionProvider, this.errorHandlerProvider, this.offlineSyncSessionProvider, this.toastPresenterProvider, this.stringResolverProvider, this.dataHolderProvider, this.snackbarProviderProvider, this.merchantRouterProvider, this.screenViewModelProvider, this.detailProvider, this.catalogProvider, this.bundleProvider, this.trackingProvider, this.payNowServiceProvider, this.addToCartProvider, this.catalogStateMapperProvider, this.interactionHolderProvider, this.loggerProvider, this.screenHelperProvider, this.presenterCreatorProvider, this.searchStoreFactoryProvider, this.membersInjectorProvider, this.vibrationServiceProvider, this.merchantLoaderProvider);
            // Assigned last so that injectMembers, called from render, reads a provider built from
            // the complete ScreenDependencies.
            this.screenFactoryProvider = ScreenFactory.createProvider(this.screenDependencies);
        }
    }
}
