package app.cart.component;

import app.api.ApiDataSource;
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
import app.cart.CartContentsInteractor;
import app.chat.state.ValueStream;
import app.checkout.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.coordinator.MembersInjector;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.host.HostContext;
import app.identity.ContentUriHandler;
import app.image.ImageLoader;
import app.locale.LocaleSettings;
import app.messaging.ConsumerHandle;
import app.notification.NotificationSettingsSource;
import app.order.AppStateProvider;
import app.order.OrderInteractor;
import app.paylater.banner.CacheStore;
import app.payment.GeoLocationProvider;
import app.payment.PayNowService;
import app.screen.ScreenComponents;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscription.SubscriptionsInteractor;
import app.offline.OfflineSyncSession;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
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
     * Each call returns a new factory instance, so callers that need one shared factory must keep
     * the returned object themselves.
     */
    public static DeliverToContactScope.Component.Factory createFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Stateless factory; every create call builds an independent component with its own providers
     * and coordinator provider, so nothing is shared between two components made by it.
     */
    private static final class ComponentFactoryImpl implements DeliverToContactScope.Component.Factory {

        @Override
        public DeliverToContactScope.Component create(HostContext parent, DeliverToContactScope.Host host) {
            // Both arguments are checked before anything is built, so a missing parent or host
            // fails here rather than later inside an accessor.
            RA.g_2.b(parent);
            RA.g_2.b(host);
            // The argument order differs from create: providers and coordinator provider come
            // first and are always fresh instances, while host and parent are passed through
            // unchanged.
            return new ComponentImpl(new DeliverToContactScope.Providers(), new ContactCoordinatorProvider(), host, parent);
        }
    }

    /**
     * Most accessors forward to the host scope, so this component owns only the presenter and
     * store holders; everything else keeps the lifetime the host gives it.
     */
    private static final class ComponentImpl extends DeliverToContactScope.Component {

        private final DeliverToContactScope.Host outerScope;
        private final ContactCoordinatorProvider moduleHolder;
        /**
         * The component's own reference is held in a field, but no method shown reads it.
         */
        private final ComponentImpl selfComponent = this;
        private final HostContext hostContext;
        /**
         * Set once in initDependencies and read by consumerHandle and every injector accessor, so
         * they all see the same holder.
         */
        private RA.h_2 lazyPresenter;
        /**
         * Shared by valueStream and injectMembers, so the fragment's listener and the exposed
         * value stream come from one holder.
         */
        private RA.h_2 lazyStore;


        /**
         * The constructor stores host, module and parent before initDependencies runs, so any code
         * added there can already read those fields.
         */
        private ComponentImpl(DeliverToContactScope.Providers providers, ContactCoordinatorProvider contactProvider, DeliverToContactScope.Host host, HostContext parent) {
            outerScope = host;
            moduleHolder = contactProvider;
            hostContext = parent;
            initDependencies(providers, contactProvider, host, parent);
        }

        /**
         * The host and parent parameters are accepted but not used; only providers and the
         * coordinator provider feed the two holders.
         */
        private void initDependencies(DeliverToContactScope.Providers providers, ContactCoordinatorProvider contactProvider, DeliverToContactScope.Host host, HostContext parent) {
            // The coordinator provider is wrapped in a holder, and all four injector accessors and
            // consumerHandle read it through that holder.
            lazyPresenter = RA.c_2.d(ClientProvider.create(contactProvider));
            lazyStore = RA.c_2.d(SettingsProvider.create(providers));
        }

        /**
         * Two fields are set on the fragment: the listener from the local store holder and the
         * notifier from the host's manager injector. Reordering them changes nothing shown here,
         * but both must be set before the fragment uses them.
         */
        private DeliverToContactCheckoutFragment injectMembers(DeliverToContactCheckoutFragment instance) {
            EventBinder.setListener(instance, (ValueStream) lazyStore.get());
            // A missing manager injector from the host fails here during binding, not later when
            // the fragment uses it.
            EventBinder.setNotifier(instance, (MembersInjector) RA.g_2.d(outerScope.managerInjector()));
            return instance;
        }

        @Override
        public PayNowService payNowService() {
            // Each host-backed accessor passes the host's value through the same RA.g_2.d check
            // and a cast; the value is fetched from the host on every call and never stored here.
            return (PayNowService) RA.g_2.d(outerScope.payNowService());
        }

        @Override
        public CacheStore cacheStore() {
            return (CacheStore) RA.g_2.d(outerScope.cacheStore());
        }

        @Override
        public Navigator navigator() {
            return (Navigator) RA.g_2.d(outerScope.navigator());
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) RA.g_2.d(outerScope.infoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            return (PaymentIconProvider) RA.g_2.d(outerScope.paymentIconProvider());
        }

        @Override
        public OrderInteractor orderInteractor() {
            return (OrderInteractor) RA.g_2.d(outerScope.orderInteractor());
        }

        @Override
        public Fetcher fetcher() {
            return (Fetcher) RA.g_2.d(outerScope.fetcher());
        }

        @Override
        public Submitter submitter() {
            return (Submitter) RA.g_2.d(outerScope.submitter());
        }

        @Override
        public OrderCreator orderCreator() {
            return (OrderCreator) RA.g_2.d(outerScope.orderCreator());
        }

        @Override
        public Lookup lookup() {
            return (Lookup) RA.g_2.d(outerScope.lookup());
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            return (SubscriptionsInteractor) RA.g_2.d(outerScope.subscriptionsInteractor());
        }

        @Override
        public AppStateProvider appStateProvider() {
            return (AppStateProvider) RA.g_2.d(outerScope.appStateProvider());
        }

        @Override
        public ScreenComponents screenComponents() {
            return (ScreenComponents) RA.g_2.d(outerScope.screenComponents());
        }

        /**
         * The only accessor returning a stored field directly with no check, because the parent
         * was already checked in create.
         */
        @Override
        public HostContext hostContext() {
            return this.hostContext;
        }

        @Override
        public KeyboardStatusRelay keyboardStatusRelay() {
            return (KeyboardStatusRelay) RA.g_2.d(outerScope.keyboardStatusRelay());
        }

        @Override
        public ErrorHandler errorHandler() {
            return (ErrorHandler) RA.g_2.d(outerScope.errorHandler());
        }

        @Override
        public GeoLocationProvider geoLocationProvider() {
            return (GeoLocationProvider) RA.g_2.d(outerScope.geoLocationProvider());
        }

        @Override
        public DateFormatter dateFormatter() {
            return (DateFormatter) RA.g_2.d(outerScope.dateFormatter());
        }

        @Override
        public StringResolver stringResolver() {
            return (StringResolver) RA.g_2.d(outerScope.stringResolver());
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            return (OfflineSyncSession) RA.g_2.d(outerScope.offlineSyncSession());
        }

        @Override
        public SessionInteractor sessionInteractor() {
            return (SessionInteractor) RA.g_2.d(outerScope.sessionInteractor());
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            return (TimeSlotProvider) RA.g_2.d(outerScope.timeSlotProvider());
        }

        @Override
        public LocaleSettings localeSettings() {
            return (LocaleSettings) RA.g_2.d(outerScope.localeSettings());
        }

        @Override
        public ProviderSet providerSet() {
            return (ProviderSet) RA.g_2.d(outerScope.providerSet());
        }

        @Override
        public PhoneValidator phoneValidator() {
            return (PhoneValidator) RA.g_2.d(outerScope.phoneValidator());
        }

        @Override
        public NotificationSettingsSource notificationSettingsSource() {
            return (NotificationSettingsSource) RA.g_2.d(outerScope.notificationSettingsSource());
        }

        @Override
        public Logger logger() {
            return (Logger) RA.g_2.d(outerScope.logger());
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            return (WalletTopUpService) RA.g_2.d(outerScope.walletTopUpService());
        }

        @Override
        public Synchronizer synchronizer() {
            return (Synchronizer) RA.g_2.d(outerScope.synchronizer());
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            return (CartContentsInteractor) RA.g_2.d(outerScope.cartContentsInteractor());
        }

        @Override
        public SettingsComponent settingsComponent() {
            return (SettingsComponent) RA.g_2.d(outerScope.settingsComponent());
        }

        @Override
        public ServiceProvider serviceProvider() {
            return (ServiceProvider) RA.g_2.d(outerScope.serviceProvider());
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            return (ContentUriHandler) RA.g_2.d(outerScope.contentUriHandler());
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            return (SessionRevampInteractor) RA.g_2.d(outerScope.sessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            return (PaymentPartFormatter) RA.g_2.d(outerScope.paymentPartFormatter());
        }

        @Override
        public ValueStream valueStream() {
            // Served from the local holder, not the host, so it matches the listener set on the
            // fragment in injectMembers.
            return (ValueStream) lazyStore.get();
        }

        @Override
        public ImageLoader imageLoader() {
            return (ImageLoader) RA.g_2.d(outerScope.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) RA.g_2.d(outerScope.checkoutPublicKeyProvider());
        }

        @Override
        public ConsumerHandle consumerHandle() {
            // Served from the local holder, not the host; the four injector accessors wrap this
            // same handle.
            return (ConsumerHandle) this.lazyPresenter.get();
        }

        @Override
        public ApiDataSource apiDataSource() {
            return (ApiDataSource) RA.g_2.d(outerScope.apiDataSource());
        }

        /**
         * Binding returns nothing; the fragment passed in is changed in place by injectMembers.
         */
        @Override
        public void bindView(DeliverToContactCheckoutFragment instance) {
            injectMembers(instance);
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            return (FullScreenNotificationShower) RA.g_2.d(outerScope.fullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            return (RingtonePlayer) RA.g_2.d(outerScope.ringtonePlayer());
        }

        @Override
        public Mutator mutator() {
            return (Mutator) RA.g_2.d(outerScope.mutator());
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            return (SystemTimeInteractor) RA.g_2.d(outerScope.systemTimeInteractor());
        }

        @Override
        public Loader loader() {
            return (Loader) RA.g_2.d(outerScope.loader());
        }

        @Override
        public MembersInjector controllerInjector() {
            // A new injector is built on each call from the module holder and the shared handle;
            // callers that want one instance must cache it.
            return ProviderEight.provideEighth(moduleHolder, (ConsumerHandle) lazyPresenter.get());
        }

        @Override
        public MembersInjector fifthInjector() {
            return ProviderFive.provideFifth(moduleHolder, (ConsumerHandle) lazyPresenter.get());
        }

        @Override
        public MembersInjector fourthInjector() {
            return ProviderFour.provideFourth(moduleHolder, (ConsumerHandle) lazyPresenter.get());
        }

        @Override
        public RecommendationService recommendationService() {
            return (RecommendationService) RA.g_2.d(outerScope.recommendationService());
        }

        @Override
        public MembersInjector sixthInjector() {
            return ProviderSix.provideSixth(moduleHolder, (ConsumerHandle) lazyPresenter.get());
        }
    }
}
