/*
 * Builds the subscriptions feature's object graph from a parent component, using Dagger's runtime
 * helpers. The factory makes one ComponentImpl per parent, each with its own module and
 * coordinator. initialize wires the providers once, and the getters read them. Module-backed
 * objects are memoized with DoubleCheck, so a repeated getter returns one instance per component.
 * Getters that forward to the parent ask it again on every call. The list interactor comes from
 * the parent's getAnalytics16, passed through Synchronizer and then the module's
 * bindNavigationImpl. inject sets two fragment fields straight from the parent.
 */
package app.component8;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.subscriptions.SubscriptionsInteractor;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import subscriptions.EventsInteractor;
import subscriptions.LookupModule;
import subscriptions.PlanDetailsInteractor;
import subscriptions.RenewalsInteractor;
import subscriptions.SubscriptionsListInteractor;
import subscriptions.SubscriptionsStore;
import subscriptions.Synchronizer;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFragment;

public abstract class ComponentFactory {

    /**
     * Returns a new, stateless factory on every call; each create on it builds an independent
     * graph.
     */
    public static SubscriptionsFeature.Component.Factory createFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements SubscriptionsFeature.Component.Factory {
        @Override
        public SubscriptionsFeature.Component create(SubscriptionsFeature.ParentComponent parentComponent) {
            // A null parent fails here with NullPointerException rather than later, when a getter
            // first reaches the parent.
            Preconditions.checkNotNull(parentComponent);
            // The module and coordinator are new for each component, so cached objects are never
            // shared between two components, even ones built from the same parent.
            return new ComponentImpl(
                    new SubscriptionsFeature.Module(),
                    new SubscriptionsCoordinator(
                    ),
                    parentComponent
            );
        }
    }

    private static final class ComponentImpl extends SubscriptionsFeature.Component {

        private final ComponentImpl coordinatorComponentImpl = this;
        /**
         * These stay null until initialize runs; read the assignments there to see which module
         * source each field holds and which getter reads it.
         */
        private Provider<SubscriptionsInteractor> subscriptionsInteractorProvider;
        private Provider<SubscriptionsStore> subscriptionsStoreProvider;
        private Provider<SubscriptionsListInteractor> lookupModuleProvider;
        private Provider<PlanDetailsInteractor> synchronizerProvider;
        private Provider<EventsInteractor> subscriptionsStoreImplProvider;
        private Provider<EventsInteractor> subscriptionsViewModelProvider;
        private Provider<EventsInteractor> activationSubscriptionHandler3Provider;
        private Provider<EventsInteractor> activationSubscriptionHandler3Provider2;
        private Provider<Cicerone> provideContextProvider;
        private final SubscriptionsCoordinator subscriptionsCoordinator;
        private final SubscriptionsFeature.ParentComponent parentComponent;

        private ComponentImpl(SubscriptionsFeature.Module module, SubscriptionsCoordinator subscriptionsCoordinatorParam, SubscriptionsFeature.ParentComponent parentComponentParam) {
            this.parentComponent = parentComponentParam;
            this.subscriptionsCoordinator = subscriptionsCoordinatorParam;
            // Runs after both final fields are set. The factory classes shown here only store
            // their arguments, so module methods first run when a getter calls get.
            initialize(module, subscriptionsCoordinatorParam, parentComponentParam);
        }

        private void initialize(final SubscriptionsFeature.Module module, final SubscriptionsCoordinator subscriptionsCoordinatorParam, final SubscriptionsFeature.ParentComponent parentComponentParam) {
            // Not cached: each get asks the parent again. Its only reader is the store provider
            // below.
            this.subscriptionsInteractorProvider = new AppComponentProvider(parentComponentParam);
            this.subscriptionsStoreProvider = Synchronizer.create(subscriptionsInteractorProvider);
            // DoubleCheck computes on the first get and returns that same instance afterwards. The
            // store chain above therefore runs once per component, on the first
            // getSubscriptionsStoreImpl.
            this.lookupModuleProvider = DoubleCheck.provider(HeaderLookupProvider.create(module, subscriptionsStoreProvider));
            // DataLookupProvider casts whatever LookupModule's provider yields to
            // SubscriptionsLookup on the first get.
            this.synchronizerProvider = DoubleCheck.provider(DataLookupProvider.create(module, LookupModule.create()));
            // Bootstrapper source, served by provideSubscriptionViewModel.
            this.subscriptionsStoreImplProvider = DoubleCheck.provider(SourceDProvider.create(module));
            // Router source, served by getSubscriptionViewModel.
            this.subscriptionsViewModelProvider = DoubleCheck.provider(SourceAProvider.create(module));
            // Effects source. provideChangeSubscriptionViewModel and
            // provideActivateSubscriptionViewModel both read it, so they return the same cached
            // instance.
            this.activationSubscriptionHandler3Provider = DoubleCheck.provider(SourceBProvider.create(module));
            // Reducer source, shared by provideSubscriptionsViewModel and
            // provideSubscriptionViewModel2 as one cached instance.
            this.activationSubscriptionHandler3Provider2 = DoubleCheck.provider(SourceCProvider.create(module));
            // One Cicerone per component: getConsumerHandle returns it, and provideContext passes
            // it to the coordinator on every call.
            this.provideContextProvider = DoubleCheck.provider(ClientProvider.of(subscriptionsCoordinatorParam));
        }

