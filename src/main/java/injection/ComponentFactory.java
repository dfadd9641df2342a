/*
 * Builds a dependency graph for ActiveOrdersFragment and ActiveOrdersPresenter. newBuilder returns
 * a factory whose create rejects a null parent component and then constructs ComponentImpl with
 * new module instances. ComponentImpl wires its providers once in initProviders, wrapping some in
 * DoubleCheck so that each yields one instance per ComponentImpl, and answers most getters by
 * forwarding to the parent ActiveOrdersComponent with a non-null check. injectMembers fills six
 * fields of an ActiveOrdersFragment and builds a new action-handler chain on every call.
 * ComponentImpl instances share no state except the static empty-Optional provider.
 */
package injection;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import apiclient.ApiClientProvider_Factory;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import client.ClientProvider_Factory;
import com.ixbevex.orders.presentation.active.ActiveOrdersPresenter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import events.SharedEventFlow;
import factory.BundleFactory_Factory;
import app.more.factory.CatalogFactory;
import factory.ConfigFactory_Factory;
import app.more.factory.DetailFactory;
import factory.ImageLoaderFactory_Factory;
import app.more.factory.OptionalSearchFactoryBase;
import factory.OptionalServiceFactory_Factory;
import factory.ProfileFactory_Factory;
import app.more.factory.RepositoryFactory;
import factory.SessionClientFactory_Factory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.offline.OfflineSyncSession;
import optionalservice.OptionalService;
import orders.OrderEventForwarder;
import com.ixbevex.paynow.utils.PayNowManager;
import di.provider.LoggerBackend;
import provider.ModuleProvider_ProvidesMoshiFactory;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import app.paynow.di.ApiModule;
import remote.ApiRepository_Factory;
import remote.ApiService_Factory;
import app.route.AppScreen;
import com.ixbevex.core.model.data.service.PayNowService;
import sessionclient.SessionClient;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.wallet.service.WalletTopUpService;

import java.util.Optional;
import com.ixbevex.orders.ui.active.ActiveOrdersFragment;

public abstract class ComponentFactory {
    /**
     * One provider shared by every component built here; each get() returns the same
     * Optional.empty(), which OptionalServiceFactory_Factory receives as its optional input.
     */
    private static final Provider emptyOptional = InstanceFactory.create(Optional.empty());

    private static Provider getEmptyOptional() {
        return emptyOptional;
    }

    /**
     * Returns a new factory for {@link ActiveOrdersDi.ActiveOrdersView}.
     */
    public static ActiveOrdersDi.ActiveOrdersView.Factory newBuilder() {
        // Each call returns a new BuilderFactory; it holds no state, so any two factories behave
        // alike.
        return new BuilderFactory();
    }

    private static final class BuilderFactory implements ActiveOrdersDi.ActiveOrdersView.Factory {
        @Override
        public ActiveOrdersDi.ActiveOrdersView create(ActiveOrdersDi.ActiveOrdersComponent composite) {
            // Rejects a null parent with NullPointerException before any module is created.
            Preconditions.checkNotNull(composite);
            // Modules are new for each component, so nothing scoped in one ComponentImpl reaches
            // another. The arguments follow the constructor's parameter order: session providers,
            // ApiModule, WidgetComponent, coordinator provider, then the parent. ApiModule is used
            // only during initProviders and is not kept as a field.
            return new ComponentImpl(new ActiveOrdersDi.ActiveOrdersProviders(), new ApiModule(), new WidgetComponent(), new PayNowCoordinatorProvider(), composite);
        }
    }

    /**
     * Holds one wired graph: scoped providers give one instance for the life of this object, while
     * values read through the parent are fetched again on each call.
     */
    private static final class ComponentImpl extends ActiveOrdersDi.ActiveOrdersView {
        private final ComponentImpl self;

        /**
         * Needed after construction because each injection resolves a new SettingsDialogListener
         * through it.
         */
        private final ActiveOrdersDi.ActiveOrdersProviders sessionModule;

