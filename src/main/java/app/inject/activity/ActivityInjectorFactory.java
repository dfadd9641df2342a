/*
 * Supplies a factory that turns GuestOnboardingDependencies into an injector for
 * GuestOnboardingFragment. On each inject call the injector reads a FeatureCoordinator and a
 * DateFormatter from those dependencies and writes them into the fragment through
 * ActivityMembersInjector. A null dependencies object is rejected at creation, and each returned
 * value is checked for null at injection.
 */
package app.inject.activity;

import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;

public abstract class ActivityInjectorFactory {
    public static GuestFragmentFactory.GuestOnboardingViewModel.GuestOnboardingViewModelFactory factory() {
        return new InjectorBuilder();
    }

    private static final class InjectorBuilder implements GuestFragmentFactory.GuestOnboardingViewModel.GuestOnboardingViewModelFactory {
        @Override
        public GuestFragmentFactory.GuestOnboardingViewModel create(GuestFragmentFactory.GuestOnboardingDependencies guestOnboardingDependencies) {
            // Failing here surfaces missing dependencies when the injector is built rather than at
            // first injection.
            Preconditions.checkNotNull(guestOnboardingDependencies);
            return new ActivityInjector(guestOnboardingDependencies);
        }
    }

    private static final class ActivityInjector extends GuestFragmentFactory.GuestOnboardingViewModel {
        private final GuestFragmentFactory.GuestOnboardingDependencies component;
        private final ActivityInjector self;

        private ActivityInjector(GuestFragmentFactory.GuestOnboardingDependencies guestOnboardingDependencies) {
            this.self = this;
            this.component = guestOnboardingDependencies;
        }

        private GuestOnboardingFragment injectGuestOnboardingFragment(GuestOnboardingFragment instance) {
            // checkNotNullFromComponent throws NullPointerException if the dependencies return
            // null, so a fragment is never left with a null coordinator or formatter.
            ActivityMembersInjector.injectCoordinator(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.component.getCoordinator()));
            ActivityMembersInjector.injectUiLocalizator(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(this.component.getUiLocalizator()));
            return instance;
        }

        @Override
        public void inject(GuestOnboardingFragment instance) {
            injectGuestOnboardingFragment(instance);
        }
    }
}
