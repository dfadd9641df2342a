/*
 * Builds the loyalty screen's dependency graph. builder() hands out a factory whose create()
 * rejects a null dependencies object and builds a component around a fresh navigation source
 * factory and coordinator provider. The component's constructor wires four providers once; three
 * are memoized with DoubleCheck, so the Cicerone and the navigation source state holder are single
 * instances per component. Plain getters forward to the dependencies object and reject null
 * results. Coordinator getters combine the coordinator provider with the shared Cicerone, and
 * setContent fills a LoyaltyFragment's fields through InjectionHelper.
 */
package app.component6;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cart2.CartContentsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.guest.mode.GuestModeViewModel;
import images.ImageLoader;
import app.keystore.KeyStore2;
import app.loyalty.cache.LoyaltyInfoCache;
import app.loyalty.interactor.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.presenter.creator.NavigationSourceStateHolder;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import product.list.ui.SessionModeCollector;

public abstract class DaggerBuilder {
    /**
     * Each call returns a new stateless factory.
     */
    public static LoyaltyNavigator.LoyaltyComponent.LoyaltyFragmentFactory builder() {
        return new LoyaltyFragmentFactoryImpl();
    }

    private static final class LoyaltyFragmentFactoryImpl implements LoyaltyNavigator.LoyaltyComponent.LoyaltyFragmentFactory {
        @Override
        public LoyaltyNavigator.LoyaltyComponent create(LoyaltyNavigator.LoyaltyDependencies loyaltyDependencies) {
            // Checks that the dependencies are present before wiring. Preconditions.b is called here before
            // any provider is built.
            Preconditions.checkNotNull(loyaltyDependencies);
            // A new NavigationSourceFactory and CoordinatorProvider are built per component, so
            // the memoized providers below belong to that component alone.
            return new LoyaltyFragmentComponentImpl(new LoyaltyNavigator.NavigationSourceFactory(), new CoordinatorProvider(), loyaltyDependencies);
        }
    }

    private static final class LoyaltyFragmentComponentImpl extends LoyaltyNavigator.LoyaltyComponent {
        /**
         * Memoized; yields the Cicerone shared by getConsumerHandle and the FAQ, loyalty and
         * guest-mode coordinator getters.
         */
        private Provider consumerHandleProvider;
        /**
         * Not memoized; each get() reads getHttpClient2 from the dependencies again.
         */
        private Provider keyStoreProvider;
        private Provider appScreenProvider;
        /**
         * Memoized holder returned by getNavigationSourceStateHolder and injected into fragments,
         * so both see one instance.
         */
        private Provider navigationSourceStateHolderProvider;
        private final LoyaltyFragmentComponentImpl self;
        private final LoyaltyNavigator.LoyaltyDependencies dependencies;
        /**
         * Kept for the coordinator getters, which call into it on every invocation.
         */
        private final CoordinatorProvider coordinatorProvider;

        private LoyaltyFragmentComponentImpl(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, CoordinatorProvider coordinatorProvider, LoyaltyNavigator.LoyaltyDependencies loyaltyDependencies) {
            this.self = this;
            this.dependencies = loyaltyDependencies;
            this.coordinatorProvider = coordinatorProvider;
            // Runs after the fields are assigned, but builds its providers from its arguments
            // rather than from those fields.
            initialize(navigationSourceFactory, coordinatorProvider, loyaltyDependencies);
        }

        /**
         * Built fresh on each call, so every GuestModeViewModel gets its own collector.
         */
        private SessionModeCollector createSessionModeCollector() {
            return new SessionModeCollector((SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getClock()), (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()));
        }

