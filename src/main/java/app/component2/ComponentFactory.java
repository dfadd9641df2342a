/*
 * Builds the per-screen Dagger object graph for a catalog screen that also carries a pay-now
 * payment flow. factory() returns a FactoryImpl whose create() checks its two arguments and makes
 * a new ComponentImpl from fresh module objects and the given parent ScreenComponent. The
 * ComponentImpl constructor fills its Provider fields in three init passes whose order matters,
 * because later passes read fields set by earlier ones. Objects owned by the parent are fetched
 * lazily through small delegating providers or null-checked pass-through getters.
 * DoubleCheck-wrapped bindings are built once per component and shared by the catalog view model,
 * the getters and bindState.
 */
package app.component2;

import accounts.AccountInteractor;
import announcements.AnnouncementsShowLimitsInteractor;
import announcements.PromocodeCountdownInteractor;
import app.datasource.ApiDataSource;
import appstate.AppStateMonitor;
import badge.LoyaltyTierBinderFactory;
import banner.BannerMapperFactory;
import app.cart2.CartContentsInteractor;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.viewmodel.CatalogViewModel;
import catalog.CatalogViewModelFactory;
import catalog.ScreenArgumentsFactory;
import catalog.VersatileFragment;
import catalog.VersatileFragmentInjector;
import tasks.CheckoutPublicKeyProvider;
import client.ConsumerHandleFactory;
import content.ContentMapperFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.delivery4.DeliveryLocationMonitor;
import app.delivery4.PendingRequestRegistry;
import delivery.ProductRepository;
import domain.AccountState;
import domain.AppFeatures;
import domain.CurrencySettings;
import domain.MerchantProvider;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;
import events.EventStream;
import app.repository3.FavoritesRepository;
import features.BasketFeature;
import features.BonusFeature;
import com.ixbevex.catalog.CatalogFeature;
import features.LoyaltyFeature;
import features.MapFeature;
import features.OfferFeature;
import feedback.AddToCartFeedbackFactory;
import feedback.FeedbackPlayer;
import app.pelsara.GlideFlyAnimation;
import fly.GlideFlyAnimationFactory;
import formatting.PaymentPartFormatterFactory;
import gateway.PayNowGatewayFactory;
import images.ImageLoader;
import java.util.Optional;
import loader.CatalogLoaderFactory;
import loader.CatalogStyleFactory;
import app.api2.Loader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import loyalty.LoyaltyMapperFactory;
import app.loyalty.mapping.SarStringHandler;
import mapper.CatalogItemMapperFactory;
import mapper.CatalogMapperFactory;
import mapper.CatalogPriceMapperFactory;
import merchant.MerchantDisplayTypeInteractor;
import ru.terrakok.cicerone.Cicerone;
import app.paymentmethods.ConfigModule;
import modules.ConfigSettingsFactory;
import com.ixbevex.coreimpl.di.CoreModule;
import modules.CoreTrackerFactory;
import app.core.args.Navigator;
import app.tracking2.FullScreenNotificationShower;
import offers.OfferRepository;
import app.order.ui.OrderDetailViewModelFactory;
import app.order.ui.OrderViewModelFactory;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import payment.PaymentMethodsInteractor;
import payment.PaymentStrategyService;
import app.more.factory.OptionalSearchFactoryBase;
import paynow.PayNowActionsFactory;
import paynow.PayNowConfigFactory;
import paynow.PayNowEventHandlerFactory;
import paynow.PayNowEventsFactory;
import paynow.PayNowInteractorFactory;
import app.more.factory.PayNowModule;
import paynow.PayNowRepositoryFactory;
import paynow.PayNowSessionFactory;
import paynow.PayNowStatusFactory;
import paynow.PayNowStoreFactory;
import pipeline.PayNowPipelineFactory;
import presentation.PaymentPresenterFactory;
import pricing.PriceMapperFactory;
import promo.PromoInteractor;
import reactions.ReactionSourceFactory;
import reactions.ReactionTracker;
import com.ixbevex.universalreview.model.ReviewManager;
import rewards.RewardsMapperFactory;
import security.KeyStorage;
import services.BroadcastService;
import services.ConfigurationInfoService;
import services.ServiceRegistry;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import settings.BasketMapping;
import settings.Bindings;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import storage.PayNowStore;
import streams.StreamSource;
import app.subscriptions.SubscriptionsInteractor;
import themes.ThemeSettings;
import tier.TierMapperFactory;
import app.time.SystemTimeInteractor;
import app.navigation4.TrackerFactory;
import tracking.TrackingBinderFactory;
import app.identity.ContentUriHandler;
import vibration.VibrationService;
import app.wallet.service.WalletTopUpService;
import subscriptions.flow.CoordinatorProvider;

/**
 * Holds only static members and a nested factory; components are obtained through factory() rather
 * than by subclassing this abstract class.
 */
public abstract class ComponentFactory {
    /**
     * A single process-wide provider of Optional.empty(). Every component assigns it to both
     * optionalProvider and defaultProvider, so the pay-now config and session factories receive an
     * absent Optional in every component built here.
     */
    private static final Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /**
     * Returns the same static provider on each call, so both optional inputs in every component
     * point at one object holding one empty Optional.
     */
    private static Provider getEmptyOptional() {
        return emptyOptionalProvider;
    }

    /**
     * Returns a new FactoryImpl each time; the factory keeps no state of its own, so all scoped
     * instances live in the components it creates.
     */
    public static ScreenFactory.ScreenBaseFragment.ScreenBaseFragmentFactory factory() {
        return new FactoryImpl();
    }

