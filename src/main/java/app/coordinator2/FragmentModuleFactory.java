package app.coordinator2;

import app.core.coordinator.MembersInjector;
import app.core.viewmodel.ClientProvider;
import app.messaging.ConsumerHandle;

import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.StringResolver;

import RA.g_2;
import RA.h_2;

import referral.ReferralRepository;
import app.keystore.KeyStore2;
import session.SessionInteractor;
import session.SessionRevampInteractor;
import cart.CartContentsInteractor;
import image.ImageLoader;
import app.guestmode.GuestModeViewModel;
import product.list.ui.SessionModeCollector;

/**
 * Entry point for the referral fragment's component. Each factory call starts an independent
 * graph.
 */
public abstract class FragmentModuleFactory {
    public static FragmentSingleton.FragmentComponentBase.FragmentBaseFactory newFactory() {
        return new InjectorFactoryImpl();
    }

    private static final class InjectorFactoryImpl implements FragmentSingleton.FragmentComponentBase.FragmentBaseFactory {
        private InjectorFactoryImpl() {
        }

        @Override
        public FragmentSingleton.FragmentComponentBase create(FragmentSingleton.FragmentDependencies dependencies) {
            g_2.b(dependencies);
            return new FragmentComponentImpl(new FeatureCoordinatorProvider(), dependencies);
        }
    }

    private static final class FragmentComponentImpl extends FragmentSingleton.FragmentComponentBase {
        private final FragmentComponentImpl self;
        private final FragmentSingleton.FragmentDependencies dependencies;
        private h_2 clientProvider;
        private final FeatureCoordinatorProvider coordinatorProvider;

        @Override
        public void injectMembers(ReferralFragment instance) {
            injectFragment(instance);
        }

        /**
         * initBindings runs last, after the fields are set. The accessors read clientProvider, so
         * it must be assigned before any of them is called.
         */
        private FragmentComponentImpl(FeatureCoordinatorProvider coordinatorProvider, FragmentSingleton.FragmentDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            this.coordinatorProvider = coordinatorProvider;
            initBindings(coordinatorProvider, dependencies);
        }

        private void initBindings(FeatureCoordinatorProvider coordinatorProvider, FragmentSingleton.FragmentDependencies dependencies) {
            // The single handle source for this component. getAuthStore, getPaymentDependencies,
            // getResources3 and getUserRepository2 all draw from it.
            this.clientProvider = RA.c_2.d(ClientProvider.of(coordinatorProvider));
        }

        /**
         * Sets the fragment's coordinator and error handler. The error handler comes from
         * getFavouritesFlow, the same source that the getFavouritesFlow accessor uses.
         */
        private ReferralFragment injectFragment(ReferralFragment instance) {
            FragmentInjector.setBinding(instance, (MembersInjector) g_2.d(this.dependencies.getFragmentBinding()));
            FragmentInjector.setScope(instance, (ErrorHandler) g_2.d(this.dependencies.getFavouritesFlow()));
            return instance;
        }

        @Override
        public MembersInjector getAuthStore() {
            // Builds the faq coordinator binding through ProvidesBindingB.
            return ProvidesBindingB.provide(this.coordinatorProvider, (ConsumerHandle) this.clientProvider.get());
        }

        @Override
        public ReferralRepository getAnalytics() {
            // The mapping goes by type: the ReferralRepository comes from the dependencies'
            // getRouteSource.
            return (ReferralRepository) g_2.d(this.dependencies.getRouteSource());
        }

        @Override
        public KeyStore2 getNavigationSourceCache() {
            // The KeyStore2 comes from getHttpClient2.
            return (KeyStore2) g_2.d(this.dependencies.getHttpClient2());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) g_2.d(this.dependencies.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) g_2.d(this.dependencies.getDateFormatter());
        }

        @Override
        public StringResolver getResourceManager() {
            // The StringResolver comes from getSettings2.
            return (StringResolver) g_2.d(this.dependencies.getSettings2());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) g_2.d(this.dependencies.getSessionInteractor());
        }

        @Override
        public MembersInjector getPaymentDependencies() {
            // Builds the referral coordinator binding through ProvidesBindingD.
            return ProvidesBindingD.provide(this.coordinatorProvider, (ConsumerHandle) this.clientProvider.get());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) g_2.d(this.dependencies.getNotifier2());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) g_2.d(this.dependencies.getImageLoader());
        }

        @Override
        public ConsumerHandle getUserRepository2() {
            return (ConsumerHandle) this.clientProvider.get();
        }

        @Override
        public GuestModeViewModel buildFragmentHolder() {
            return new GuestModeViewModel(buildAccountScope());
        }

        @Override
        public MembersInjector getResources3() {
            // Builds the guest-mode coordinator binding through ProvidesBindingC.
            return ProvidesBindingC.provide(this.coordinatorProvider, (ConsumerHandle) this.clientProvider.get());
        }

        private SessionModeCollector buildAccountScope() {
            // getClock is declared only on FragmentDependencies, not on FragmentDependencyGraph,
            // so this is the place that needs the extended interface.
            return new SessionModeCollector((SessionRevampInteractor) g_2.d(this.dependencies.getClock()), (ErrorHandler) g_2.d(this.dependencies.getFavouritesFlow()));
        }
    }
}
