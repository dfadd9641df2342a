/*
 * Builds the dependency objects for the address-info screen. createFactory hands out a Factory,
 * whose create takes a screen mode and an AddressInfoComponent and returns an Impl bound to both.
 * Impl serves the screen in two ways: getPresenter assembles an AddressInfoPresenter from the mode
 * plus four dependencies read from the component, and attachView injects the analytics dependency
 * into an AddressInfoFragment. Nothing is cached, so each call asks the component again.
 */
package addresspicker;

import addressinfo.fragment.AddressInfoFragment;
import addressinfo.fragment.AddressInfoFragmentInjector;
import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoPresenter;
import app.di9.Preconditions;

public abstract class AddressInfoComponentFactory {
    /**
     * Returns a new Factory on each call. Factory has no fields, so a caller may keep one and
     * reuse it for any number of screens.
     */
    public static AddressInfoScreens.AddressInfoBase.AddressInfoBaseFactory createFactory() {
        return new Factory();
    }

    private static final class Factory implements AddressInfoScreens.AddressInfoBase.AddressInfoBaseFactory {
        @Override
        public AddressInfoScreens.AddressInfoBase create(AddressInfoScreens.AddressInfoMode mode,
                                                         AddressInfoScreens.AddressInfoComponent component) {
            Preconditions.checkNotNull(mode);
            Preconditions.checkNotNull(component);
            // The argument order flips here: create receives the mode first, while the Impl
            // constructor takes the component first.
            return new Impl(component, mode);
        }
    }

    private static final class Impl extends AddressInfoScreens.AddressInfoBase {
        private final Impl self = this;
        private final AddressInfoScreens.AddressInfoComponent component;
        private final AddressInfoScreens.AddressInfoMode mode;

        private Impl(AddressInfoScreens.AddressInfoComponent component, AddressInfoScreens.AddressInfoMode mode) {
            this.component = component;
            this.mode = mode;
        }

        @Override
        public AddressInfoPresenter getPresenter() {
            // Builds a new presenter on every call instead of caching one. The mode given to
            // create goes first, followed by the settings, network monitor, router and
            // getFeatureCoordinator2 values, each requested from the component at call time.
            return new AddressInfoPresenter(
                    mode,
                    Preconditions.requireNonNull(component.getSettings()),
                    Preconditions.requireNonNull(component.getNetworkMonitor()),
                    Preconditions.requireNonNull(component.getRouter()),
                    Preconditions.requireNonNull(component.getFeatureCoordinator2()));
        }

        @Override
        public void attachView(AddressInfoFragment target) {
            // Injection is the only work done here; the fragment that injectFragment returns is
            // ignored.
            injectFragment(target);
        }

        private AddressInfoFragment injectFragment(AddressInfoFragment target) {
            // Only the component's analytics dependency is handed to the fragment here; the
            // presenter's dependencies travel through getPresenter instead.
            AddressInfoFragmentInjector.inject(
                    target,
                    Preconditions.requireNonNull(component.getAnalytics()));
            return target;
        }
    }
}