    /**
     * Turns a named screen and its parent component into a new child component.
     */
    private static final class FactoryImpl implements ScreenFactory.ScreenBaseFragment.ScreenBaseFragmentFactory {
        @Override
        public ScreenFactory.ScreenBaseFragment create(ScreenFactory.NamedScreen namedScreen, ScreenFactory.ScreenComponent screenComponent) {
            // Both checks throw NullPointerException before anything is built, so a null screen or
            // parent fails here instead of later inside some provider's get().
            Preconditions.checkNotNull(namedScreen);
            Preconditions.checkNotNull(screenComponent);
            // Every call constructs new ScreenModule, ConfigModule, PayNowModule,
            // CoordinatorProvider and CoreModule objects, so two components never share module
            // state or DoubleCheck caches, even when they have the same parent.
            return new ComponentImpl(new ScreenFactory.ScreenModule(), new ConfigModule(), new PayNowModule(), new CoordinatorProvider(), new CoreModule(), screenComponent, namedScreen);
        }
    }

    /**
     * One instance per create() call. Each Provider field is assigned once, in one of the three
     * init passes; DoubleCheck-wrapped ones keep their first result for this instance's lifetime,
     * while the others resolve again on every get().
     */
    private static final class ComponentImpl extends ScreenFactory.ScreenBaseFragment {
        /**
         * Scoped Cicerone: getConsumerHandle, the pay-now session binding and both coordinator
         * getters all receive this one instance, so they share a single navigation holder.
         */
        private Provider consumerHandleProvider;
        /**
         * Scoped store; getPayNowStore and every BasketMapping built by createRepository receive
         * the same object.
         */
        private Provider payNowStoreProvider;
        /**
         * Constant provider of the NamedScreen given to create(); read by the screen arguments
         * binding and the catalog view model.
         */
        private Provider namedScreenProvider;
        private Provider productRepositoryProvider;
        private Provider deliveryLocationMonitorProvider;
        private Provider cartModificationInteractorFactoryProvider;
        private Provider favoritesRepositoryProvider;
        private Provider merchantDisplayTypeInteractorProvider;
        private Provider loaderProvider;
        private Provider streamSourceProvider;
        private Provider sessionRevampInteractorProvider;
        /**
         * Produced from ScreenModule through ServiceFactory without DoubleCheck, so this component
         * does not cache its result; the catalog loader, pay-now interactor, tracking binder,
         * config settings and catalog view model all read it.
         */
        private Provider screenServiceProvider;
        private Provider pendingRequestRegistryProvider;
        private Provider catalogLoaderProvider;
        private Provider serviceRegistryProvider;
        private Provider uiLocalizatorProvider;
        private Provider stringResolverProvider;
        private Provider loyaltyLevelConverterProvider;
        private Provider sarStringHandlerProvider;
        private Provider catalogItemMapperProvider;
        private Provider orderDetailViewModelFactoryProvider;
        private Provider orderViewModelFactoryProvider;
        private Provider accountStateProvider;
        private Provider promocodeCountdownInteractorProvider;
        private Provider announcementsShowLimitsInteractorProvider;
        private Provider catalogMapperProvider;
        private Provider tierMapperProvider;
        private Provider bannerMapperProvider;
        private Provider contentMapperProvider;
        private Provider loyaltyMapperProvider;
        private Provider rewardsMapperProvider;
        private Provider loyaltyTierBinderProvider;
        private Provider currencySettingsProvider;
        private Provider priceMapperProvider;
        private Provider paymentPartFormatterProvider;
        /**
         * Same object as defaultProvider, since both are taken from getEmptyOptional.
         */
        private Provider optionalProvider;
        /**
         * Scoped; one config instance reaches the payment presenter, the pay-now interactor and
         * the pay-now pipeline.
         */
        private Provider payNowConfigProvider;
        private Provider paymentPresenterProvider;
        private Provider reviewManagerProvider;
        private Provider themeSettingsProvider;
        private Provider reactionSourceProvider;
        private Provider reactionHandlerProvider;
        private Provider appFeaturesProvider;
        private Provider screenArgumentsProvider;
        private Provider payNowServiceProvider;
        private Provider payNowGatewayProvider;
        private Provider payNowRepositoryProvider;
        private Provider fullScreenNotificationShowerProvider;
        private Provider payNowInteractorProvider;
        private Provider orderInteractorProvider;
        private Provider appStateMonitorProvider;
        /**
         * Scoped event stream shared by PayNowEventHandlerFactory and each BasketMapping from
         * createRepository.
         */
        private Provider payNowEventsProvider;
        private Provider payNowEventHandlerProvider;
        private Provider defaultProvider;
        private Provider payNowSessionProvider;
        /**
         * Scoped pipeline over which both payNowActionsProvider and payNowStatusProvider are
         * built.
         */
        private Provider payNowPipelineProvider;
        private Provider payNowActionsProvider;
        private Provider payNowStatusProvider;
        private Provider coreTrackerProvider;
        private Provider trackingBinderProvider;
        private Provider navigatorProvider;
        private Provider feedbackPlayerProvider;
        private Provider flyAnimationProvider;
        private Provider flyAnimationControllerProvider;
        private Provider vibrationServiceProvider;
        private Provider addToCartFeedbackProvider;
        private Provider catalogStyleProvider;
        private Provider loggerProvider;
        private Provider localeSettingsProvider;
        private Provider keyStorageProvider;
        private Provider configSettingsProvider;
        private Provider rootCoordinatorProvider;
        /**
         * Scoped; the first successful get() builds the catalog view model from 30 providers, and
         * later calls return that same object.
         */
        private Provider catalogViewModelProvider;
        private final ComponentImpl self = this;
        /**
         * Parent component behind every delegating provider and pass-through getter. The
         * delegating classes call it only inside get(), so none of them runs a parent accessor
         * while this component is being wired.
         */
        private final ScreenFactory.ScreenComponent parentScope;
        /**
         * Kept after construction because both coordinator getters call it on every request.
         */
        private final CoordinatorProvider moduleCache;
        /**
         * Kept for createProviderModule, which builds new Bindings from it on each fragment
         * injection.
         */
        private final PayNowModule providerModule;
        /**
         * Kept for injectFields and createViewModelFactory, which pass it to static provide
         * methods outside the Provider fields.
         */
        private final ScreenFactory.ScreenModule moduleHolder;

