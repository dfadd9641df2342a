/*
 * Builds the dependency graph for the deliver-to-contact checkout screen. createFactory hands out
 * a factory whose create call checks the host context and the host, then builds one ComponentImpl
 * with fresh module instances. Almost every accessor forwards to the host on each call, so the
 * host stays the owner of those objects. Only two values are built inside the component, a
 * Cicerone and a ValueStream, and each is memoized on first use. The Cicerone feeds consumerHandle
 * and the four FeatureCoordinator accessors, and the ValueStream is both exposed and injected into
 * the fragment by bindView.
 */
package app.cart.component;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.authorization.DeliverToContactCheckoutFragment;
import app.authorization.EventBinder;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.chat.state.ValueStream;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.host.HostContext;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import tags.NotificationSettingsSource;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.payment.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.offline.OfflineSyncSession;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import cart.recommendation2.RecommendationService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Factory for the component that injects the deliver-to-contact checkout fragment.
 */
public abstract class ComponentFactory {

    /**
     * A new factory object is returned on every call. It holds no state, so each screen gets its
     * own graph from create, not from reusing or sharing factories.
     */
    public static DeliverToContactScope.Component.Factory createFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements DeliverToContactScope.Component.Factory {

        /**
         * Both arguments must be non-null. Dagger's checkNotNull throws NullPointerException for
         * either one before anything is built, and hostContext() later relies on this check alone.
         */
        @Override
        public DeliverToContactScope.Component create(HostContext parent, DeliverToContactScope.Host host) {
            dagger.internal.Preconditions.checkNotNull(parent);
            dagger.internal.Preconditions.checkNotNull(host);
            // New Providers and ContactCoordinatorProvider objects are made for each component.
            // The memoized Cicerone and ValueStream built from them therefore belong to this one
            // component and are never shared with the result of another create call.
            return new ComponentImpl(new DeliverToContactScope.Providers(), new ContactCoordinatorProvider(), host, parent);
        }
    }

    /**
     * Keeps the host, the contact module and the host context for the life of one screen graph,
     * plus two memoizing providers. The providers are raw dagger.internal.Provider fields, which
     * is why every read casts its result.
     */
    private static final class ComponentImpl extends DeliverToContactScope.Component {

        /**
         * Source for every host-backed accessor, and for the managerInjector value the fragment
         * receives as its notifier.
         */
        private final DeliverToContactScope.Host outerScope;
        /**
         * Module passed to the four coordinator provider methods together with the Cicerone; the
         * Cicerone provider was built from this same object.
         */
        private final ContactCoordinatorProvider moduleHolder;
        private final ComponentImpl selfComponent = this;
        /**
         * Stored once at construction and handed back unchanged by hostContext(), unlike host
         * values, which are re-read on every call.
         */
        private final HostContext hostContext;
        /**
         * Memoized provider of the Cicerone built from the contact module. The first get() creates
         * it, and later calls return that same instance to consumerHandle and to the coordinator
         * accessors.
         */
        private dagger.internal.Provider lazyPresenter;
        /**
         * Memoized provider of the ValueStream built from the Providers module. valueStream() and
         * the listener set in injectMembers read the same instance.
         */
        private dagger.internal.Provider lazyStore;


        /**
         * The three stored fields are assigned before initDependencies runs, and both providers
         * are set before the constructor returns, so no accessor reached through the factory can
         * see a null provider.
         */
        private ComponentImpl(DeliverToContactScope.Providers providers, ContactCoordinatorProvider contactProvider, DeliverToContactScope.Host host, HostContext parent) {
            outerScope = host;
            moduleHolder = contactProvider;
            hostContext = parent;
            initDependencies(providers, contactProvider, host, parent);
        }

        /**
         * DoubleCheck.provider wraps each factory so its value is created lazily and at most once
         * per component. It uses double-checked locking, so concurrent first calls still produce a
         * single instance.
         */
        private void initDependencies(DeliverToContactScope.Providers providers, ContactCoordinatorProvider contactProvider, DeliverToContactScope.Host host, HostContext parent) {
            lazyPresenter = dagger.internal.DoubleCheck.provider(ClientProvider.create(contactProvider));
            lazyStore = dagger.internal.DoubleCheck.provider(SettingsProvider.create(providers));
        }

        /**
         * The listener is set first and gets the component's single ValueStream, so the fragment
         * and any caller of valueStream() share one stream. The notifier comes from the host's
         * managerInjector(). If the host returns null, checkNotNullFromComponent throws
         * NullPointerException before the notifier is set, and the listener stays assigned.
         */
        private DeliverToContactCheckoutFragment injectMembers(DeliverToContactCheckoutFragment instance) {
            EventBinder.setListener(instance, (ValueStream) lazyStore.get());
            EventBinder.setNotifier(instance, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.managerInjector()));
            return instance;
        }