        /**
         * Source of the four FeatureCoordinator variants; each getter resolves one against the
         * scoped Cicerone.
         */
        private final PayNowCoordinatorProvider viewModule;

        /**
         * Parent that supplies most dependencies; each value read from it goes through
         * checkNotNullFromComponent, which throws NullPointerException on null.
         */
        private final ActiveOrdersDi.ActiveOrdersComponent component;

        /**
         * Used after construction by buildController, rateOrderView and screenBinding.
         */
        private final WidgetComponent presenterModule;

        /**
         * The provider fields are assigned only in initProviders. Those wrapped in DoubleCheck
         * create their value on the first get() and return that value for the rest of this
         * component's life; the others delegate on every call.
         */
        private Provider payNowInteractorProvider;

        private Provider notificationShowerProvider;

        private Provider appScreenProvider;

        private Provider loggerBackendProvider;

        /**
         * Scoped Cicerone; consumerHandle() and the coordinator getters all read this one
         * instance.
         */
        private Provider consumerHandleProvider;

        private Provider payNowServiceProvider;

        private Provider apiClientProvider;

        private Provider configFactoryProvider;

        /**
         * Set to the static shared provider rather than a per-component one.
         */
        private Provider emptyOptionalProvider;

        private Provider optionalServiceProvider;

        private Provider bundleFactoryProvider;

        private Provider offlineSyncSessionProvider;

        private Provider appStateProviderProvider;

        private Provider errorHandlerProvider;

        private Provider sourceProvider;

        private Provider repositoryProvider;

        private Provider widgetTypeProvider;

        /**
         * Wraps widgetTypeProvider so that each get() returns a present Optional.
         */
        private Provider optionalWidgetTypeProvider;

        private Provider profileFactoryProvider;

        private Provider payNowPresenterProvider;

        private Provider sessionClientProvider;

        private Provider payNowManagerProvider;

        private ComponentImpl(ActiveOrdersDi.ActiveOrdersProviders sessionModule,
                ApiModule apiModule, WidgetComponent presenterModule,
                PayNowCoordinatorProvider viewModule, ActiveOrdersDi.ActiveOrdersComponent component) {
            this.self = this;
            this.component = component;
            this.viewModule = viewModule;
            this.presenterModule = presenterModule;
            this.sessionModule = sessionModule;
            // Runs last. It reads only its parameters, not the fields, so the provider graph is
            // complete before the constructor returns and any getter can be called.
            initProviders(sessionModule, apiModule, presenterModule, viewModule, component);
        }

        /**
         * Sets six fields through FieldInjector in a fixed order. The controller is built anew for
         * each fragment, while the AppScreen comes from the scoped provider, so every fragment
         * injected by this component shares one AppScreen. If a parent lookup returns null,
         * NullPointerException is thrown and the fields set before it stay set.
         */
        private ActiveOrdersFragment injectActiveOrdersFragment(ActiveOrdersFragment instance) {
            // FieldInjector's names differ from its targets: this call stores the DateFormatter in
            // uiLocalizator, and the next one stores the PaymentIconProvider in
            // paymentMethodConverter.
            FieldInjector.setDatabase(instance, Preconditions.checkNotNullFromComponent(component.dateFormatter()));
            FieldInjector.setSettings(instance, Preconditions.checkNotNullFromComponent(component.paymentIconProvider()));
            FieldInjector.setCrashReporter(instance, Preconditions.checkNotNullFromComponent(component.offlineSyncSession()));
            FieldInjector.setChatController(instance, buildController());
            FieldInjector.setScheduler(instance, Preconditions.checkNotNullFromComponent(component.coordinator()));
            FieldInjector.setTokenStore(instance, (AppScreen) appScreenProvider.get());
            return instance;
        }

        @Override
        public void injectMembers(ActiveOrdersFragment fragment) {
            injectActiveOrdersFragment(fragment);
        }

        /**
         * Creates a new OrderEventForwarder on each call, wrapping the parent's coordinator.
         */
        private OrderEventForwarder buildOmFactory() {
            return new OrderEventForwarder(Preconditions.checkNotNullFromComponent(component.coordinator()));
        }