        /**
         * ConfigModule and CoreModule are used only while the init passes run and are not stored
         * in fields.
         */
        private ComponentImpl(ScreenFactory.ScreenModule screenModule, ConfigModule configModule, PayNowModule payNowModule, CoordinatorProvider coordinatorProvider, CoreModule coreModule, ScreenFactory.ScreenComponent screenComponent, ScreenFactory.NamedScreen namedScreen) {
            this.parentScope = screenComponent;
            this.moduleCache = coordinatorProvider;
            this.providerModule = payNowModule;
            this.moduleHolder = screenModule;
            // Must run first: initServices reads providers set here, such as
            // catalogItemMapperProvider and accountStateProvider, and would otherwise hand null
            // providers to its factories.
            initCoreBindings(screenModule, configModule, payNowModule, coordinatorProvider, coreModule, screenComponent, namedScreen);
            // Must precede initRouting, whose pay-now pipeline takes payNowInteractorProvider,
            // payNowRepositoryProvider and payNowConfigProvider from this pass.
            initServices(screenModule, configModule, payNowModule, coordinatorProvider, coreModule, screenComponent, namedScreen);
            // Runs last because the catalog view model it builds takes providers from all three
            // passes.
            initRouting(screenModule, configModule, payNowModule, coordinatorProvider, coreModule, screenComponent, namedScreen);
        }

        /**
         * Reached only through bindState. The fly animation is the scoped instance whose provider
         * is also handed to FlyAnimationControllerFactory, so the fragment gets the one animation
         * this component holds; the settings Bindings and the service come from new calls each
         * time instead of a cached field.
         */
        private VersatileFragment injectFields(VersatileFragment versatileFragment) {
            VersatileFragmentInjector.injectFlyAnimation(versatileFragment, (GlideFlyAnimation) this.flyAnimationProvider.get());
            VersatileFragmentInjector.injectSettingsView(versatileFragment, createProviderModule());
            VersatileFragmentInjector.injectService(versatileFragment, ServiceFactory.provideService(this.moduleHolder));
            return versatileFragment;
        }

        /**
         * Nothing here is cached: each call passes an empty Optional and a newly built
         * BasketMapping, so each injected fragment gets its own Bindings and its own basket view
         * model factory.
         */
        private Bindings createProviderModule() {
            return OptionalSearchFactoryBase.provide(this.providerModule, Optional.empty(), createRepository());
        }

        /**
         * Combines the scoped store and event stream with the parent's StringResolver and a new
         * view model factory. payNowEventsProvider is set only in initRouting, so this must not be
         * called from inside the constructor. The StringResolver goes straight to the parent
         * rather than through stringResolverProvider, but both reach the same parent accessor.
         */
        private BasketMapping createRepository() {
            return new BasketMapping((PayNowStore) this.payNowStoreProvider.get(), (EventStream) this.payNowEventsProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(this.parentScope.getStringResolver()), createViewModelFactory());
        }

        /**
         * Builds a new ReactionTracker per call around the parent's root coordinator; a null
         * coordinator throws NullPointerException here rather than reaching the tracker.
         */
        private ReactionTracker createTrackingService() {
            return new ReactionTracker((FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.parentScope.getRootCoordinator()));
        }

        /**
         * Each call makes a new tracker and passes it with the ScreenModule to RepositoryFactory,
         * so every BasketMapping gets its own factory.
         */
        private Bindings.BookingPayNowViewModelFactory createViewModelFactory() {
            return RepositoryFactory.provideRepository(this.moduleHolder, createTrackingService());
        }

