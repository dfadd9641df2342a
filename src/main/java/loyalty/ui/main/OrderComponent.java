/*
 * Dagger-style subcomponent for the main loyalty screen. builder() returns a factory whose create
 * checks the parent AppComponent for null and builds an OrderComponentImpl. That implementation
 * serves most dependencies by forwarding to parent accessors, and checkNotNullFromComponent turns
 * a null from the parent into a NullPointerException at the call. Only the Cicerone is held
 * locally, in a provider built once in the constructor; the view model and its mapper are
 * assembled fresh on each request, and bindFragment writes the parent's FlowCoordinator into a
 * fragment.
 */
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
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.presenter.creator.NavigationSourceStateHolder;
import app.ui.DateFormatter;
import app.ui.StringResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class OrderComponent {

    /**
     * Each call returns a new, stateless factory; a component is only built when create is called
     * on it.
     */
    public static MainFragmentFactory.MainPresenter.Factory builder(){
        return new ComponentBuilderFactory();
    }

    private static final class ComponentBuilderFactory implements MainFragmentFactory.MainPresenter.Factory {
        @Override
        public MainFragmentFactory.MainPresenter create(MainFragmentFactory.AppComponent appComponent) {
            // A null parent fails here with NullPointerException, before any component state
            // exists.
            Preconditions.checkNotNull(appComponent);
            return new OrderComponentImpl(new OrderComponentBuilderImpl(), appComponent);
        }
    }

    private static final class OrderComponentImpl extends MainFragmentFactory.MainPresenter {
        /**
         * The parent that every forwarding getter reads from; it is set once in the constructor
         * and never replaced.
         */
        private final MainFragmentFactory.AppComponent parentComponent;

        private final OrderComponentImpl self;

        /**
         * Assigned only by initDependencies, which the constructor runs, so it is non-null for any
         * constructed component.
         */
        private Provider depsProvider;

        private OrderComponentImpl(OrderComponentBuilderImpl orderComponentBuilderImpl, MainFragmentFactory.AppComponent appComponent) {
            this.self = this;
            this.parentComponent = appComponent;
            // Runs after parentComponent is set; only the builder reaches ClientProvider.of, and
            // the parent is not used there.
            initDependencies(orderComponentBuilderImpl,appComponent);
        }

        private void initDependencies(OrderComponentBuilderImpl orderComponentBuilderImpl, MainFragmentFactory.AppComponent appComponent){

            // Wrapped by DoubleCheck.d, so every getUserRepository2() call shares one Cicerone.
            this.depsProvider = DoubleCheck.provider(ClientProvider.of(orderComponentBuilderImpl));
        }

        /**
         * Sets the fragment's coordinator from the parent's getOrderInjector result and returns
         * the same fragment instance it was given.
         */
        private MainLoyaltyFragment injectOrderFragment(MainLoyaltyFragment mainLoyaltyFragment){
            // Preconditions.d is applied to each parent result before its cast, so the same check runs on
            // every dependency.
            OrderInjector.setOrderDependency(mainLoyaltyFragment, (FlowCoordinator) Preconditions.checkNotNullFromComponent(this.parentComponent.getOrderInjector()));
            return mainLoyaltyFragment;
        }

        /**
         * Builds a new LoyaltyProgressMapper on each call from four parent accessors, in the
         * constructor's argument order getResourceManager, getUiLocalizator, getAppConfig,
         * getLocalDataSource.
         */
        private LoyaltyProgressMapper provideOrderRepository(){
            return new LoyaltyProgressMapper(
                    (StringResolver) Preconditions.checkNotNullFromComponent(this.parentComponent.getResourceManager()),
                    (DateFormatter) Preconditions.checkNotNullFromComponent(this.parentComponent.getUiLocalizator()),
                    (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(this.parentComponent.getAppConfig()),
                    (SarStringHandler) Preconditions.checkNotNullFromComponent(this.parentComponent.getLocalDataSource())
            );
        }

        /**
         * Reads the parent's getLoyaltyInteractor; getViewModel calls that accessor again on its
         * own rather than going through this method.
         */
        @Override
        public LoyaltyInteractor getTracker() {
            return (LoyaltyInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getLoyaltyInteractor());
        }

        @Override
        public DateFormatter getUiLocalizator() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.parentComponent.getUiLocalizator());
        }

        @Override
        public StringResolver getResourceManager() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.parentComponent.getResourceManager());
        }

        /**
         * The name differs from the parent accessor it reads: the result comes from the parent's
         * getImageLoader and is cast to OfflineSyncSession.
         */
        @Override
        public OfflineSyncSession getRouter() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.parentComponent.getImageLoader());
        }

        /**
         * Returns the parent's getOrderInjector result, the same FlowCoordinator source that
         * injectOrderFragment uses.
         */
        @Override
        public FlowCoordinator getFormatter() {
            return (FlowCoordinator) Preconditions.checkNotNullFromComponent(this.parentComponent.getOrderInjector());
        }

        /**
         * Returns the parent's getNetworkClient result as a LoyaltyInfoCache, not the parent's
         * getImageLoader.
         */
        @Override
        public LoyaltyInfoCache getImageLoader() {
            return (LoyaltyInfoCache) Preconditions.checkNotNullFromComponent(this.parentComponent.getNetworkClient());
        }

        @Override
        public Cicerone getUserRepository2 (){
            return (Cicerone) this.depsProvider.get();
        }

        /**
         * Nothing is cached: each call creates a new LoyaltyViewModel, a new LevelsViewModel and,
         * through provideOrderRepository, a new mapper, while the other four arguments come
         * straight from the parent.
         */
        @Override
        public LoyaltyViewModel getViewModel() {
           return new LoyaltyViewModel(
                    new LevelsViewModel(),
                    (LoyaltyInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getLoyaltyInteractor()),
                    (LoyaltyInfoCache) Preconditions.checkNotNullFromComponent(this.parentComponent.getNetworkClient()),
                    provideOrderRepository(),
                    (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.parentComponent.getImageLoader()),
                    (NavigationSourceStateHolder) Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionStore())
            );
        }

        @Override
        public void bindFragment(MainLoyaltyFragment mainLoyaltyFragment) {
            // The fragment is changed in place, so the fragment that injectOrderFragment returns
            // is not needed and is discarded.
            injectOrderFragment(mainLoyaltyFragment);
        }


    }

}
