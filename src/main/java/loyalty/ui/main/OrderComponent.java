package loyalty.ui.main;

import app.core.coordinator.FlowCoordinator;
import app.core.viewmodel.ClientProvider;
import app.loyalty.cache.LoyaltyInfoCache;
import app.loyalty.interactor.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import app.loyalty.tiers.LevelsViewModel;
import app.loyalty.tiers.LoyaltyProgressMapper;
import app.loyalty.tiers.LoyaltyViewModel;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.presenter.creator.NavigationSourceStateHolder;
import app.ui.DateFormatter;
import app.ui.StringResolver;

import RA.c_2;
import RA.g_2;
import RA.h_2;

public abstract class OrderComponent {

    /**
     * Entry point returning the factory that builds the loyalty component from its parent.
     */
    public static MainFragmentFactory.MainPresenter.Factory builder(){
        return new ComponentBuilderFactory();
    }

    private static final class ComponentBuilderFactory implements MainFragmentFactory.MainPresenter.Factory {
        @Override
        public MainFragmentFactory.MainPresenter create(MainFragmentFactory.AppComponent appComponent) {
            // Checks the parent component before building, so a null parent fails here rather than
            // later.
            g_2.b(appComponent);
            return new OrderComponentImpl(new OrderComponentBuilderImpl(), appComponent);
        }
    }

    /**
     * Child component. Most getters re-fetch from the parent on each call, so instances are not
     * cached here.
     */
    private static final class OrderComponentImpl extends MainFragmentFactory.MainPresenter {
        private final MainFragmentFactory.AppComponent parentComponent;

        private final OrderComponentImpl self;

        private h_2 depsProvider;

        private OrderComponentImpl(OrderComponentBuilderImpl orderComponentBuilderImpl, MainFragmentFactory.AppComponent appComponent) {
            this.self = this;
            this.parentComponent = appComponent;
            // Dependencies are set up at construction, so depsProvider is ready before any getter
            // runs.
            initDependencies(orderComponentBuilderImpl,appComponent);
        }

        private void initDependencies(OrderComponentBuilderImpl orderComponentBuilderImpl, MainFragmentFactory.AppComponent appComponent){

            // Wrapped by c_2.d, so every getUserRepository2() call shares one ConsumerHandle.
            this.depsProvider = c_2.d(ClientProvider.of(orderComponentBuilderImpl));
        }

        private MainLoyaltyFragment injectOrderFragment(MainLoyaltyFragment mainLoyaltyFragment){
            // g_2.d is applied to each parent result before its cast, so the same check runs on
            // every dependency.
            OrderInjector.setOrderDependency(mainLoyaltyFragment, (FlowCoordinator) g_2.d(this.parentComponent.getOrderInjector()));
            return mainLoyaltyFragment;
        }

        /**
         * Builds a new mapper on each call from four parent dependencies, in constructor order.
         */
        private LoyaltyProgressMapper provideOrderRepository(){
            return new LoyaltyProgressMapper(
                    (StringResolver) g_2.d(this.parentComponent.getResourceManager()),
                    (DateFormatter) g_2.d(this.parentComponent.getUiLocalizator()),
                    (LoyaltyLevelToButtonTierConverter) g_2.d(this.parentComponent.getAppConfig()),
                    (SarStringHandler) g_2.d(this.parentComponent.getLocalDataSource())
            );
        }

        @Override
        public LoyaltyInteractor getTracker() {
            return (LoyaltyInteractor) g_2.d(this.parentComponent.getLoyaltyInteractor());
        }

        @Override
        public DateFormatter getUiLocalizator() {
            return (DateFormatter) g_2.d(this.parentComponent.getUiLocalizator());
        }

        @Override
        public StringResolver getResourceManager() {
            return (StringResolver) g_2.d(this.parentComponent.getResourceManager());
        }

        /**
         * The router comes from the parent's getImageLoader(); the names differ but this binding
         * is what callers receive.
         */
        @Override
        public OfflineSyncSession getRouter() {
            return (OfflineSyncSession) g_2.d(this.parentComponent.getImageLoader());
        }

        @Override
        public FlowCoordinator getFormatter() {
            return (FlowCoordinator) g_2.d(this.parentComponent.getOrderInjector());
        }

        /**
         * The image loader comes from the parent's getNetworkClient().
         */
        @Override
        public LoyaltyInfoCache getImageLoader() {
            return (LoyaltyInfoCache) g_2.d(this.parentComponent.getNetworkClient());
        }

        @Override
        public ConsumerHandle getUserRepository2 (){
            return (ConsumerHandle) this.depsProvider.get();
        }

        @Override
        public LoyaltyViewModel getViewModel() {
           // Each call creates a new view model with a new LevelsViewModel, so state is not shared
           // between calls.
           return new LoyaltyViewModel(
                    new LevelsViewModel(),
                    (LoyaltyInteractor) g_2.d(this.parentComponent.getLoyaltyInteractor()),
                    (LoyaltyInfoCache) g_2.d(this.parentComponent.getNetworkClient()),
                    provideOrderRepository(),
                    (OfflineSyncSession) g_2.d(this.parentComponent.getImageLoader()),
                    (NavigationSourceStateHolder) g_2.d(this.parentComponent.getSessionStore())
            );
        }

        @Override
        public void bindFragment(MainLoyaltyFragment mainLoyaltyFragment) {
            // The fragment must be bound before it reads coordinator, or that field stays unset.
            injectOrderFragment(mainLoyaltyFragment);
        }


    }

}