        /**
         * First pass: creates the parent-backed leaf providers plus the catalog loader, catalog
         * item mapper and order view model factories that need only those leaves.
         */
        private void initCoreBindings(ScreenFactory.ScreenModule screenModule, ConfigModule configModule, PayNowModule payNowModule, CoordinatorProvider coordinatorProvider, CoreModule coreModule, ScreenFactory.ScreenComponent screenComponent, ScreenFactory.NamedScreen namedScreen) {
            // DoubleCheck makes each get() after the first return the same Cicerone within this
            // component.
            this.consumerHandleProvider = DoubleCheck.provider(ConsumerHandleFactory.create(coordinatorProvider));
            this.payNowStoreProvider = DoubleCheck.provider(PayNowStoreFactory.create(payNowModule));
            this.namedScreenProvider = InstanceFactory.create(namedScreen);
            // Delegating classes like this one only hold the parent and look the value up on each
            // get(), so nothing is fetched until something asks.
            this.productRepositoryProvider = new ProductRepositoryProvider(screenComponent);
            this.deliveryLocationMonitorProvider = new DeliveryLocationMonitorProvider(screenComponent);
            this.cartModificationInteractorFactoryProvider = new CartModificationInteractorFactoryProvider(screenComponent);
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(screenComponent);
            this.merchantDisplayTypeInteractorProvider = new MerchantDisplayTypeInteractorProvider(screenComponent);
            this.loaderProvider = new LoaderProvider(screenComponent);
            this.streamSourceProvider = new StreamSourceProvider(screenComponent);
            this.sessionRevampInteractorProvider = new SessionRevampInteractorProvider(screenComponent);
            // Assigned before catalogLoaderProvider below, which captures this field's current
            // value as an argument.
            this.screenServiceProvider = ServiceFactory.create(screenModule);
            this.pendingRequestRegistryProvider = new PendingRequestRegistryProvider(screenComponent);
            // Java passes the three provider fields as they are at this moment, so
            // sessionRevampInteractorProvider, screenServiceProvider and
            // pendingRequestRegistryProvider must be assigned above this line; moving it higher
            // would pass nulls.
            this.catalogLoaderProvider = CatalogLoaderFactory.create(this.sessionRevampInteractorProvider, this.screenServiceProvider, this.pendingRequestRegistryProvider);
            this.serviceRegistryProvider = new ServiceRegistryProvider(screenComponent);
            this.uiLocalizatorProvider = new UiLocalizatorProvider(screenComponent);
            this.stringResolverProvider = new StringResolverProvider(screenComponent);
            this.loyaltyLevelConverterProvider = new LoyaltyLevelConverterProvider(screenComponent);
            this.sarStringHandlerProvider = new SarStringHandlerProvider(screenComponent);
            // All five inputs are assigned just above; the same serviceRegistry, uiLocalizator and
            // stringResolver providers are reused by most mappers in initServices.
            this.catalogItemMapperProvider = CatalogItemMapperFactory.create(this.serviceRegistryProvider, this.uiLocalizatorProvider, this.stringResolverProvider, this.loyaltyLevelConverterProvider, this.sarStringHandlerProvider);
            this.orderDetailViewModelFactoryProvider = OrderDetailViewModelFactory.create(this.uiLocalizatorProvider, this.serviceRegistryProvider);
            // Takes orderDetailViewModelFactoryProvider, so the detail factory line has to stay
            // before it.
            this.orderViewModelFactoryProvider = OrderViewModelFactory.create(this.orderDetailViewModelFactoryProvider, this.uiLocalizatorProvider, this.serviceRegistryProvider);
            this.accountStateProvider = new AccountStateProvider(screenComponent);
            this.promocodeCountdownInteractorProvider = new PromocodeCountdownInteractorProvider(screenComponent);
            // Last two parent-backed inputs of the catalog mapper built at the start of
            // initServices.
            this.announcementsShowLimitsInteractorProvider = new AnnouncementsShowLimitsInteractorProvider(screenComponent);
        }

        /**
         * Second pass: builds the chain of mappers ending in contentMapperProvider,
         * loyaltyTierBinderProvider and paymentPresenterProvider, plus the scoped pay-now config,
         * repository and interactor.
         */
        private void initServices(ScreenFactory.ScreenModule screenModule, ConfigModule configModule, PayNowModule payNowModule, CoordinatorProvider coordinatorProvider, CoreModule coreModule, ScreenFactory.ScreenComponent screenComponent, ScreenFactory.NamedScreen namedScreen) {
            // All eight inputs come from initCoreBindings, which is why that pass runs first.
            this.catalogMapperProvider = CatalogMapperFactory.create(this.serviceRegistryProvider, this.catalogItemMapperProvider, this.orderViewModelFactoryProvider, this.accountStateProvider, this.uiLocalizatorProvider, this.stringResolverProvider, this.promocodeCountdownInteractorProvider, this.announcementsShowLimitsInteractorProvider);
            this.tierMapperProvider = TierMapperFactory.create(this.serviceRegistryProvider, this.loyaltyLevelConverterProvider);
            // Uses tierMapperProvider, so the tier mapper line must stay above it.
            this.bannerMapperProvider = BannerMapperFactory.create(this.serviceRegistryProvider, this.accountStateProvider, this.stringResolverProvider, this.tierMapperProvider);
            // The catalog price mapper is created inline and stored in no field; the content
            // mapper is its only holder here.
            this.contentMapperProvider = ContentMapperFactory.create(this.catalogMapperProvider, CatalogPriceMapperFactory.create(), this.bannerMapperProvider, this.serviceRegistryProvider);
            this.loyaltyMapperProvider = LoyaltyMapperFactory.create(this.serviceRegistryProvider, this.uiLocalizatorProvider, this.stringResolverProvider, this.loyaltyLevelConverterProvider);
            this.rewardsMapperProvider = RewardsMapperFactory.create(this.stringResolverProvider, this.uiLocalizatorProvider, this.loyaltyMapperProvider, this.serviceRegistryProvider);
            // End of a chain: the loyalty mapper feeds the rewards mapper, which feeds this
            // binder, which the catalog view model receives.
            this.loyaltyTierBinderProvider = LoyaltyTierBinderFactory.create(this.rewardsMapperProvider, this.serviceRegistryProvider);
            this.currencySettingsProvider = new CurrencySettingsProvider(screenComponent);
            this.priceMapperProvider = PriceMapperFactory.create(this.stringResolverProvider, this.uiLocalizatorProvider, this.currencySettingsProvider, this.serviceRegistryProvider);
            this.paymentPartFormatterProvider = PaymentPartFormatterFactory.create(this.uiLocalizatorProvider, this.stringResolverProvider, this.serviceRegistryProvider);
            // Empty-Optional provider shared with defaultProvider; the config below is built
            // against it.
            this.optionalProvider = ComponentFactory.getEmptyOptional();
            // DoubleCheck gives one config per component; it is passed to the presenter, the
            // interactor and later the pipeline, so all three see the same config object.
            this.payNowConfigProvider = DoubleCheck.provider(PayNowConfigFactory.create(payNowModule, this.optionalProvider));
            this.paymentPresenterProvider = PaymentPresenterFactory.create(this.serviceRegistryProvider, this.priceMapperProvider, this.paymentPartFormatterProvider, this.payNowConfigProvider);
            this.reviewManagerProvider = new ReviewManagerProvider(screenComponent);
            this.themeSettingsProvider = new ThemeSettingsProvider(screenComponent);
            // Not scoped; only the reaction handler below uses it.
            this.reactionSourceProvider = ReactionSourceFactory.create(this.themeSettingsProvider);
            // Scoped handler shared by catalogStyleProvider and the catalog view model; theme
            // settings reach it both directly and through the reaction source.
            this.reactionHandlerProvider = DoubleCheck.provider(ReactionHandlerFactory.create(screenModule, this.reactionSourceProvider, this.themeSettingsProvider));
            this.appFeaturesProvider = new AppFeaturesProvider(screenComponent);
            this.screenArgumentsProvider = ScreenArgumentsFactory.create(this.namedScreenProvider);
            this.payNowServiceProvider = new PayNowServiceProvider(screenComponent);
            // The gateway is unscoped and feeds only the scoped repository on the next line.
            this.payNowGatewayProvider = PayNowGatewayFactory.create(this.payNowServiceProvider);
            // Scoped repository shared by the pay-now interactor and the pipeline.
            this.payNowRepositoryProvider = DoubleCheck.provider(PayNowRepositoryFactory.create(payNowModule, this.payNowGatewayProvider));
            this.fullScreenNotificationShowerProvider = new FullScreenNotificationShowerProvider(screenComponent);
            // Scoped interactor built from the module, repository, screen service, config and
            // full-screen notification shower; the pipeline and the catalog view model both take
            // it.
            this.payNowInteractorProvider = DoubleCheck.provider(PayNowInteractorFactory.create(payNowModule, this.payNowRepositoryProvider, this.screenServiceProvider, this.payNowConfigProvider, this.fullScreenNotificationShowerProvider));
            this.orderInteractorProvider = new OrderInteractorProvider(screenComponent);
        }

