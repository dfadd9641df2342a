/*
 * Builds the dependency objects for the address-list screen. createFactory hands out a Factory
 * whose create wraps an AddressListComponent in an Impl. Impl then builds an AddressListPresenter
 * from six component dependencies and injects one of them into an AddressListFragment through
 * attachView. Nothing is cached, so every presenter request and every injection asks the component
 * again.
 */
package addresspicker;

import addresspicker.addresslist.AddressListFragment;
import addresspicker.addresslist.AddressListFragmentInjector;
import com.ixbevex.addresspicker.presentation.addresslist.AddressListPresenter;
import app.di9.Preconditions;

public abstract class AddressListComponentFactory {
    /**
     * Returns a new Factory on each call. Factory has no fields, so one instance can create any
     * number of Impl objects.
     */
    public static AddressListScreens.AddressListBase.AddressListBaseFactory createFactory() {
        return new Factory();
    }

    private static final class Factory implements AddressListScreens.AddressListBase.AddressListBaseFactory {
        @Override
        public AddressListScreens.AddressListBase create(
                AddressListScreens.AddressListComponent component) {
            Preconditions.checkNotNull(component);
            return new Impl(component);
        }
    }

    private static final class Impl extends AddressListScreens.AddressListBase {
        private final Impl self = this;
        private final AddressListScreens.AddressListComponent component;

        private Impl(AddressListScreens.AddressListComponent component) {
            this.component = component;
        }

        @Override
        public AddressListPresenter getPresenter() {
            // Builds a fresh presenter per call from six component dependencies, in this order:
            // network monitor, navigation, getSettings2, storage, favourites flow and feature
            // coordinator. Unlike the address-info factory, there is no screen mode.
            return new AddressListPresenter(
                    Preconditions.requireNonNull(component.getNetworkMonitor()),
                    Preconditions.requireNonNull(component.getNavigation()),
                    Preconditions.requireNonNull(component.getSettings2()),
                    Preconditions.requireNonNull(component.getStorage()),
                    Preconditions.requireNonNull(component.getFavouritesFlow()),
                    Preconditions.requireNonNull(component.getFeatureCoordinator()));
        }

        @Override
        public void attachView(AddressListFragment target) {
            // Injection is the only effect; the fragment that injectFragment returns is discarded.
            injectFragment(target);
        }

        private AddressListFragment injectFragment(AddressListFragment target) {
            // The fragment receives the same getSettings2 dependency that the presenter gets. If
            // the component returns one shared instance, the fragment and the presenter hold the
            // same object.
            AddressListFragmentInjector.inject(
                    target,
                    Preconditions.requireNonNull(component.getSettings2()));
            return target;
        }
    }
}