        /**
         * Sets errorHandler from the parent's getFavouritesFlow, then sets coordinator from the
         * parent's getMembersInjector rather than from provideContext. If the second lookup yields
         * null, the NullPointerException leaves errorHandler already set.
         */
        private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
            ComponentInjector.setSettings(instance, Preconditions.checkNotNullFromComponent(parentComponent.getFavouritesFlow()));
            ComponentInjector.setMessageHandler(instance, Preconditions.checkNotNullFromComponent(parentComponent.getMembersInjector()));
            return instance;
        }

        @Override
        public EventsInteractor provideSubscriptionViewModel() {
            return subscriptionsStoreImplProvider.get();
        }

        @Override
        public EventsInteractor provideSubscriptionsViewModel() {
            return activationSubscriptionHandler3Provider2.get();
        }

        @Override
        public EventsInteractor provideSubscriptionViewModel2() {
            return activationSubscriptionHandler3Provider2.get();
        }

        @Override
        public PlanDetailsInteractor provideSubscriptionDetailsViewModel() {
            return synchronizerProvider.get();
        }

        @Override
        public RenewalsInteractor provideChangePlanSubscriptionViewModel() {
            // Not cached; each call asks the parent again and throws NullPointerException on a
            // null result.
            return Preconditions.checkNotNullFromComponent(parentComponent.getRenewals());
        }

        @Override
        public EventsInteractor provideChangeSubscriptionViewModel() {
            return activationSubscriptionHandler3Provider.get();
        }

        @Override
        public FeatureCoordinator provideContext() {
            // Calls provideMessageHandler on every call with the cached Cicerone; whether the
            // result is shared depends on the coordinator.
            return ProviderHelper.provide(subscriptionsCoordinator, provideContextProvider.get());
        }

        @Override
        public EventsInteractor provideActivateSubscriptionViewModel() {
            return activationSubscriptionHandler3Provider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            // Like the other parent-backed getters below, this forwards on every call and turns a
            // null from the parent into NullPointerException.
            return Preconditions.checkNotNullFromComponent(parentComponent.getFavouritesFlow());
        }

        @Override
        public UiLocalizator getBilling() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getBilling());
        }

        @Override
        public StringResolver getNavigator() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getNavigator());
        }

        @Override
        public OfflineSyncSession getOfflineSession() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getOfflineSession());
        }

        @Override
        public SubscriptionsListInteractor getSubscriptionsStoreImpl() {
            return lookupModuleProvider.get();
        }

        @Override
        public EventsInteractor getSubscriptionViewModel() {
            return subscriptionsViewModelProvider.get();
        }

        @Override
        public Cicerone getConsumerHandle() {
            return provideContextProvider.get();
        }

        @Override
        public void inject(SubscriptionsFragment fragment) {
            injectSubscriptionsFragment(fragment);
        }

        /**
         * Adapts the parent's getAnalytics16 to a Provider, so the store chain can request it
         * lazily.
         */
        private static final class AppComponentProvider implements Provider<SubscriptionsInteractor> {
            private final SubscriptionsFeature.ParentComponent parentComponent;

            AppComponentProvider(SubscriptionsFeature.ParentComponent parentComponentParam) {
                this.parentComponent = parentComponentParam;
            }

            @Override
            public SubscriptionsInteractor get() {
                return Preconditions.checkNotNullFromComponent(parentComponent.getAnalytics16());
            }
        }
    }
}