        /**
         * Passes a new forwarder to the session module's provideActionHandler; a null result
         * throws NullPointerException.
         */
        private SettingsDialogView.SettingsDialogListener buildControllerFactory() {
            return SessionBindingResolver.resolve(sessionModule, buildOmFactory());
        }

        /**
         * Mixes lifetimes: SessionClient and SharedEventFlow come from scoped providers and are
         * shared across injections, StringResolver is read again from the parent, and the listener
         * is new. repositoryProvider was built on the same scoped sourceProvider.
         */
        private CourierPayNowActionHandler buildControllerDeps() {
            return new CourierPayNowActionHandler((SessionClient) sessionClientProvider.get(), (SharedEventFlow) sourceProvider.get(), Preconditions.checkNotNullFromComponent(component.stringResolver()), buildControllerFactory());
        }

        /**
         * The widget type is wrapped in Optional.of, so here it is always present and a null from
         * WidgetTypeFactory.provide throws NullPointerException; optionalServiceProvider, by
         * contrast, is given an empty Optional.
         */
        private SettingsDialogView buildController() {
            return OptionalSearchFactoryBase.provide(presenterModule, Optional.of(WidgetTypeFactory.provide(presenterModule)), buildControllerDeps());
        }

        /**
         * Order matters: each provider captures fields assigned before it, so moving a line below
         * a provider that uses it would pass null. For example, loggerBackendProvider needs
         * payNowInteractorProvider, notificationShowerProvider and appScreenProvider, which are
         * assigned on the three lines above it.
         */
        private void initProviders(ActiveOrdersDi.ActiveOrdersProviders sessionModule,
                ApiModule apiModule, WidgetComponent presenterModule,
                PayNowCoordinatorProvider viewModule, ActiveOrdersDi.ActiveOrdersComponent component) {
            // Scoped, so payNowInteractor() and loggerBackendProvider draw from one instance built
            // from ApiModule and the Moshi provider factory.
            this.payNowInteractorProvider = DoubleCheck.provider(ApiService_Factory.create(apiModule, ModuleProvider_ProvidesMoshiFactory.create()));
            // Unscoped adapter; every get() asks the parent again.
            this.notificationShowerProvider = new MetricsProvider(component);
            this.appScreenProvider = DoubleCheck.provider(TokenProvider.of(sessionModule));
            this.loggerBackendProvider = DoubleCheck.provider(ApiRepository_Factory.create(apiModule, payNowInteractorProvider, notificationShowerProvider, appScreenProvider));
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider_Factory.component(viewModule));
            // Unscoped parent adapter whose PayNowService feeds apiClientProvider.
            this.payNowServiceProvider = new AnalyticsProvider(component);
            this.apiClientProvider = ApiClientProvider_Factory.create(payNowServiceProvider);
            // Scoped and given to both bundleFactoryProvider and payNowPresenterProvider, so both
            // receive the same config factory.
            this.configFactoryProvider = DoubleCheck.provider(ConfigFactory_Factory.create(presenterModule, apiClientProvider));
            this.emptyOptionalProvider = getEmptyOptional();
            this.optionalServiceProvider = DoubleCheck.provider(OptionalServiceFactory_Factory.create(presenterModule, emptyOptionalProvider));
            // Scoped and passed to both payNowPresenterProvider and payNowManagerProvider, so the
            // two draw from one bundle factory instance.
            this.bundleFactoryProvider = DoubleCheck.provider(BundleFactory_Factory.create(presenterModule, configFactoryProvider, appScreenProvider, optionalServiceProvider, notificationShowerProvider));
            // Parent adapters: CrashReporterProvider yields OfflineSyncSession, SettingsProvider
            // yields AppStateProvider and NavigatorProvider yields ErrorHandler, each read again
            // on every get().
            this.offlineSyncSessionProvider = new CrashReporterProvider(component);
            this.appStateProviderProvider = new SettingsProvider(component);
            this.errorHandlerProvider = new NavigatorProvider(component);
            // Scoped; repositoryProvider and CourierPayNowActionHandler both draw from it.
            this.sourceProvider = DoubleCheck.provider(SourceFactory.create(presenterModule));
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(presenterModule, sourceProvider));
            // Unscoped; only the Optional wrapper below reads this field, while buildController
            // calls WidgetTypeFactory.provide directly.
            this.widgetTypeProvider = WidgetTypeFactory.create(presenterModule);
            this.optionalWidgetTypeProvider = OptionalWrapper.wrap(widgetTypeProvider);
            // Unscoped, built on the scoped Cicerone and the present-Optional widget type.
            this.profileFactoryProvider = ProfileFactory_Factory.create(presenterModule, consumerHandleProvider, optionalWidgetTypeProvider);
            // Scoped presenter built from eight providers; rateOrderView and screenBinding each
            // wrap this same instance.
            this.payNowPresenterProvider = DoubleCheck.provider(PresenterProvider.create(bundleFactoryProvider, offlineSyncSessionProvider, appStateProviderProvider, configFactoryProvider, errorHandlerProvider, repositoryProvider, optionalServiceProvider, profileFactoryProvider));
            this.sessionClientProvider = DoubleCheck.provider(SessionClientFactory_Factory.create(presenterModule));
            // Scoped PayNowManager built on the shared bundle factory; activeOrdersPresenter()
            // reads it.
            this.payNowManagerProvider = DoubleCheck.provider(ImageLoaderFactory_Factory.create(presenterModule, bundleFactoryProvider));
        }

        @Override
        public PayNowService payNowService() {
            // Forwarding getters like this one read the parent on every call and cache nothing, so
            // the parent controls each value's lifetime; a null result throws
            // NullPointerException.
            return Preconditions.checkNotNullFromComponent(component.payNowService());
        }

        @Override
        public Logger logger() {
            return Preconditions.checkNotNullFromComponent(component.logger());
        }

        @Override
        public Navigator navigator() {
            return Preconditions.checkNotNullFromComponent(component.navigator());
        }

        @Override
        public CacheStore cacheStore() {
            return Preconditions.checkNotNullFromComponent(component.cacheStore());
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            return Preconditions.checkNotNullFromComponent(component.paymentIconProvider());
        }

        @Override
        public OptionalService optionalService() {
            // Comes from the scoped provider, not the parent, so repeated calls return one
            // instance.
            return (OptionalService) optionalServiceProvider.get();
        }

        @Override
        public OrderInteractor orderInteractor() {
            return Preconditions.checkNotNullFromComponent(component.orderInteractor());
        }

        @Override
        public Lookup lookup() {
            return Preconditions.checkNotNullFromComponent(component.lookup());
        }

        @Override
        public Loader loader() {
            return Preconditions.checkNotNullFromComponent(component.loader());
        }

        @Override
        public DateFormatter listDateFormatter() {
            // Reads the same parent dateFormatter() as the dateFormatter() getter below.
            return Preconditions.checkNotNullFromComponent(component.dateFormatter());
        }

        @Override
        public Mutator mutator() {
            return Preconditions.checkNotNullFromComponent(component.mutator());
        }

        @Override
        public OrderCreator orderCreator() {
            return Preconditions.checkNotNullFromComponent(component.orderCreator());
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            return Preconditions.checkNotNullFromComponent(component.subscriptionsInteractor());
        }

        @Override
        public PayNowInteractor payNowInteractor() {
            // Comes from the same scoped provider that loggerBackendProvider was given.
            return (PayNowInteractor) payNowInteractorProvider.get();
        }

        @Override
        public ErrorHandler errorHandler() {
            return Preconditions.checkNotNullFromComponent(component.errorHandler());
        }

        @Override
        public RateOrderView rateOrderView() {
            // Calls CatalogFactory.provide anew each time, but always around the one scoped
            // presenter.
            return CatalogFactory.provide(presenterModule, (PayNowPresenter) payNowPresenterProvider.get());
        }

        @Override
        public DateFormatter dateFormatter() {
            return Preconditions.checkNotNullFromComponent(component.dateFormatter());
        }

        @Override
        public SessionClient sessionClient() {
            // Scoped; this is the same SessionClient that each CourierPayNowActionHandler
            // receives.
            return (SessionClient) sessionClientProvider.get();
        }

        /**
         * consumerHandleProvider is scoped, so all four coordinator variants are built from one
         * Cicerone.
         */
        @Override
        public FeatureCoordinator payNowSubscriptionCoordinator() {
            return ResolverC.resolve(viewModule, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public ScreenBinding screenBinding() {
            // Uses the same scoped presenter as rateOrderView.
            return DetailFactory.provide(presenterModule, (PayNowPresenter) payNowPresenterProvider.get());
        }

        @Override
        public StringResolver stringResolver() {
            return Preconditions.checkNotNullFromComponent(component.stringResolver());
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            return Preconditions.checkNotNullFromComponent(component.offlineSyncSession());
        }

        @Override
        public SessionInteractor sessionInteractor() {
            return Preconditions.checkNotNullFromComponent(component.sessionInteractor());
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            return Preconditions.checkNotNullFromComponent(component.timeSlotProvider());
        }

        @Override
        public FeatureCoordinator payNowCoordinator() {
            // ResolverB calls the module on every call, so no coordinator is cached here; only the
            // Cicerone is shared.
            return ResolverB.resolve(viewModule, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public LocaleManager localeSettings() {
            return Preconditions.checkNotNullFromComponent(component.localeSettings());
        }

        @Override
        public ServiceProvider serviceProvider() {
            return Preconditions.checkNotNullFromComponent(component.serviceProvider());
        }

        @Override
        public ProviderSet providerSet() {
            return Preconditions.checkNotNullFromComponent(component.providerSet());
        }

        @Override
        public TimeCorrectionInteractor timeCorrectionInteractor() {
            return Preconditions.checkNotNullFromComponent(component.timeCorrectionInteractor());
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            return Preconditions.checkNotNullFromComponent(component.walletTopUpService());
        }

        @Override
        public Synchronizer synchronizer() {
            return Preconditions.checkNotNullFromComponent(component.synchronizer());
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            return Preconditions.checkNotNullFromComponent(component.cartContentsInteractor());
        }

        @Override
        public SettingsComponent settingsComponent() {
            return Preconditions.checkNotNullFromComponent(component.settingsComponent());
        }

        @Override
        public PhoneValidator phoneValidator() {
            return Preconditions.checkNotNullFromComponent(component.phoneValidator());
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            return Preconditions.checkNotNullFromComponent(component.contentUriHandler());
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            return Preconditions.checkNotNullFromComponent(component.sessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(component.paymentPartFormatter());
        }

        @Override
        public ImageLoader imageLoader() {
            return Preconditions.checkNotNullFromComponent(component.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return Preconditions.checkNotNullFromComponent(component.checkoutPublicKeyProvider());
        }

        @Override
        public Cicerone consumerHandle() {
            // The same scoped Cicerone that the coordinator getters pass to their resolvers.
            return (Cicerone) consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource apiDataSource() {
            return Preconditions.checkNotNullFromComponent(component.apiDataSource());
        }

        @Override
        public ActiveOrdersPresenter activeOrdersPresenter() {
            // Creates a new presenter on each call. Ten arguments come from the parent and one,
            // PayNowManager, from the scoped provider; Java evaluates arguments left to right, so
            // the first null lookup throws before later ones run.
            return new ActiveOrdersPresenter(Preconditions.checkNotNullFromComponent(component.orderInteractor()), Preconditions.checkNotNullFromComponent(component.sessionInteractor()),
                    Preconditions.checkNotNullFromComponent(component.infoMessageFactoryProvider()), Preconditions.checkNotNullFromComponent(component.stateHolder()), Preconditions.checkNotNullFromComponent(component.offlineSyncSession()),
                    Preconditions.checkNotNullFromComponent(component.errorHandler()), Preconditions.checkNotNullFromComponent(component.payNowService()), (PayNowManager) payNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(component.geoLocationProvider()),
                    Preconditions.checkNotNullFromComponent(component.configProvider()), Preconditions.checkNotNullFromComponent(component.coordinator()));
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(component.fullScreenNotificationShower());
        }

        @Override
        public FeatureCoordinator selectPayNowPaymentCoordinator() {
            return ResolverE.resolve(viewModule, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            return Preconditions.checkNotNullFromComponent(component.ringtonePlayer());
        }

        @Override
        public LoggerBackend loggerBackend() {
            // Scoped; the instance is built from the ApiModule graph set up in initProviders.
            return (LoggerBackend) loggerBackendProvider.get();
        }

        @Override
        public Submitter submitter() {
            return Preconditions.checkNotNullFromComponent(component.submitter());
        }

        @Override
        public FeatureCoordinator payNowWidgetCoordinator() {
            return ResolverD.resolve(viewModule, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            return Preconditions.checkNotNullFromComponent(component.systemTimeInteractor());
        }

        @Override
        public Fetcher fetcher() {
            return Preconditions.checkNotNullFromComponent(component.fetcher());
        }

        /**
         * Lets a parent getter act as a Provider inside the graph; it caches nothing and
         * null-checks each result.
         */
        private static final class MetricsProvider implements Provider {
            private final ActiveOrdersDi.ActiveOrdersComponent component;

            MetricsProvider(ActiveOrdersDi.ActiveOrdersComponent component) {
                this.component = component;
            }

            @Override
            public FullScreenNotificationShower get() {
                return Preconditions.checkNotNullFromComponent(component.fullScreenNotificationShower());
            }
        }

        /**
         * The same adapter pattern, for the parent's PayNowService.
         */
        private static final class AnalyticsProvider implements Provider {
            private final ActiveOrdersDi.ActiveOrdersComponent component;

            AnalyticsProvider(ActiveOrdersDi.ActiveOrdersComponent component) {
                this.component = component;
            }

            @Override
            public PayNowService get() {
                return Preconditions.checkNotNullFromComponent(component.payNowService());
            }
        }

        /**
         * Adapter that yields the parent's OfflineSyncSession on each get().
         */
        private static final class CrashReporterProvider implements Provider {
            private final ActiveOrdersDi.ActiveOrdersComponent component;

            CrashReporterProvider(ActiveOrdersDi.ActiveOrdersComponent component) {
                this.component = component;
            }

            @Override
            public OfflineSyncSession get() {
                return Preconditions.checkNotNullFromComponent(component.offlineSyncSession());
            }
        }

        /**
         * Adapter that yields the parent's AppStateProvider on each get().
         */
        private static final class SettingsProvider implements Provider {
            private final ActiveOrdersDi.ActiveOrdersComponent component;

            SettingsProvider(ActiveOrdersDi.ActiveOrdersComponent component) {
                this.component = component;
            }

            @Override
            public AppStateProvider get() {
                return Preconditions.checkNotNullFromComponent(component.appStateProvider());
            }
        }

        /**
         * Adapter that yields the parent's ErrorHandler on each get().
         */
        private static final class NavigatorProvider implements Provider {
            private final ActiveOrdersDi.ActiveOrdersComponent component;

            NavigatorProvider(ActiveOrdersDi.ActiveOrdersComponent component) {
                this.component = component;
            }

            @Override
            public ErrorHandler get() {
                return Preconditions.checkNotNullFromComponent(component.errorHandler());
            }
        }
    }

    /**
     * Turns a Provider into one that yields Optional.of(value). The delegate is null-checked once
     * at construction and called on every get(); a null value throws NullPointerException from
     * Optional.of.
     */
    private static final class OptionalWrapper implements Provider {
        private final Provider delegate;

        private OptionalWrapper(Provider delegate) {
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        private static Provider wrap(Provider delegate) {
            return new OptionalWrapper(delegate);
        }

        @Override
        public Optional get() {
            return Optional.of(delegate.get());
        }
    }
}
