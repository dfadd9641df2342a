/*
 * Builds the dependency component for the referral screen. newFactory gives a factory whose create
 * checks the outer FragmentDependencies for null and returns a component wired to a fresh
 * FeatureCoordinatorProvider. The component lazily builds one Cicerone from that provider, caches
 * it and passes it to each coordinator getter. Every other getter forwards to the dependencies and
 * throws if they return null. injectMembers writes the dependencies' coordinator and error handler
 * into a ReferralFragment, and buildFragmentHolder assembles a new GuestModeViewModel on each
 * call.
 */
package app.coordinator2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import referral.ReferralRepository;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;
import app.guestmode.GuestModeViewModel;
import product.list.ui.SessionModeCollector;

public abstract class FragmentModuleFactory {
    public static FragmentSingleton.FragmentComponentBase.FragmentBaseFactory newFactory() {
        return new InjectorFactoryImpl();
    }

    private static final class InjectorFactoryImpl implements FragmentSingleton.FragmentComponentBase.FragmentBaseFactory {
        private InjectorFactoryImpl() {
        }

        @Override
        public FragmentSingleton.FragmentComponentBase create(FragmentSingleton.FragmentDependencies dependencies) {
            // A null dependencies object fails here with a NullPointerException, at build time
            // rather than on a later getter call.
            Preconditions.checkNotNull(dependencies);
            return new FragmentComponentImpl(new FeatureCoordinatorProvider(), dependencies);
        }
    }

    private static final class FragmentComponentImpl extends FragmentSingleton.FragmentComponentBase {
        private final FragmentComponentImpl self;
        private final FragmentSingleton.FragmentDependencies dependencies;
        /**
         * Non-final because initBindings fills it after the other fields. Every coordinator getter
         * and getUserRepository2 read it.
         */
        private Provider clientProvider;
        private final FeatureCoordinatorProvider coordinatorProvider;

        @Override
        public void injectMembers(ReferralFragment instance) {
            injectFragment(instance);
        }

        private FragmentComponentImpl(FeatureCoordinatorProvider coordinatorProvider, FragmentSingleton.FragmentDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            this.coordinatorProvider = coordinatorProvider;
            initBindings(coordinatorProvider, dependencies);
        }

        private void initBindings(FeatureCoordinatorProvider coordinatorProvider, FragmentSingleton.FragmentDependencies dependencies) {
            // DoubleCheck memoizes the provider: the first get() builds the Cicerone, and later
            // calls from any thread return that same instance. So getAuthStore,
            // getPaymentDependencies and getResources3 all receive one Cicerone.
            this.clientProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(coordinatorProvider));
        }

        private ReferralFragment injectFragment(ReferralFragment instance) {
            // The fragment's coordinator comes from dependencies.getFragmentBinding, not from this
            // component's own coordinator getters. A null here throws before the fragment is
            // touched, but a null error handler on the next line throws after the coordinator is
            // already set.
            FragmentInjector.setBinding(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getFragmentBinding()));
            FragmentInjector.setScope(instance, (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()));
            return instance;
        }

        @Override
        public FeatureCoordinator getAuthStore() {
            // Passes the cached Cicerone through ProvidesBindingB to faqCoordinator. The
            // coordinator itself is not cached, so each call asks the provider again, and a null
            // result throws NullPointerException.
            return ProvidesBindingB.provide(this.coordinatorProvider, (Cicerone) this.clientProvider.get());
        }

        @Override
        public ReferralRepository getAnalytics() {
            // Forwards to getRouteSource despite the different getter name. Each forwarded getter
            // re-reads the dependencies on every call and throws NullPointerException on null.
            return (ReferralRepository) Preconditions.checkNotNullFromComponent(this.dependencies.getRouteSource());
        }

        @Override
        public KeyStore2 getNavigationSourceCache() {
            return (KeyStore2) Preconditions.checkNotNullFromComponent(this.dependencies.getHttpClient2());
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
        public StringResolver getResourceManager() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getSettings2());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
        }

        @Override
        public FeatureCoordinator getPaymentDependencies() {
            // Same path as getAuthStore, through ProvidesBindingD to referralCoordinator.
            return ProvidesBindingD.provide(this.coordinatorProvider, (Cicerone) this.clientProvider.get());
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
        public Cicerone getUserRepository2() {
            return (Cicerone) this.clientProvider.get();
        }

        @Override
        public GuestModeViewModel buildFragmentHolder() {
            // Builds a new GuestModeViewModel and SessionModeCollector on every call; nothing is
            // cached.
            return new GuestModeViewModel(buildAccountScope());
        }

        @Override
        public FeatureCoordinator getResources3() {
            // Same path as getAuthStore, through ProvidesBindingC to guestModeCoordinator.
            return ProvidesBindingC.provide(this.coordinatorProvider, (Cicerone) this.clientProvider.get());
        }

        private SessionModeCollector buildAccountScope() {
            // getClock is the one method FragmentDependencies adds over FragmentDependencyGraph. A
            // null from it or from getFavouritesFlow throws before the collector exists.
            return new SessionModeCollector((SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getClock()), (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()));
        }
    }
}
