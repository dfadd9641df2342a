/*
 * Builds the orders-list component on top of a parent component. factory() returns a builder. Its
 * create checks the parent and hands it to ComponentImpl, together with new
 * PaymentObservableProvider and FeatureCoordinatorProvider instances. Most accessors forward to
 * the parent. The rest use three per-component caches set up in initialize: one Cicerone behind
 * consumerHandle and both coordinator methods, one ValueStream that attachFragment puts into the
 * fragment, and one Observable derived from that same ValueStream. The DoubleCheck wrappers create
 * their values only on the first get().
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.service.PayNowService;
import io.reactivex.Observable;
import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.CallbackRegistry;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.chat.state.ValueStream;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.payment5.StateHolder;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;

public abstract class AppComponentFactory {
    /**
     * Each call returns a fresh builder, which holds no state of its own.
     */
    public static OrdersListComponents.OrdersListViewModel.ViewModelCreator factory() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements OrdersListComponents.OrdersListViewModel.ViewModelCreator {
        @Override
        public OrdersListComponents.OrdersListViewModel create(OrdersListComponents.ParentComponent parent) {
            // Rejects a null parent with NullPointerException. Each create call makes its own
            // PaymentObservableProvider and FeatureCoordinatorProvider, so each component keeps
            // its own caches.
            Preconditions.checkNotNull(parent);
            return new ComponentImpl(new OrdersListComponents.PaymentObservableProvider(), new FeatureCoordinatorProvider(), parent);
        }
    }

    private static final class ComponentImpl extends OrdersListComponents.OrdersListViewModel {
        private final ComponentImpl componentImpl = this;

        /**
         * Created on first use and then cached by DoubleCheck. It is read by consumerHandle,
         * repoMembersInjector and gatewayMembersInjector.
         */
        private Provider<Cicerone> consumerHandleProvider;

        /**
         * Supplies every forwarded accessor and the DateFormatter that injectFragment gives the
         * fragment.
         */
        private final OrdersListComponents.ParentComponent parentComponent;

        /**
         * The per-component ValueStream cache. ServiceProvider reads it through this same wrapper,
         * so the Observable and the fragment use one stream.
         */
        private Provider<ValueStream> valueStreamProvider;

        /**
         * Caches the Observable that ServiceProvider derives from the shared ValueStream.
         */
        private Provider<Observable> observableProvider;

        /**
         * Kept as a field because the coordinator accessors pass it to RepoBinding and
         * GatewayBinding on every call.
         */
        private final FeatureCoordinatorProvider featureCoordinatorProvider;

        private ComponentImpl(OrdersListComponents.PaymentObservableProvider paymentObservableProvider,
                              FeatureCoordinatorProvider featureCoordinatorProvider, OrdersListComponents.ParentComponent parent) {
            this.parentComponent = parent;
            this.featureCoordinatorProvider = featureCoordinatorProvider;
            initialize(paymentObservableProvider, featureCoordinatorProvider, parent);
        }

        // Scoped bindings are wrapped so each one is created once per component.
        private void initialize(OrdersListComponents.PaymentObservableProvider paymentObservableProvider,
                                FeatureCoordinatorProvider featureCoordinatorProvider, OrdersListComponents.ParentComponent parent) {
            // DoubleCheck gives one Cicerone per component, so repoMembersInjector and
            // gatewayMembersInjector get the same handle.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(featureCoordinatorProvider));
            // Must be assigned before the next line. ServiceProvider.of takes the field's current
            // value, and if that were still null, the first observable() call would throw
            // NullPointerException.
            this.valueStreamProvider = DoubleCheck.provider(StoreProvider.of(paymentObservableProvider));
            // A first observable() call runs as follows. DoubleCheck calls ServiceProvider.get,
            // which calls valueStreamProvider.get. That returns the cached ValueStream if the
            // fragment was attached earlier; otherwise it creates the stream via createObservable
            // and caches it. unwrapObservable then turns the stream into the Observable, which is
            // cached for later calls.
            this.observableProvider = DoubleCheck.provider(ServiceProvider.of(paymentObservableProvider, valueStreamProvider));
        }

        /**
         * Like every accessor here that reads parentComponent, this asks the parent on each call
         * and caches nothing. A null return becomes a NullPointerException instead of being passed
         * on.
         */
        @Override
        public PayNowService payNowService() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.payNowService());
        }

        @Override
        public CacheStore cacheStore() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.cacheStore());
        }

        @Override
        public Navigator navigator() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.navigator());
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.infoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.paymentIconProvider());
        }

        @Override
        public OrderInteractor orderInteractor() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.orderInteractor());
        }

        @Override
        public PayNowInteractor payNowInteractor() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.payNowInteractor());
        }

        @Override
        public ErrorHandler errorHandler() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.errorHandler());
        }

        @Override
        public DateFormatter dateFormatter() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.dateFormatter());
        }

        @Override
        public StateHolder stateHolder() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.stateHolder());
        }

        @Override
        public StringResolver stringResolver() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.stringResolver());
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.offlineSyncSession());
        }

        @Override
        public SessionInteractor sessionInteractor() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.sessionInteractor());
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.timeSlotProvider());
        }

        @Override
        public LocaleManager localeSettings() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.localeSettings());
        }

        @Override
        public ProviderSet providerSet() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.providerSet());
        }

        @Override
        public PhoneValidator phoneValidator() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.phoneValidator());
        }

        /**
         * Returns the cached Cicerone. Whichever of this method, repoMembersInjector or
         * gatewayMembersInjector is called first creates it.
         */
        @Override
        public Cicerone consumerHandle() {
            return this.consumerHandleProvider.get();
        }

        @Override
        public Logger logger() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.logger());
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.walletTopUpService());
        }

        @Override
        public Synchronizer synchronizer() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.synchronizer());
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.cartContentsInteractor());
        }

        @Override
        public FeatureCoordinator repoMembersInjector() {
            // Makes a new coordinator on each call, but always around the same cached
            // Cicerone.
            return RepoBinding.bindRepo(this.featureCoordinatorProvider, this.consumerHandleProvider.get());
        }

        /**
         * Shares the Cicerone with repoMembersInjector but gets the top-up coordinator through
         * GatewayBinding. No coordinator is cached in this class.
         */
        @Override
        public FeatureCoordinator gatewayMembersInjector() {
            return GatewayBinding.bindGateway(this.featureCoordinatorProvider, this.consumerHandleProvider.get());
        }

        @Override
        public SettingsComponent settingsComponent() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.settingsComponent());
        }

        @Override
        public CallbackRegistry callbackRegistry() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.callbackRegistry());
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.contentUriHandler());
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.sessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.paymentPartFormatter());
        }

        @Override
        public ImageLoader imageLoader() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.checkoutPublicKeyProvider());
        }

        @Override
        public ApiDataSource apiDataSource() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.apiDataSource());
        }

        /**
         * Discards injectFragment's return value; the fragment is changed in place.
         */
        @Override
        public void attachFragment(OrdersListFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Gives the fragment the component's cached ValueStream, the same stream observable() is
         * derived from. It also gives the fragment the parent's DateFormatter as its router field.
         * If the parent returns a null DateFormatter, the NullPointerException comes after the
         * stream field has already been set.
         */
        private OrdersListFragment injectFragment(OrdersListFragment instance) {
            StoreInjector.injectStore(instance, this.valueStreamProvider.get());
            StoreInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.dateFormatter()));
            return instance;
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.fullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.ringtonePlayer());
        }

        @Override
        public Mutator mutator() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.mutator());
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.systemTimeInteractor());
        }

        @Override
        public Loader loader() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.loader());
        }

        /**
         * Returns the cached Observable. Calling this before attachFragment also creates the
         * shared ValueStream.
         */
        @Override
        public Observable observable() {
            return this.observableProvider.get();
        }
    }
}