        /**
         * Third pass: wires pay-now events, session and pipeline, tracking, add-to-cart feedback
         * and config settings, and finishes with the catalog view model.
         */
        private void initRouting(ScreenFactory.ScreenModule screenModule, ConfigModule configModule, PayNowModule payNowModule, CoordinatorProvider coordinatorProvider, CoreModule coreModule, ScreenFactory.ScreenComponent screenComponent, ScreenFactory.NamedScreen namedScreen) {
            this.appStateMonitorProvider = new AppStateMonitorProvider(screenComponent);
            // Scoped so that the event handler below and each BasketMapping from createRepository
            // work on one event stream.
            this.payNowEventsProvider = DoubleCheck.provider(PayNowEventsFactory.create(payNowModule));
            this.payNowEventHandlerProvider = DoubleCheck.provider(PayNowEventHandlerFactory.create(payNowModule, this.payNowEventsProvider));
            this.defaultProvider = ComponentFactory.getEmptyOptional();
            // Not scoped; it combines the scoped Cicerone with the shared empty-Optional provider.
            this.payNowSessionProvider = PayNowSessionFactory.create(payNowModule, this.consumerHandleProvider, this.defaultProvider);
            // Scoped pipeline with eight inputs: five come from initServices and three are set
            // earlier in this pass, so none of those lines can move below this one.
            this.payNowPipelineProvider = DoubleCheck.provider(PayNowPipelineFactory.create(this.payNowInteractorProvider, this.orderInteractorProvider, this.appStateMonitorProvider, this.payNowRepositoryProvider, this.appFeaturesProvider, this.payNowEventHandlerProvider, this.payNowConfigProvider, this.payNowSessionProvider));
            // Actions and status are unscoped, but both are built over the one scoped pipeline.
            this.payNowActionsProvider = PayNowActionsFactory.create(payNowModule, this.payNowPipelineProvider);
            this.payNowStatusProvider = PayNowStatusFactory.create(payNowModule, this.payNowPipelineProvider);
            // TrackerFactory.create() is passed inline and kept in no field.
            this.coreTrackerProvider = CoreTrackerFactory.create(coreModule, TrackerFactory.create());
            this.trackingBinderProvider = TrackingBinderFactory.create(this.screenServiceProvider, this.coreTrackerProvider);
            this.navigatorProvider = new NavigatorProvider(screenComponent);
            this.feedbackPlayerProvider = new FeedbackPlayerProvider(screenComponent);
            // Scoped animation; injectFields hands this same instance to fragments, and the
            // controller factory on the next line receives this provider.
            this.flyAnimationProvider = DoubleCheck.provider(GlideFlyAnimationFactory.create(this.navigatorProvider));
            this.flyAnimationControllerProvider = DoubleCheck.provider(FlyAnimationControllerFactory.create(screenModule, this.flyAnimationProvider));
            this.vibrationServiceProvider = new VibrationServiceProvider(screenComponent);
            // Scoped feedback built from the feedback player, the fly animation controller, app
            // features and vibration.
            this.addToCartFeedbackProvider = DoubleCheck.provider(AddToCartFeedbackFactory.create(this.feedbackPlayerProvider, this.flyAnimationControllerProvider, this.appFeaturesProvider, this.vibrationServiceProvider));
            // Scoped style built over the scoped reaction handler.
            this.catalogStyleProvider = DoubleCheck.provider(CatalogStyleFactory.create(this.reactionHandlerProvider));
            this.loggerProvider = new LoggerProvider(screenComponent);
            this.localeSettingsProvider = new LocaleSettingsProvider(screenComponent);
            this.keyStorageProvider = new KeyStorageProvider(screenComponent);
            // Scoped settings from the config module, key storage and screen service; after this
            // line the config module is not used again.
            this.configSettingsProvider = DoubleCheck.provider(ConfigSettingsFactory.create(configModule, this.keyStorageProvider, this.screenServiceProvider));
            this.rootCoordinatorProvider = new RootCoordinatorProvider(screenComponent);
            // Thirty providers in the order the factory expects; because the result is scoped,
            // getCatalogViewModel returns one shared instance from the first successful call
            // onward.
            this.catalogViewModelProvider = DoubleCheck.provider(CatalogViewModelFactory.create(this.namedScreenProvider, this.productRepositoryProvider, this.deliveryLocationMonitorProvider, this.cartModificationInteractorFactoryProvider, this.favoritesRepositoryProvider, this.merchantDisplayTypeInteractorProvider, this.loaderProvider, this.streamSourceProvider, this.catalogLoaderProvider, this.contentMapperProvider, this.loyaltyTierBinderProvider, this.paymentPresenterProvider, this.reviewManagerProvider, this.reactionHandlerProvider, this.appFeaturesProvider, this.screenArgumentsProvider, this.payNowActionsProvider, this.payNowStatusProvider, this.payNowInteractorProvider, this.trackingBinderProvider, this.payNowServiceProvider, this.navigatorProvider, this.addToCartFeedbackProvider, this.catalogStyleProvider,
                    this.loggerProvider, this.screenServiceProvider, this.localeSettingsProvider, this.configSettingsProvider, this.rootCoordinatorProvider, this.vibrationServiceProvider));
        }

