/*
 * Builds the order-details component. createFactory hands out a factory whose create method checks
 * the dependencies object for null, then wraps it in a private component together with a fresh
 * OrderDetailsCoordinatorFactory. Most getters forward to the matching dependency getter and throw
 * through Dagger's null check when that getter returns null. Each component obtains one Cicerone
 * lazily and shares it between getUserRepository2 and getAnalyticsTracker, which builds a
 * FeatureCoordinator from it on every call. render fills a fragment's coordinator field from the
 * dependencies.
 */
package app.component5;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.injectors.TeldaNorDetailsFragment;
import app.injectors.TargetInjector;
import app.lookup.ResourceResolver;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.service3.TeldaNorInteractor;
import schedule.Synchronizer;

public abstract class AppComponentFactory {
    /**
     * Each call returns a new factory object. The factory has no fields, so the components it
     * creates share nothing with one another.
     */
    public static OrderDetailsScreens.OrderDetailsFragment.OrderDetailsFragmentFactory createFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class AppComponentImpl extends OrderDetailsScreens.OrderDetailsFragment {
        private final AppComponentImpl self;
        private final OrderDetailsScreens.OrderDetailsDependencies dependencies;

        private final OrderDetailsCoordinatorFactory coordinatorFactory;

        private Provider consumerHandleProvider;

        private AppComponentImpl(OrderDetailsCoordinatorFactory coordinatorFactory, OrderDetailsScreens.OrderDetailsDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            this.coordinatorFactory = coordinatorFactory;

            initLazy(coordinatorFactory, dependencies);
        }

        /**
         * DoubleCheck makes the first get() run the inner provider under a lock, and every later
         * get() returns that same object. Concurrent first calls therefore still yield a single
         * handle.
         */
        private void initLazy(OrderDetailsCoordinatorFactory coordinatorFactory, OrderDetailsScreens.OrderDetailsDependencies dependencies) {
            // The consumer handle is created once and reused for this component.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(coordinatorFactory));
        }

        /**
         * Writes the coordinator from dependencies.getCoreRuntime() into the fragment, not the one
         * that getAnalyticsTracker builds from the Cicerone. If the dependency returns null, the
         * check throws before the field is set.
         */
        private TeldaNorDetailsFragment injectFields(TeldaNorDetailsFragment instance) {
            TargetInjector.setTarget(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getCoreRuntime()));

            return instance;
        }

        @Override
        public Navigator getNavigator() {
            return (Navigator) Preconditions.checkNotNullFromComponent(dependencies.getSessionStore());
        }

        @Override
        public FeatureCoordinator getAnalyticsTracker() {
            // Calls the resolver on every request, passing the one cached Cicerone. Nothing here
            // caches the coordinator, so whether it is reused depends on
            // OrderDetailsCoordinatorFactory.coordinator.
            return ComponentResolver.resolve(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public TeldaNorInteractor getFeatureFlags() {
            return (TeldaNorInteractor) Preconditions.checkNotNullFromComponent(dependencies.getEmailSender());
        }

        @Override
        public ErrorHandler getSettings() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
        }

        @Override
        public DateFormatter getPaymentGateway() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
        }

        @Override
        public OfflineSyncSession getImageLoader() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
        }

        @Override
        public LocaleManager getStringProvider() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getRepository());
        }

        @Override
        public Logger getDeepLinker() {
            return (Logger) Preconditions.checkNotNullFromComponent(dependencies.getImageCache());
        }

        @Override
        public Synchronizer getPreferences() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags5());
        }

        @Override
        public Cicerone getUserRepository2() {
            // Returns the memoized handle: the first call on this component obtains it, and later
            // calls return the same instance that getAnalyticsTracker passes to the coordinator
            // factory.
            return (Cicerone) consumerHandleProvider.get();
        }

        @Override
        public void render(TeldaNorDetailsFragment instance) {
            injectFields(instance);
        }

        @Override
        public ResourceResolver getResourceProvider() {
            return (ResourceResolver) Preconditions.checkNotNullFromComponent(dependencies.getStorage());
        }
    }

    private static final class ComponentFactoryImpl implements OrderDetailsScreens.OrderDetailsFragment.OrderDetailsFragmentFactory {
        @Override
        public OrderDetailsScreens.OrderDetailsFragment create(OrderDetailsScreens.OrderDetailsDependencies dependencies) {
            // A null dependencies object fails here with a NullPointerException, so the getters
            // only need to check the values that the dependencies return.
            Preconditions.checkNotNull(dependencies);

            return new AppComponentImpl(new OrderDetailsCoordinatorFactory(), dependencies);
        }
    }
}