        /**
         * Order matters here. The key store and app screen providers must exist before the
         * navigation source provider that captures them. The DoubleCheck.d wrappers are applied to three
         * of the providers but not to the key store provider.
         */
        private void initialize(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, CoordinatorProvider coordinatorProvider, LoyaltyNavigator.LoyaltyDependencies loyaltyDependencies) {
            // DoubleCheck caches the first value, so the Cicerone is created on first use and
            // reused afterwards.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(coordinatorProvider));
            this.keyStoreProvider = new KeyStoreProvider(loyaltyDependencies);
            this.appScreenProvider = DoubleCheck.provider(TokenProvider.create(navigationSourceFactory));
            // Captures the two provider objects just assigned. Because this wrapper is memoized,
            // the key store is read from the dependencies only when the holder is first built.
            this.navigationSourceStateHolderProvider = DoubleCheck.provider(SyncProvider.create(navigationSourceFactory, this.keyStoreProvider, this.appScreenProvider));
        }

        /**
         * Sets the coordinator, then the error handler, then the state holder, and returns the
         * same fragment. The first two are read from the dependencies on each injection.
         */
        private LoyaltyFragment injectFragment(LoyaltyFragment loyaltyFragment) {
            // The FeatureCoordinator comes from getSettingsRepository(), not from the coordinator
            // factories below.
            InjectionHelper.injectRepository(loyaltyFragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsRepository()));
            InjectionHelper.injectService(loyaltyFragment, (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()));
            InjectionHelper.injectSync(loyaltyFragment, (NavigationSourceStateHolder) this.navigationSourceStateHolderProvider.get());
            return loyaltyFragment;
        }

        /**
         * This and the other plain getters forward to the dependencies object on every call and
         * throw if it returns null; nothing is cached here.
         */
        @Override
        public LoyaltyLevelToButtonTierConverter getCacheStore() {
            return (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(this.dependencies.getCacheStore());
        }

        @Override
        public NavigationSourceStateHolder getNavigationSourceStateHolder() {
            return (NavigationSourceStateHolder) this.navigationSourceStateHolderProvider.get();
        }

        @Override
        public LoyaltyInteractor getCrashReporter2() {
            return (LoyaltyInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getCrashReporter2());
        }

        @Override
        public FeatureCoordinator getFaqInjector() {
            // The FAQ, loyalty and guest-mode coordinators all come from one CoordinatorProvider
            // but are built with separate methods, each taking the current Cicerone.
            return FaqCoordinatorFactory.provide(this.coordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getSettings2());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
        }

        @Override
        public LoyaltyInfoCache getWindowManager() {
            return (LoyaltyInfoCache) Preconditions.checkNotNullFromComponent(this.dependencies.getWindowManager());
        }

        @Override
        public FeatureCoordinator getLoyaltyInjector() {
            return LoyaltyCoordinatorFactory.provide(this.coordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public SarStringHandler getSettingsStore() {
            return (SarStringHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsStore());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getNotifier2());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the same Cicerone instance on each call, because its provider is memoized.
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public GuestModeViewModel getViewModel() {
            // A new view model per call; this component does not retain it.
            return new GuestModeViewModel(createSessionModeCollector());
        }

        @Override
        public FeatureCoordinator getResources3() {
            return GuestModeCoordinatorFactory.provide(this.coordinatorProvider, (Cicerone) this.consumerHandleProvider.get());
        }

        /**
         * Injection entry point; the fragment that injectFragment returns is the same object
         * passed in, so the return value is dropped.
         */
        @Override
        public void setContent(LoyaltyFragment loyaltyFragment) {
            injectFragment(loyaltyFragment);
        }

        /**
         * Adapts getHttpClient2 on the dependencies into a Provider, so SyncProvider can resolve
         * the key store only when needed.
         */
        private static final class KeyStoreProvider implements Provider {
            private final LoyaltyNavigator.LoyaltyDependencies dependencies;

            KeyStoreProvider(LoyaltyNavigator.LoyaltyDependencies loyaltyDependencies) {
                this.dependencies = loyaltyDependencies;
            }

            @Override
            public KeyStore2 get() {
                return (KeyStore2) Preconditions.checkNotNullFromComponent(this.dependencies.getHttpClient2());
            }
        }
    }
}
