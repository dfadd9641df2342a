/*
 * Builds the dependency graph for the deliver-to-contact checkout screen. builder() returns a
 * factory whose create rejects null arguments and constructs the graph with new module instances.
 * The graph's constructor wires its providers in two steps and memoizes many with DoubleCheck, so
 * each graph hands out one instance for those bindings. Most getters forward to the parent
 * DeliverToContactCheckoutComponent and reject null. The rest read local providers or pass the
 * cached Cicerone to module binding helpers. injectComponent fills a fragment's fields, and
 * getPresenter builds a new presenter on every call.
 */
package app.providers4;

import app.paynow.di.ApiModule;
import app.api.module.ApiRepository;
import app.api.module.ApiService;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.cart.availability.AvailabilityMessageMapper;
import app.cart.availability.PresenterCreatorProvider;
import app.chat.state.ValueStream;
import tasks.CheckoutPublicKeyProvider;
import app.contacts.ContactRepository;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.catalog.viewmodel.CatalogView;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.injection.session.ApiClientProvider;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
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
import app.network.NetworkClient;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.order.provider.OrderListMapper;
import app.order4.OrderEventListener;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import app.paynow.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;
import app.providers4.DeliverToContactCheckoutInjector.Component;
import app.providers4.DeliverToContactCheckoutScreen.DeliverToContactCheckoutComponent;
import app.providers4.DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule;
import app.route.AppScreen;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.payment5.StateHolder;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToContactCheckoutPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import data.provider.InfoMessageFactory;
import data.provider.InfoMessageFactoryProvider;

import di.provider.LoggerBackend;
import di.provider.ModuleProvider;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import java.util.Optional;
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFragment;

public abstract class DeliveryCheckoutComponent {
    /**
     * One shared provider that always yields the same Optional.empty() instance. It is used as the
     * optional input to OptionalServiceFactory in every graph.
     */
    private static final Provider emptyProvider = InstanceFactory.create(Optional.empty());

    /**
     * Holds no state, so each call returns an independent builder.
     */
    public static Component.Factory builder() {
        return new BuilderImpl();
    }

    private static Provider getEmptyProvider() {
        return emptyProvider;
    }

    private static final class BuilderImpl implements Component.Factory {
        @Override
        public Component create(String merchantId, String userId, DeliverToContactCheckoutComponent component) {
            // All three checks run before any module is created, so a null argument throws
            // NullPointerException with nothing built.
            Preconditions.checkNotNull(merchantId);
            Preconditions.checkNotNull(userId);
            Preconditions.checkNotNull(component);
            // Fresh module instances per call mean memoized providers are never shared between two
            // created graphs. merchantId and userId arrive at the constructor in this order as str
            // and str2.
            return new DeliveryCheckoutComponentImpl(new DeliverToContactCheckoutProvidesModule(), new ApiModule(), new WidgetComponent(), new PayNowCoordinatorsModule(), component, merchantId, userId);
        }
    }

    private static final class DeliveryCheckoutComponentImpl extends Component {
        /**
         * Assigned only in initProviders and initLateProviders. Fields wrapped in DoubleCheck
         * return the same object for the life of this graph; the others delegate again on every
         * get.
         */
        private Provider apiClientProvider;
        private Provider apiServiceProvider;
        private Provider availabilityMessageMapperProvider;
        private Provider appStateProvider;
        private Provider bundleProvider;
        private Provider clientProvider;
        private Provider configProvider;
        /**
         * Parent component; nearly every parent-backed getter and adapter reads from it on each
         * call, not once.
         */
        private final DeliverToContactCheckoutComponent component;
        private Provider dateFormatterProvider;
        private Provider emptyOptionalProvider;
        private Provider emptyWidgetTypeProvider;
        private Provider entityProvider;
        private Provider errorHandlerProvider;
        private Provider fullScreenNotificationProvider;
        private Provider imageLoaderProvider;
        private Provider infoMessageFactoryProvider;
        /**
         * Passed unchanged as the first constructor argument of every presenter from getPresenter;
         * userId follows it.
         */
        private final String merchantId;
        private final PayNowCoordinatorsModule coordinatorsModule;
        private Provider loggerBackendProvider;
        private Provider offlineSyncSessionProvider;
        private Provider optionalServiceProvider;
        private Provider payNowServiceProvider;
        private Provider presenterProvider;
        private Provider profileFactory;
        private Provider repositoryProvider;
        private final DeliveryCheckoutComponentImpl self = this;
        private Provider sessionProvider;
        private Provider sharedFlowProvider;
        private Provider stateHolderProvider;
        private Provider stringResolverProvider;
        private final WidgetComponent widgetComponent;
        private Provider widgetTypeProvider;
        private final String userId;
        private final DeliverToContactCheckoutProvidesModule providesModule;

