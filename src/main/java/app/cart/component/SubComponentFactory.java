/*
 * Builds the dependency graph for the authorization resolver screen from a single host object.
 * createFactory returns a factory whose create call checks the host and pairs it with a fresh
 * AccountModule. Most accessors re-read the host on every call, with a non-null check and a cast.
 * The only value built locally is a memoized Cicerone from the account module, which
 * consumerHandle exposes and which the manager, controller and presenter coordinator accessors
 * pass to their binding classes. bindView injects only a holder model, taken from the host rather
 * than from those local coordinators, and unlike the deliver-to-contact component there is no host
 * context or ValueStream.
 */
package app.cart.component;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.authorization.AuthorizationResolverFragment;
import app.authorization.HolderBinder;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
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
 * Factory for the component that injects the authorization resolver fragment.
 */
public abstract class SubComponentFactory {

    /**
     * Returns a new factory every time. The factory keeps no fields, so per-screen state exists
     * only in the component that its create call builds.
     */
    public static AuthorizationResolverScope.Component.Factory createFactory() {
        return new SubComponentFactoryImpl();
    }

    private static final class SubComponentFactoryImpl implements AuthorizationResolverScope.Component.Factory {

        /**
         * A null host makes Dagger's checkNotNull throw NullPointerException before any module or
         * component object is made.
         */
        @Override
        public AuthorizationResolverScope.Component create(AuthorizationResolverScope.Host host) {
            dagger.internal.Preconditions.checkNotNull(host);
            // The AccountModule is created here for each component. The Cicerone memoized from it
            // is private to this graph, and a second create call gets its own.
            return new SubComponentImpl(new AccountModule(), host);
        }
    }

    /**
     * Keeps the host, the account module and one memoizing provider for the life of the graph. The
     * provider field is a raw dagger.internal.Provider, so every read casts the result to
     * Cicerone.
     */
    private static final class SubComponentImpl extends AuthorizationResolverScope.Component {

        /**
         * Backs every accessor except consumerHandle and the three coordinator accessors, and
         * supplies holderModelInjector() for bindView.
         */
        private final AuthorizationResolverScope.Host outerScope;
        /**
         * Module handed to ManagerBinding, ControllerBinding and PresenterBinding together with
         * the Cicerone; the Cicerone provider was built from this same object.
         */
        private final AccountModule moduleHolder;
        private final SubComponentImpl selfComponent = this;
        /**
         * Null until initDependencies runs in the constructor. After that, the first get() creates
         * the Cicerone, and later calls from any accessor return that instance.
         */
        private dagger.internal.Provider lazyHolder;


        /**
         * Fields are assigned and the provider is built before the constructor returns, so the
         * factory never hands out a component whose lazyHolder is still null.
         */
        private SubComponentImpl(AccountModule accountModule, AuthorizationResolverScope.Host host) {
            outerScope = host;
            moduleHolder = accountModule;
            initDependencies(accountModule, host);
        }

        /**
         * DoubleCheck.provider turns the account module's Cicerone factory into a lazy value
         * created once per component. Its double-checked locking makes concurrent first calls
         * still create a single instance.
         */
        private void initDependencies(AccountModule accountModule, AuthorizationResolverScope.Host host) {
            lazyHolder = dagger.internal.DoubleCheck.provider(ClientProvider.create(accountModule));
        }

        /**
         * Sets the holder model from the host's holderModelInjector(). If the host returns null,
         * checkNotNullFromComponent throws NullPointerException before setHolderModel runs, so the
         * fragment is left untouched. The locally built coordinators and Cicerone play no part in
         * this injection.
         */
        private AuthorizationResolverFragment injectMembers(AuthorizationResolverFragment instance) {
            HolderBinder.setHolderModel(instance, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.holderModelInjector()));
            return instance;
        }

        @Override
        public PayNowService payNowService() {
            // Each host-backed accessor here asks the host again on every call, so a host that
            // swaps its object is reflected at once. A null answer throws NullPointerException
            // from checkNotNullFromComponent instead of being returned, and this component stores
            // none of these values.
            return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.payNowService());
        }

        @Override
        public CacheStore cacheStore() {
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
        public ImageLoader imageLoader() {
            return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.checkoutPublicKeyProvider());
        }

        @Override
        public Cicerone consumerHandle() {
            // Returns the memoized Cicerone; the first call, from here or from any coordinator
            // accessor, creates it.
            return (Cicerone) this.lazyHolder.get();
        }

        @Override
        public ApiDataSource apiDataSource() {
            return (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.apiDataSource());
        }

        @Override
        public void bindView(AuthorizationResolverFragment instance) {
            // injectMembers returns the fragment, but that value is dropped because injection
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
        public FeatureCoordinator managerInjector() {
            // The result is not cached. Each call re-runs ManagerBinding.bind with the module and
            // the shared Cicerone, so that method alone decides whether repeated calls yield the
            // same coordinator.
            return ManagerBinding.bind(moduleHolder, (Cicerone) lazyHolder.get());
        }

        @Override
        public FeatureCoordinator controllerInjector() {
            // Same uncached pattern through ControllerBinding; the Cicerone argument is the
            // instance consumerHandle returns.
            return ControllerBinding.bind(moduleHolder, (Cicerone) lazyHolder.get());
        }

        @Override
        public FeatureCoordinator presenterInjector() {
            // Same uncached pattern through PresenterBinding, with the same module and Cicerone.
            return PresenterBinding.bind(moduleHolder, (Cicerone) lazyHolder.get());
        }

        @Override
        public RecommendationService recommendationService() {
            return (RecommendationService) dagger.internal.Preconditions.checkNotNullFromComponent(outerScope.recommendationService());
        }
    }
}