        @Override
        public PayNowService payNowService() {
            // Each host-backed accessor passes the host's value through the same dagger.internal.Preconditions.d check
            // and a cast; the value is fetched from the host on every call and never stored here.
            return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.payNowService());
        }

        @Override
        public CacheStore cacheStore() {
            // A null from the host throws NullPointerException inside checkNotNullFromComponent
            // instead of reaching the caller; the same holds for every host-backed accessor here.
            return (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.cacheStore());
        }

        @Override
        public Navigator navigator() {
            return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.navigator());
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.infoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            return (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.paymentIconProvider());
        }

        @Override
        public OrderInteractor orderInteractor() {
            return (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.orderInteractor());
        }

        @Override
        public Fetcher fetcher() {
            return (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.fetcher());
        }

        @Override
        public Submitter submitter() {
            return (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.submitter());
        }

        @Override
        public OrderCreator orderCreator() {
            return (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.orderCreator());
        }

        @Override
        public Lookup lookup() {
            return (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.lookup());
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            return (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.subscriptionsInteractor());
        }

        @Override
        public AppStateProvider appStateProvider() {
            return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.appStateProvider());
        }

        @Override
        public ScreenComponents screenComponents() {
            return (ScreenComponents) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.screenComponents());
        }

        @Override
        public HostContext hostContext() {
            // This accessor has no null check of its own. The create path already rejected a null
            // parent, and the field is final, so this returns exactly the object given to the
            // factory.
            return this.hostContext;
        }

        @Override
        public KeyboardStatusRelay keyboardStatusRelay() {
            return (KeyboardStatusRelay) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.keyboardStatusRelay());
        }

        @Override
        public ErrorHandler errorHandler() {
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.errorHandler());
        }

        @Override
        public GeoLocationProvider geoLocationProvider() {
            return (GeoLocationProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.geoLocationProvider());
        }

        @Override
        public DateFormatter dateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.dateFormatter());
        }

        @Override
        public StringResolver stringResolver() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.stringResolver());
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.offlineSyncSession());
        }

        @Override
        public SessionInteractor sessionInteractor() {
            return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.sessionInteractor());
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.timeSlotProvider());
        }

        @Override
        public LocaleManager localeSettings() {
            return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.localeSettings());
        }

        @Override
        public ProviderSet providerSet() {
            return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.providerSet());
        }

        @Override
        public PhoneValidator phoneValidator() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.phoneValidator());
        }

        @Override
        public NotificationSettingsSource notificationSettingsSource() {
            return (NotificationSettingsSource) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.notificationSettingsSource());
        }

        @Override
        public Logger logger() {
            return (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.logger());
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.walletTopUpService());
        }

        @Override
        public Synchronizer synchronizer() {
            return (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.synchronizer());
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.cartContentsInteractor());
        }

        @Override
        public SettingsComponent settingsComponent() {
            return (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.settingsComponent());
        }

        @Override
        public ServiceProvider serviceProvider() {
            return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.serviceProvider());
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.contentUriHandler());
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.sessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.paymentPartFormatter());
        }

        @Override
        public ValueStream valueStream() {
            // The first call, from here or from bindView, creates the ValueStream; every later
            // call returns that instance.
            return (ValueStream) lazyStore.get();
        }

        @Override
        public ImageLoader imageLoader() {
            return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.checkoutPublicKeyProvider());
        }

        @Override
        public Cicerone consumerHandle() {
            // Exposes the same memoized Cicerone that the coordinator accessors below pass to
            // their provider methods.
            return (Cicerone) this.lazyPresenter.get();
        }

        @Override
        public ApiDataSource apiDataSource() {
            return (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.apiDataSource());
        }

        @Override
        public void bindView(DeliverToContactCheckoutFragment instance) {
            // injectMembers returns the fragment, but that value is dropped here because injection
            // changes the passed instance in place.
            injectMembers(instance);
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.fullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            return (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.ringtonePlayer());
        }

        @Override
        public Mutator mutator() {
            return (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.mutator());
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.systemTimeInteractor());
        }

        @Override
        public Loader loader() {
            return (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.loader());
        }

        @Override
        public FeatureCoordinator controllerInjector() {
            // This component does not cache the result. Each call re-invokes the static provider
            // with the module and the shared Cicerone, so that provider method alone decides
            // whether callers get one coordinator or a new one each time.
            return ProviderEight.provideEighth(moduleHolder, (Cicerone) lazyPresenter.get());
        }

        @Override
        public FeatureCoordinator fifthInjector() {
            // Same uncached pattern, through ProviderFive, with the same module and Cicerone.
            return ProviderFive.provideFifth(moduleHolder, (Cicerone) lazyPresenter.get());
        }

        @Override
        public FeatureCoordinator fourthInjector() {
            // Same uncached pattern, through ProviderFour.
            return ProviderFour.provideFourth(moduleHolder, (Cicerone) lazyPresenter.get());
        }

        @Override
        public RecommendationService recommendationService() {
            return (RecommendationService) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.recommendationService());
        }

        @Override
        public FeatureCoordinator sixthInjector() {
            // Same uncached pattern, through ProviderSix. The Cicerone argument is the instance
            // consumerHandle returns.
            return ProviderSix.provideSixth(moduleHolder, (Cicerone) lazyPresenter.get());
        }
    }
}