        /**
         * Despite its name, this wrapper turns a plain provider into one of present Optionals.
         * Each get calls the delegate again and wraps the result with Optional.of, which throws if
         * the delegate returns null.
         */
        private static final class EmptyProviderWrapper implements Provider {
            private final Provider delegate;

            private EmptyProviderWrapper(Provider delegate) {
                // Rejects a null delegate at wrap time rather than at the first get.
                this.delegate = (Provider) Preconditions.checkNotNull(delegate);
            }

            private static Provider wrap(Provider delegate) {
                return new EmptyProviderWrapper(delegate);
            }

            @Override
            public Optional get() {
                return Optional.of(this.delegate.get());
            }
        }

        /**
         * Adapter over the parent's getLocalProvider. It is not memoized, so each get re-reads the
         * parent and throws if the parent returns null. The adapters below follow the same
         * pattern.
         */
        private static final class AppStateProviderSource implements Provider {
            private final DeliverToContactCheckoutComponent component;

            AppStateProviderSource(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) Preconditions.checkNotNullFromComponent(this.component.getLocalProvider());
            }
        }

        /**
         * Backs availabilityMessageMapperProvider, which initLateProviders creates after this
         * adapter exists.
         */
        private static final class DateFormatterProvider implements Provider {
            private final DeliverToContactCheckoutComponent component;

            DateFormatterProvider(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public DateFormatter get() {
                return (DateFormatter) Preconditions.checkNotNullFromComponent(this.component.getBaseDateFormatter());
            }
        }

        /**
         * Reads the parent's getFavouritesFlow, whose return type is this ErrorHandler, and feeds
         * presenterProvider.
         */
        private static final class ErrorHandlerProvider implements Provider {
            private final DeliverToContactCheckoutComponent component;

            ErrorHandlerProvider(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.component.getFavouritesFlow());
            }
        }

        /**
         * Reads the parent's getRemoteConfig and feeds both loggerBackendProvider and
         * bundleProvider.
         */
        private static final class FullScreenNotificationShowerProvider implements Provider {
            private final DeliverToContactCheckoutComponent component;

