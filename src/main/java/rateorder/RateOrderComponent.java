/*
 * Builds a Dagger-style component. builder() returns a factory whose create null-checks the
 * WalletComponent and pairs it with a fresh WalletCoordinatorFactory. The component forwards the
 * date formatter, session, session interactor and getNotifier2 from the WalletComponent, checking
 * each result for null. It builds the four FeatureCoordinators through the static provider classes
 * from the WalletCoordinatorFactory and a shared Cicerone. bindFragment fills a WalletFragment's
 * coordinator field with the WalletComponent's getRateOrderPresenter result.
 */
package rateorder;

import dagger.internal.Preconditions;
import app.api2.RangeFetcher;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
import app.ui.DateFormatter;
import app.cart2.CartContentsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public abstract class RateOrderComponent {

    /**
     * Each call returns a new stateless factory, and each create call makes a separate component
     * with its own Cicerone.
     */
    public static WalletFeature.WalletViewModel.WalletViewModelFactory builder() {
        return new RateOrderComponentFactory();
    }

    private static final class RateOrderComponentFactory
            implements WalletFeature.WalletViewModel.WalletViewModelFactory {

        @Override
        public WalletFeature.WalletViewModel create(WalletFeature.WalletComponent walletComponent) {
            // A null WalletComponent throws NullPointerException here, before any component state
            // is made.
            Preconditions.checkNotNull(walletComponent);
            return new RateOrderComponentImpl(new WalletCoordinatorFactory(), walletComponent);
        }
    }

    private static final class RateOrderComponentImpl extends WalletFeature.WalletViewModel {

        private final WalletFeature.WalletComponent dependencies;
        private dagger.internal.Provider<Cicerone> presenterProvider;
        /**
         * The same instance is given to ClientProvider and passed to every coordinator provider
         * call.
         */
        private final WalletCoordinatorFactory presenterModule;
        private final RateOrderComponentImpl self;

        private RateOrderComponentImpl(WalletCoordinatorFactory presenterModule,
                WalletFeature.WalletComponent walletComponent) {
            this.self = this;
            this.dependencies = walletComponent;
            this.presenterModule = presenterModule;
            // Must run in the constructor: every coordinator getter and getUserRepository2
            // dereferences presenterProvider, which stays null until this assigns it.
            initPresenter(presenterModule, walletComponent);
        }

        private void initPresenter(WalletCoordinatorFactory presenterModule,
                WalletFeature.WalletComponent walletComponent) {
            // Wraps the provider so every get returns one Cicerone per component, shared by
            // all coordinators and getUserRepository2.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(ClientProvider.create(presenterModule));
        }

        /**
         * Reads getRateOrderPresenter on every injection, so each bound fragment gets whatever the
         * WalletComponent returns at that moment; a null result throws before the field is
         * written.
         */
        private WalletFragment injectFragment(WalletFragment walletFragment) {
            RateOrderInjector.injectPresenter(
                    walletFragment, Preconditions.checkNotNullFromComponent(dependencies.getRateOrderPresenter()));
            return walletFragment;
        }

        @Override
        public FeatureCoordinator getOrderSummaryCoordinator() {
            // Makes a new coordinator on each call, but all of them use the same Cicerone.
            return OrderSummaryPresenterProvider.providerOrderSummaryPresenter(
                    presenterModule, presenterProvider.get());
        }

        @Override
        public FeatureCoordinator getOrderDetailsCoordinator() {
            return OrderDetailsPresenterProvider.providerOrderDetailsPresenter(
                    presenterModule, presenterProvider.get());
        }

        @Override
        public RangeFetcher getSession() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSession());
        }

        @Override
        public FeatureCoordinator getOrderHistoryCoordinator() {
            return OrderHistoryPresenterProvider.providerOrderHistoryPresenter(
                    presenterModule, presenterProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return Preconditions.checkNotNullFromComponent(dependencies.getNotifier2());
        }

        /**
         * The first call to this or to any coordinator getter creates the Cicerone; later calls
         * return that instance.
         */
        @Override
        public Cicerone getUserRepository2() {
            return presenterProvider.get();
        }

        @Override
        public void bindFragment(WalletFragment walletFragment) {
            injectFragment(walletFragment);
        }

        @Override
        public FeatureCoordinator getOrderStatusCoordinator() {
            return OrderStatusPresenterProvider.providerOrderStatusPresenter(
                    presenterModule, presenterProvider.get());
        }
    }
}