        @Override
        public PayNowService getPayNowService() {
            // Pass-through getters like this one ask the parent on every call; Preconditions
            // throws NullPointerException if the parent returns null, so callers never receive
            // null from them.
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.parentScope.getPayNowService());
        }

        @Override
        public OfferRepository getOfferRepository() {
            // Supplied only by the parent; nothing in this component builds or caches an
            // OfferRepository.
            return (OfferRepository) Preconditions.checkNotNullFromComponent(this.parentScope.getOfferRepository());
        }

        @Override
        public PaymentMethodsInteractor getPaymentMethodsInteractor() {
            return (PaymentMethodsInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getPaymentMethodsInteractor());
        }

        @Override
        public PromoInteractor getPromoInteractor() {
            return (PromoInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getPromoInteractor());
        }

        @Override
        public OfferFeature getOfferFeature() {
            return (OfferFeature) Preconditions.checkNotNullFromComponent(this.parentScope.getOfferFeature());
        }

        @Override
        public LoyaltyFeature getLoyaltyFeature() {
            return (LoyaltyFeature) Preconditions.checkNotNullFromComponent(this.parentScope.getLoyaltyFeature());
        }

        @Override
        public MapFeature getMapFeature() {
            return (MapFeature) Preconditions.checkNotNullFromComponent(this.parentScope.getMapFeature());
        }