            FullScreenNotificationShowerProvider(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.component.getRemoteConfig());
            }
        }

        /**
         * Reads the parent's getImageLoader, which returns an InfoMessageFactoryProvider, and
         * feeds entityProvider.
         */
        private static final class InfoMessageFactoryProviderSource implements Provider {
            private final DeliverToContactCheckoutComponent component;

            InfoMessageFactoryProviderSource(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public InfoMessageFactoryProvider get() {
                return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.component.getImageLoader());
            }
        }

        /**
         * Reads the parent's getAnalytics, typed OfflineSyncSession, and feeds presenterProvider.
         */
        private static final class OfflineSyncSessionProvider implements Provider {
            private final DeliverToContactCheckoutComponent component;

            OfflineSyncSessionProvider(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.component.getAnalytics());
            }
        }

        /**
         * Reads the parent's getNavigator, typed PayNowService, and feeds apiClientProvider.
         */
        private static final class PayNowServiceProvider implements Provider {
            private final DeliverToContactCheckoutComponent component;

            PayNowServiceProvider(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.component.getNavigator());
            }
        }

        /**
         * Created in initLateProviders and consumed only by availabilityMessageMapperProvider.
         */
        private static final class StringResolverProvider implements Provider {
            private final DeliverToContactCheckoutComponent component;

            StringResolverProvider(DeliverToContactCheckoutComponent component) {
                this.component = component;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) Preconditions.checkNotNullFromComponent(this.component.getStringResolver());
            }
        }

        /**
         * Final fields are set first, then the two init steps run in order. initLateProviders
         * reads dateFormatterProvider, which is assigned at the end of initProviders. Swapping the
         * two calls would hand a null provider to PresenterCreatorProvider.create.
         */
        private DeliveryCheckoutComponentImpl(DeliverToContactCheckoutProvidesModule deliverToContactCheckoutProvidesModule, ApiModule apiModule, WidgetComponent widgetComponent, PayNowCoordinatorsModule payNowCoordinatorsModule, DeliverToContactCheckoutComponent deliverToContactCheckoutComponent, String str, String str2) {
            this.component = deliverToContactCheckoutComponent;
            this.coordinatorsModule = payNowCoordinatorsModule;
            this.widgetComponent = widgetComponent;
            this.providesModule = deliverToContactCheckoutProvidesModule;
            this.merchantId = str;
            this.userId = str2;
            initProviders(deliverToContactCheckoutProvidesModule, apiModule, widgetComponent, payNowCoordinatorsModule, deliverToContactCheckoutComponent, str, str2);
            initLateProviders(deliverToContactCheckoutProvidesModule, apiModule, widgetComponent, payNowCoordinatorsModule, deliverToContactCheckoutComponent, str, str2);
        }

        /**
         * Fills seven fragment fields and returns the same fragment. Parent-backed values are
         * fetched and null-checked on every injection. The router object is rebuilt each time. The
         * session comes from the memoized sessionProvider, so every fragment injected by this
         * graph gets the same AppScreen.
         */
        private DeliverToContactCheckoutFragment injectMembers(DeliverToContactCheckoutFragment instance) {
            ComponentInjector.setLocaleRepository(instance, (Navigator) Preconditions.checkNotNullFromComponent(this.component.getPaymentRepository()));
            ComponentInjector.setSettings(instance, (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(this.component.getResourceProvider()));
            ComponentInjector.setPaymentGateway(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(this.component.getBaseDateFormatter()));
            ComponentInjector.setCheckoutFlow(instance, (StringResolver) Preconditions.checkNotNullFromComponent(this.component.getStringResolver()));
            ComponentInjector.setRouter(instance, buildRouterProvider());
            ComponentInjector.setAnalytics(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.component.getCheckoutRouter()));
            ComponentInjector.setSession(instance, (AppScreen) this.sessionProvider.get());
            return instance;
        }

        /**
         * Top of a chain that builds bottom-up: an OrderEventListener over the checkout router,
         * wrapped by the module into a SettingsDialogListener, then a new
         * CourierPayNowActionHandler. That handler is combined with a present Optional of the
         * widget type. The widget type comes straight from WidgetTypeFactory.provide, not from
         * widgetTypeProvider.
         */
        private SettingsDialogView buildRouterProvider() {
            WidgetComponent widgetComponent = this.widgetComponent;
            return OptionalSearchFactoryBase.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), buildRouterInjector());
        }

        private CourierPayNowActionHandler buildRouterInjector() {
            // The state holder and shared flow come from memoized providers. As a result, every
            // handler shares the StateHolder returned by getStateHolder and the MutableSharedFlow
            // that repositoryProvider was built with.
            return new CourierPayNowActionHandler((StateHolder) this.stateHolderProvider.get(), (kotlinx.coroutines.flow.MutableSharedFlow) this.sharedFlowProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(this.component.getStringResolver()), buildPresenterComponent());
        }

        private SettingsDialogView.SettingsDialogListener buildPresenterComponent() {
            // The module's provideActionCallback must return non-null, or PresenterBinding throws
            // NullPointerException.
            return PresenterBinding.providePresenter(this.providesModule, buildAnalyticsSource());
        }

        private OrderEventListener buildAnalyticsSource() {
            // A new listener is built on each call. Its coordinator is re-read from the parent's
            // getCheckoutRouter, the same source injectMembers uses for the fragment's analytics
            // field.
            return new OrderEventListener((FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.component.getCheckoutRouter()));
        }

        /**
         * Each provider is created after the providers it takes, because they are captured as
         * references at creation. loggerBackendProvider needs apiServiceProvider,
         * fullScreenNotificationProvider and sessionProvider. bundleProvider needs configProvider,
         * sessionProvider, optionalServiceProvider and fullScreenNotificationProvider.
         * presenterProvider takes eight earlier providers. Moving a line above its inputs would
         * capture null.
         */
        private void initProviders(DeliverToContactCheckoutProvidesModule deliverToContactCheckoutProvidesModule, ApiModule apiModule, WidgetComponent widgetComponent, PayNowCoordinatorsModule payNowCoordinatorsModule, DeliverToContactCheckoutComponent deliverToContactCheckoutComponent, String str, String str2) {
            // Memoized, so getPayNowInteractor and the logger backend use one instance for this
            // graph.
            this.apiServiceProvider = DoubleCheck.provider(ApiService.provide(apiModule, ModuleProvider.getInstance()));
            this.fullScreenNotificationProvider = new FullScreenNotificationShowerProvider(deliverToContactCheckoutComponent);
            // Memoized, so the module's provideCheckoutFlow runs at most once per graph, however
            // many fragments are injected.
            this.sessionProvider = DoubleCheck.provider(SessionProvider.create(deliverToContactCheckoutProvidesModule));
            this.loggerBackendProvider = DoubleCheck.provider(ApiRepository.create(apiModule, this.apiServiceProvider, this.fullScreenNotificationProvider, this.sessionProvider));
            // The single Cicerone for this graph; all four coordinator getters and
            // getConsumerHandle share it.
            this.clientProvider = DoubleCheck.provider(ClientProvider.of(payNowCoordinatorsModule));
            Provider payNowServiceProvider = new PayNowServiceProvider(deliverToContactCheckoutComponent);
            this.payNowServiceProvider = payNowServiceProvider;
            // Not wrapped in DoubleCheck here; it is consumed only by the memoized configProvider.
            Provider apiClientProvider = ApiClientProvider.create(payNowServiceProvider);
            this.apiClientProvider = apiClientProvider;
            this.configProvider = DoubleCheck.provider(ConfigFactory.create(widgetComponent, apiClientProvider));
            Provider emptyOptionalProvider = getEmptyProvider();
            this.emptyOptionalProvider = emptyOptionalProvider;
            // Built from the shared empty Optional; getOrderListMapper returns this memoized
            // value.
            Provider optionalServiceProvider = DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, emptyOptionalProvider));
            this.optionalServiceProvider = optionalServiceProvider;
            this.bundleProvider = DoubleCheck.provider(BundleFactory.create(widgetComponent, this.configProvider, this.sessionProvider, optionalServiceProvider, this.fullScreenNotificationProvider));
            this.offlineSyncSessionProvider = new OfflineSyncSessionProvider(deliverToContactCheckoutComponent);
            this.appStateProvider = new AppStateProviderSource(deliverToContactCheckoutComponent);
            this.errorHandlerProvider = new ErrorHandlerProvider(deliverToContactCheckoutComponent);
            // Memoized, so repositoryProvider and every CourierPayNowActionHandler receive the
            // same flow.
            Provider sharedFlowProvider = DoubleCheck.provider(SourceFactory.create(widgetComponent));
            this.sharedFlowProvider = sharedFlowProvider;
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(widgetComponent, sharedFlowProvider));
            Provider widgetTypeFactory = WidgetTypeFactory.create(widgetComponent);
            this.widgetTypeProvider = widgetTypeFactory;
            // Supplies ProfileFactory with an Optional that is always present, since Optional.of
            // wraps each widget type.
            Provider wrap = EmptyProviderWrapper.wrap(widgetTypeFactory);
            this.emptyWidgetTypeProvider = wrap;
            // Left unmemoized; it is read through the memoized presenterProvider.
            this.profileFactory = ProfileFactory.create(widgetComponent, this.clientProvider, wrap);
            // Memoized, so getScreenBinding and getRateOrderView build their views from one shared
            // PayNowPresenter.
            this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(this.bundleProvider, this.offlineSyncSessionProvider, this.appStateProvider, this.configProvider, this.errorHandlerProvider, this.repositoryProvider, this.optionalServiceProvider, this.profileFactory));
            this.stateHolderProvider = DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
            // Built from bundleProvider. getPresenter casts its value to PayNowManager, so all
            // presenters from this graph share it.
            this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, this.bundleProvider));
            this.infoMessageFactoryProvider = new InfoMessageFactoryProviderSource(deliverToContactCheckoutComponent);
            // The module turns the parent's InfoMessageFactoryProvider into one memoized
            // InfoMessageFactory, which getPresenter passes to every presenter.
            this.entityProvider = DoubleCheck.provider(EntityProvider.create(deliverToContactCheckoutProvidesModule, this.infoMessageFactoryProvider));
            this.dateFormatterProvider = new DateFormatterProvider(deliverToContactCheckoutComponent);
        }

        /**
         * Runs strictly after initProviders, because it reads dateFormatterProvider.
         */
        private void initLateProviders(DeliverToContactCheckoutProvidesModule deliverToContactCheckoutProvidesModule, ApiModule apiModule, WidgetComponent widgetComponent, PayNowCoordinatorsModule payNowCoordinatorsModule, DeliverToContactCheckoutComponent deliverToContactCheckoutComponent, String str, String str2) {
            Provider stringResolverProvider = new StringResolverProvider(deliverToContactCheckoutComponent);
            this.stringResolverProvider = stringResolverProvider;
            // Memoized mapper combining the parent's date formatter and string resolver; every
            // presenter from getPresenter shares it.
            this.availabilityMessageMapperProvider = DoubleCheck.provider(PresenterCreatorProvider.create(this.dateFormatterProvider, stringResolverProvider));
        }

        @Override
        public DeliverToContactCheckoutPresenter getPresenter() {
            return new DeliverToContactCheckoutPresenter(this.merchantId, this.userId, (LocaleManager) Preconditions.checkNotNullFromComponent(this.component.getRepository()), (ValueStream) Preconditions.checkNotNullFromComponent(this.component.getSessionManager()), (NetworkClient) Preconditions.checkNotNullFromComponent(this.component.getNetworkClient()), (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.component.getCartContentsInteractor()), (ContactRepository) Preconditions.checkNotNullFromComponent(this.component.getContactRepository()), (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.component.getBillingClient()), (ScreenComponents) Preconditions.checkNotNullFromComponent(this.component.getScreenComponents()), (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.component.getTimeSlotProvider()), (Fetcher) Preconditions.checkNotNullFromComponent(this.component.getCountryStore()), (SessionInteractor) Preconditions.checkNotNullFromComponent(this.component.getSessionInteractor()), (NotificationSettingsSource) Preconditions.checkNotNullFromComponent(this.component.getStringProvider()), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), (StringResolver) Preconditions.checkNotNullFromComponent(this.component.getStringResolver()), (ErrorHandler) Preconditions.checkNotNullFromComponent(this.component.getFavouritesFlow()), (DateFormatter) Preconditions.checkNotNullFromComponent(this.component.getBaseDateFormatter()), (PayNowService) Preconditions.checkNotNullFromComponent(this.component.getNavigator()), (GeoLocationProvider) Preconditions.checkNotNullFromComponent(this.component.getGeoLocationProvider()), (PayNowManager) this.imageLoaderProvider.get(), (InfoMessageFactory) this.entityProvider.get(), (AvailabilityMessageMapper) this.availabilityMessageMapperProvider.get(), (CacheStore) Preconditions.checkNotNullFromComponent(this.component.getTheme()), (ServiceProvider) Preconditions.checkNotNullFromComponent(this.component.getDeepLinkParser()), (ProviderSet) Preconditions.checkNotNullFromComponent(this.component.getProviderSet()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.component.getCheckoutRouter()));
        }

        @Override
        public PayNowService getNavigator() {
            // Like most getters below, this re-reads the parent on every call, does not cache, and
            // throws NullPointerException if the parent returns null.
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.component.getNavigator());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.component.getTheme());
        }

        @Override
        public Navigator getPaymentRepository() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.component.getPaymentRepository());
        }

        @Override
        public InfoMessageFactoryProvider getImageLoader() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.component.getImageLoader());
        }

        @Override
        public PaymentIconProvider getCartRepository() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.component.getCartRepository());
        }

        @Override
        public OrderListMapper getOrderListMapper() {
            // Returns the memoized optional-service value, which was built from the empty
            // Optional, cast to OrderListMapper.
            return (OrderListMapper) this.optionalServiceProvider.get();
        }

        @Override
        public OrderInteractor getOrderRepository() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.component.getOrderRepository());
        }

        @Override
        public Fetcher getCountryStore() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.component.getCountryStore());
        }

        @Override
        public Submitter getAddressStore() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.component.getAddressStore());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.component.getBaseDateFormatter());
        }

        @Override
        public OrderCreator getContactStore() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.component.getContactStore());
        }

        @Override
        public Lookup getLocationStore() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.component.getLocationStore());
        }

        @Override
        public SubscriptionsInteractor getDeliveryStore() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.component.getDeliveryStore());
        }

        @Override
        public PayNowInteractor getPayNowInteractor() {
            // The memoized ApiService value cast to PayNowInteractor. It is the same object
            // loggerBackendProvider was built with.
            return (PayNowInteractor) this.apiServiceProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.component.getFavouritesFlow());
        }

        @Override
        public CatalogView getScreenBinding() {
            // Builds a new CatalogView on each call around the shared presenter from
            // presenterProvider.
            return CatalogFactory.provide(this.widgetComponent, (PayNowPresenter) this.presenterProvider.get());
        }

        @Override
        public DateFormatter getBaseDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.component.getBaseDateFormatter());
        }

        @Override
        public StateHolder getStateHolder() {
            // Same memoized instance that each CourierPayNowActionHandler receives.
            return (StateHolder) this.stateHolderProvider.get();
        }

        @Override
        public FeatureCoordinator getCoordinatorInjector() {
            // Each call asks the module's providePayNowSubscriptionCoordinator again, always with
            // this graph's single Cicerone.
            return RouterBinding.provideRouter(this.coordinatorsModule, (Cicerone) this.clientProvider.get());
        }

        @Override
        public RateOrderView getRateOrderView() {
            // Like getScreenBinding, this wraps the shared PayNowPresenter, here through
            // DetailFactory.
            return DetailFactory.provide(this.widgetComponent, (PayNowPresenter) this.presenterProvider.get());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.component.getStringResolver());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.component.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.component.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.component.getTimeSlotProvider());
        }

        @Override
        public FeatureCoordinator getCartCoordinator() {
            // Goes through AnalyticsBinding, which calls the module's providePayNowCoordinator
            // with the shared Cicerone.
            return AnalyticsBinding.provideAnalytics(this.coordinatorsModule, (Cicerone) this.clientProvider.get());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.component.getRepository());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.component.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.component.getPhoneValidator());
        }

        @Override
        public Logger getImageCache() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.component.getImageCache());
        }

        @Override
        public WalletTopUpService getBillingClient() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.component.getBillingClient());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.component.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.component.getCartContentsInteractor());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.component.getPermissionChecker());
        }

        @Override
        public ServiceProvider getDeepLinkParser() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.component.getDeepLinkParser());
        }

        @Override
        public ContentUriHandler getBitmapPool() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.component.getBitmapPool());
        }

        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.component.getClock());
        }

        @Override
        public PaymentPartFormatter getLocaleStore() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.component.getLocaleStore());
        }

        @Override
        public ImageLoader getImageLoaderService() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.component.getImageLoaderService());
        }

        @Override
        public CheckoutPublicKeyProvider getMapProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.component.getMapProvider());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Exposes the memoized Cicerone that the four coordinator getters pass to the module.
            return (Cicerone) this.clientProvider.get();
        }

        @Override
        public ApiDataSource getCurrencyFormatter() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.component.getCurrencyFormatter());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.component.getRemoteConfig());
        }

        @Override
        public FeatureCoordinator getPaymentCoordinator() {
            // Routes to the module's provideSelectPayNowPaymentCoordinator through SessionBinding,
            // with the shared Cicerone.
            return SessionBinding.provideSession(this.coordinatorsModule, (Cicerone) this.clientProvider.get());
        }

        @Override
        public void injectComponent(DeliverToContactCheckoutFragment fragment) {
            // The returned fragment is the same object that was passed in, so the result is
            // dropped.
            injectMembers(fragment);
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.component.getNotifier());
        }

        @Override
        public LoggerBackend getLoggerBackend() {
            // Memoized backend built in initProviders from the API service, notification shower
            // and session providers.
            return (LoggerBackend) this.loggerBackendProvider.get();
        }

        @Override
        public Mutator getCacheFactory() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.component.getCacheFactory());
        }

        @Override
        public FeatureCoordinator getDeliveryCoordinator() {
            // Routes to the module's providePayNowWidgetCoordinator through ScreenBinding.
            return ScreenBinding.provideScreen(this.coordinatorsModule, (Cicerone) this.clientProvider.get());
        }

        @Override
        public SystemTimeInteractor getDownloader() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.component.getDownloader());
        }

        @Override
        public Loader getRetryPolicy() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.component.getRetryPolicy());
        }
    }
}
