/*
 * Builds the product-order component. createAltFactory returns a stateless factory whose create
 * method null-checks the dependencies and pairs them with a new ProductOrderCoordinatorFactory.
 * Getters forward to dependency getters under Dagger's null check. A memoized Cicerone provider
 * backs both getUserRepository2 and the FeatureCoordinator that getAnalyticsTracker builds on each
 * call. render fills three fields of the fragment it is given, using values from the dependencies.
 */
package app.component5;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.injectors.TeldaNorNotificationFragment;
import app.injectors.MembersInjector;
import app.lookup.ResourceResolver;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.service3.TeldaNorInteractor;
import schedule.Synchronizer;

public abstract class FeatureComponentFactory {
    /**
     * Each call makes a new factory. The factory has no fields, so the components it creates share
     * nothing with one another.
     */
    public static ProductOrderScreens.ProductOrderFragment.ProductOrderFragmentFactory createAltFactory() {
        return new FeatureFactoryImpl();
    }

    private static final class FeatureComponentImpl extends ProductOrderScreens.ProductOrderFragment {
        private final FeatureComponentImpl self;
        private final ProductOrderScreens.ProductOrderDependencies dependencies;

        private final ProductOrderCoordinatorFactory coordinatorFactory;

        private Provider consumerHandleProvider;

        private FeatureComponentImpl(ProductOrderCoordinatorFactory coordinatorFactory, ProductOrderScreens.ProductOrderDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            this.coordinatorFactory = coordinatorFactory;

            initLazy(coordinatorFactory, dependencies);
        }

        /**
         * DoubleCheck makes the first get() obtain the handle under a lock, and every later get()
         * returns it. All users of this component therefore see one Cicerone.
         */
        private void initLazy(ProductOrderCoordinatorFactory coordinatorFactory, ProductOrderScreens.ProductOrderDependencies dependencies) {
            // The consumer handle is created once and reused for this component.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(coordinatorFactory));
        }

        /**
         * Sets a coordinator, then a RingtonePlayer, then an ErrorHandler. If a dependency returns
         * null, its check throws and stops the run, and the fields set before that point stay set.
         */
        private TeldaNorNotificationFragment injectFields(TeldaNorNotificationFragment instance) {
            MembersInjector.setTarget(instance, (com.ixbevex.coreui.presentation.FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getFeatureRuntime()));
            MembersInjector.setKey(instance, (RingtonePlayer) Preconditions.checkNotNullFromComponent(dependencies.getRingtonePlayer()));
            // The ErrorHandler comes from the same getFavouritesFlow getter that getSettings
            // reads, fetched afresh for each call.
            MembersInjector.setModel(instance, (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()));
            return instance;
        }

        @Override
        public Navigator getNavigator() {
            return (Navigator) Preconditions.checkNotNullFromComponent(dependencies.getPlaybackController());
        }

        @Override
        public com.ixbevex.coreui.presentation.FeatureCoordinator getAnalyticsTracker() {
            // No coordinator is cached here. Each call passes the shared Cicerone to
            // FeatureComponentResolver, which rejects a null result.
            return FeatureComponentResolver.resolve(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public TeldaNorInteractor getFeatureFlags() {
            return (TeldaNorInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSyncWorker());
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
            return (Logger) Preconditions.checkNotNullFromComponent(dependencies.getLoggerBridge());
        }

        @Override
        public Synchronizer getPreferences() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(dependencies.getUserSession());
        }

        @Override
        public Cicerone getUserRepository2() {
            // Same memoized instance that getAnalyticsTracker hands to the coordinator factory.
            return (Cicerone) consumerHandleProvider.get();
        }

        @Override
        public void render(TeldaNorNotificationFragment instance) {
            // The fragment is injected in place, so the reference that injectFields returns is not
            // needed.
            injectFields(instance);
        }

        @Override
        public ResourceResolver getResourceProvider() {
            return (ResourceResolver) Preconditions.checkNotNullFromComponent(dependencies.getPhoneState());
        }
    }

    private static final class FeatureFactoryImpl implements ProductOrderScreens.ProductOrderFragment.ProductOrderFragmentFactory {
        @Override
        public ProductOrderScreens.ProductOrderFragment create(ProductOrderScreens.ProductOrderDependencies dependencies) {
            // A null dependencies object fails here, not inside a later getter.
            Preconditions.checkNotNull(dependencies);

            return new FeatureComponentImpl(new ProductOrderCoordinatorFactory(), dependencies);
        }
    }
}