        @Override
        public CatalogFeature getCatalogFeature() {
            return (CatalogFeature) Preconditions.checkNotNullFromComponent(this.parentScope.getCatalogFeature());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getSubscriptionsInteractor());
        }

        @Override
        public AppFeatures getAppFeatures() {
            // Reads the same parent accessor as appFeaturesProvider, which feeds the pipeline,
            // add-to-cart feedback and catalog view model.
            return (AppFeatures) Preconditions.checkNotNullFromComponent(this.parentScope.getAppFeatures());
        }

        @Override
        public UiLocalizator getUiLocalizator() {
            // Same source as uiLocalizatorProvider, which the mappers use.
            return (UiLocalizator) Preconditions.checkNotNullFromComponent(this.parentScope.getUiLocalizator());
        }

        @Override
        public PayNowStore getPayNowStore() {
            // Returns the scoped store, the same instance that createRepository gives to
            // BasketMapping.
            return (PayNowStore) this.payNowStoreProvider.get();
        }

        @Override
        public FeatureCoordinator getPayNowSubscriptionCoordinator() {
            // Not cached here: each call asks the CoordinatorProvider again, passing the
            // component's single Cicerone.
            return EngineDataSource.provideEngineSource(this.moduleCache, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public StringResolver getStringResolver() {
            // Same parent value that createRepository passes to BasketMapping.
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.parentScope.getStringResolver());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            // Same parent accessor that orderInteractorProvider uses for the pay-now pipeline.
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getOrderInteractor());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getSessionInteractor());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.parentScope.getSynchronizer());
        }

        @Override
        public Navigator getNavigator() {
            // Same parent accessor as navigatorProvider, which the fly animation and catalog view
            // model use.
            return (Navigator) Preconditions.checkNotNullFromComponent(this.parentScope.getNavigator());
        }

        @Override
        public ConfigurationInfoService getConfigurationInfoService() {
            return (ConfigurationInfoService) Preconditions.checkNotNullFromComponent(this.parentScope.getConfigurationInfoService());
        }

        @Override
        public BroadcastService getBroadcastService() {
            return (BroadcastService) Preconditions.checkNotNullFromComponent(this.parentScope.getBroadcastService());
        }

        @Override
        public Logger getLogger() {
            // Same parent accessor as loggerProvider, which feeds the catalog view model.
            return (Logger) Preconditions.checkNotNullFromComponent(this.parentScope.getLogger());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.parentScope.getWalletTopUpService());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.parentScope.getTimeSlotProvider());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getCartContentsInteractor());
        }

        @Override
        public AccountInteractor getAccountInteractor() {
            return (AccountInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getAccountInteractor());
        }

        @Override
        public ServiceRegistry getServiceRegistry() {
            // Same source as serviceRegistryProvider, the input shared by most mappers.
            return (ServiceRegistry) Preconditions.checkNotNullFromComponent(this.parentScope.getServiceRegistry());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.parentScope.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            // Same parent value the catalog loader reaches through
            // sessionRevampInteractorProvider.
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getSessionRevampInteractor());
        }

        @Override
        public MerchantProvider getMerchantProvider() {
            return (MerchantProvider) Preconditions.checkNotNullFromComponent(this.parentScope.getMerchantProvider());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.parentScope.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.parentScope.getCheckoutPublicKeyProvider());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // The scoped Cicerone, shared with both coordinator getters and the pay-now session.
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.parentScope.getApiDataSource());
        }

        @Override
        public CatalogViewModel getCatalogViewModel() {
            // The first call builds the full catalog graph; later calls return the same view
            // model.
            return (CatalogViewModel) this.catalogViewModelProvider.get();
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            // Same parent accessor that fullScreenNotificationShowerProvider uses for the pay-now
            // interactor.
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.parentScope.getFullScreenNotificationShower());
        }

        @Override
        public FeatureCoordinator getSelectPayNowPaymentCoordinator() {
            // Like getPayNowSubscriptionCoordinator, uncached and built around the same Cicerone,
            // but routed through FallbackDataSource to the select-payment coordinator method.
            return FallbackDataSource.provideFallbackSource(this.moduleCache, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public void bindState(VersatileFragment versatileFragment) {
            // The fragment is filled in place, and each call builds new Bindings and a new
            // BasketMapping for it.
            injectFields(versatileFragment);
        }

        @Override
        public PaymentStrategyService getPaymentStrategyService() {
            return (PaymentStrategyService) Preconditions.checkNotNullFromComponent(this.parentScope.getPaymentStrategyService());
        }

        @Override
        public BasketFeature getBasketFeature() {
            return (BasketFeature) Preconditions.checkNotNullFromComponent(this.parentScope.getBasketFeature());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getSystemTimeInteractor());
        }

        @Override
        public BonusFeature getBonusFeature() {
            return (BonusFeature) Preconditions.checkNotNullFromComponent(this.parentScope.getBonusFeature());
        }

        /**
         * Feeds only the catalog view model. The value is looked up on each get() and not cached;
         * a null from the parent throws NullPointerException at that point, not during wiring.
         */
        private static final class ProductRepositoryProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            ProductRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public ProductRepository get() {
                return (ProductRepository) Preconditions.checkNotNullFromComponent(this.parentScope.getProductRepository());
            }
        }

        /**
         * Only the catalog view model reads this monitor.
         */
        private static final class DeliveryLocationMonitorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            DeliveryLocationMonitorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public DeliveryLocationMonitor get() {
                return (DeliveryLocationMonitor) Preconditions.checkNotNullFromComponent(this.parentScope.getDeliveryLocationMonitor());
            }
        }

        /**
         * Only the catalog view model reads this factory.
         */
        private static final class CartModificationInteractorFactoryProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            CartModificationInteractorFactoryProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public CartModificationInteractorFactory get() {
                return (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(this.parentScope.getCartModificationInteractorFactory());
            }
        }

        /**
         * Only the catalog view model reads this repository.
         */
        private static final class FavoritesRepositoryProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            FavoritesRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public FavoritesRepository get() {
                return (FavoritesRepository) Preconditions.checkNotNullFromComponent(this.parentScope.getFavoritesRepository());
            }
        }

        /**
         * Read only by the catalog view model.
         */
        private static final class MerchantDisplayTypeInteractorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            MerchantDisplayTypeInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public MerchantDisplayTypeInteractor get() {
                return (MerchantDisplayTypeInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getMerchantDisplayTypeInteractor());
            }
        }

        /**
         * Read only by the catalog view model; the catalog loader is a separate binding built by
         * CatalogLoaderFactory.
         */
        private static final class LoaderProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            LoaderProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public Loader get() {
                return (Loader) Preconditions.checkNotNullFromComponent(this.parentScope.getLoader());
            }
        }

        /**
         * Feeds only the catalog view model.
         */
        private static final class StreamSourceProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            StreamSourceProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public StreamSource get() {
                return (StreamSource) Preconditions.checkNotNullFromComponent(this.parentScope.getStreamSource());
            }
        }

        /**
         * Feeds the catalog loader; getSessionRevampInteractor reads the same parent accessor
         * directly.
         */
        private static final class SessionRevampInteractorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            SessionRevampInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public SessionRevampInteractor get() {
                return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getSessionRevampInteractor());
            }
        }

        /**
         * Feeds only the catalog loader.
         */
        private static final class PendingRequestRegistryProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            PendingRequestRegistryProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public PendingRequestRegistry get() {
                return (PendingRequestRegistry) Preconditions.checkNotNullFromComponent(this.parentScope.getPendingRequestRegistry());
            }
        }

        /**
         * Shared by thirteen mappers, formatters and factories; each get() goes back to the
         * parent.
         */
        private static final class ServiceRegistryProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            ServiceRegistryProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public ServiceRegistry get() {
                return (ServiceRegistry) Preconditions.checkNotNullFromComponent(this.parentScope.getServiceRegistry());
            }
        }

        /**
         * Read by the item, catalog, loyalty, rewards, price and payment-part mappers and by both
         * order view model factories.
         */
        private static final class UiLocalizatorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            UiLocalizatorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public UiLocalizator get() {
                return (UiLocalizator) Preconditions.checkNotNullFromComponent(this.parentScope.getUiLocalizator());
            }
        }

        /**
         * Read by seven mapping bindings; createRepository bypasses this class and calls the
         * parent directly.
         */
        private static final class StringResolverProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            StringResolverProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) Preconditions.checkNotNullFromComponent(this.parentScope.getStringResolver());
            }
        }

        /**
         * Used by the catalog item, tier and loyalty mappers.
         */
        private static final class LoyaltyLevelConverterProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            LoyaltyLevelConverterProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public LoyaltyLevelToButtonTierConverter get() {
                return (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(this.parentScope.getLoyaltyLevelToButtonTierConverter());
            }
        }

        /**
         * Used only by the catalog item mapper.
         */
        private static final class SarStringHandlerProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            SarStringHandlerProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public SarStringHandler get() {
                return (SarStringHandler) Preconditions.checkNotNullFromComponent(this.parentScope.getSarStringHandler());
            }
        }

        /**
         * Used by the catalog and banner mappers.
         */
        private static final class AccountStateProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            AccountStateProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public AccountState get() {
                return (AccountState) Preconditions.checkNotNullFromComponent(this.parentScope.getAccountState());
            }
        }

        /**
         * Used only by the catalog mapper.
         */
        private static final class PromocodeCountdownInteractorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            PromocodeCountdownInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public PromocodeCountdownInteractor get() {
                return (PromocodeCountdownInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getPromocodeCountdownInteractor());
            }
        }

        /**
         * Used only by the catalog mapper.
         */
        private static final class AnnouncementsShowLimitsInteractorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            AnnouncementsShowLimitsInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public AnnouncementsShowLimitsInteractor get() {
                return (AnnouncementsShowLimitsInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getAnnouncementsShowLimitsInteractor());
            }
        }

        /**
         * Used only by the price mapper.
         */
        private static final class CurrencySettingsProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            CurrencySettingsProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public CurrencySettings get() {
                return (CurrencySettings) Preconditions.checkNotNullFromComponent(this.parentScope.getCurrencySettings());
            }
        }

        /**
         * Passed straight to the catalog view model.
         */
        private static final class ReviewManagerProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            ReviewManagerProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public ReviewManager get() {
                return (ReviewManager) Preconditions.checkNotNullFromComponent(this.parentScope.getReviewManager());
            }
        }

        /**
         * Read by both the reaction source and the reaction handler.
         */
        private static final class ThemeSettingsProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            ThemeSettingsProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public ThemeSettings get() {
                return (ThemeSettings) Preconditions.checkNotNullFromComponent(this.parentScope.getThemeSettings());
            }
        }

        /**
         * Read by the pay-now pipeline, add-to-cart feedback and the catalog view model.
         */
        private static final class AppFeaturesProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            AppFeaturesProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public AppFeatures get() {
                return (AppFeatures) Preconditions.checkNotNullFromComponent(this.parentScope.getAppFeatures());
            }
        }

        /**
         * Feeds the pay-now gateway and the catalog view model.
         */
        private static final class PayNowServiceProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            PayNowServiceProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.parentScope.getPayNowService());
            }
        }

        /**
         * Feeds the scoped pay-now interactor.
         */
        private static final class FullScreenNotificationShowerProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            FullScreenNotificationShowerProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.parentScope.getFullScreenNotificationShower());
            }
        }

        /**
         * Feeds only the pay-now pipeline.
         */
        private static final class OrderInteractorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            OrderInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public OrderInteractor get() {
                return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.parentScope.getOrderInteractor());
            }
        }

        /**
         * Feeds only the pay-now pipeline.
         */
        private static final class AppStateMonitorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            AppStateMonitorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public AppStateMonitor get() {
                return (AppStateMonitor) Preconditions.checkNotNullFromComponent(this.parentScope.getAppStateMonitor());
            }
        }

        /**
         * Feeds the fly animation and the catalog view model.
         */
        private static final class NavigatorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            NavigatorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public Navigator get() {
                return (Navigator) Preconditions.checkNotNullFromComponent(this.parentScope.getNavigator());
            }
        }

        /**
         * Feeds only the add-to-cart feedback.
         */
        private static final class FeedbackPlayerProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            FeedbackPlayerProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public FeedbackPlayer get() {
                return (FeedbackPlayer) Preconditions.checkNotNullFromComponent(this.parentScope.getFeedbackPlayer());
            }
        }

        /**
         * Feeds the add-to-cart feedback and the catalog view model.
         */
        private static final class VibrationServiceProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            VibrationServiceProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public VibrationService get() {
                return (VibrationService) Preconditions.checkNotNullFromComponent(this.parentScope.getVibrationService());
            }
        }

        /**
         * Feeds only the catalog view model.
         */
        private static final class LoggerProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            LoggerProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public Logger get() {
                return (Logger) Preconditions.checkNotNullFromComponent(this.parentScope.getLogger());
            }
        }

        /**
         * Returns the LocaleManager from the parent's getLocaleSettings; only the catalog view
         * model reads it.
         */
        private static final class LocaleSettingsProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            LocaleSettingsProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public LocaleManager get() {
                return (LocaleManager) Preconditions.checkNotNullFromComponent(this.parentScope.getLocaleSettings());
            }
        }

        /**
         * Feeds only the config settings binding.
         */
        private static final class KeyStorageProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            KeyStorageProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public KeyStorage get() {
                return (KeyStorage) Preconditions.checkNotNullFromComponent(this.parentScope.getKeyStorage());
            }
        }

        /**
         * Feeds only the catalog view model; createTrackingService asks the parent for the same
         * coordinator itself.
         */
        private static final class RootCoordinatorProvider implements Provider {
            private final ScreenFactory.ScreenComponent parentScope;

            RootCoordinatorProvider(ScreenFactory.ScreenComponent screenComponent) {
                this.parentScope = screenComponent;
            }

            @Override
            public FeatureCoordinator get() {
                return (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.parentScope.getRootCoordinator());
            }
        }
    }
}
