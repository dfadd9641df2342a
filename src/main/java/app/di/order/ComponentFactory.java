/*
 * Builds the Dagger component for the orders history screen. create() returns a factory whose
 * create(HistoryFilter, OrdersDependencies) null-checks both arguments and wraps them in
 * ComponentImpl. Each viewModel() call builds a fresh SelsaTecViewModel: it takes most
 * collaborators from OrdersDependencies and creates a new TeldaNorNotifications, SelsaTecReducer
 * and OrdersViewStateMapper. setRouter fills two fields of a TeldaNorListFragment. The component
 * caches nothing of its own, so repeated calls produce separate view models, reducers and
 * presenters.
 */
package app.di.order;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;

import dagger.internal.Preconditions;

import app.order.state.SelsaTecViewModel;
import app.order.state.SelsaTecReducer;
import app.order.state.OrdersViewStateMapper;

import app.callbacks4.ServiceProvider;
import app.filter.HistoryFilter;
import app.offline.OfflineSyncSession;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import notifications.TeldaNorNotifications;
import interactor.DigitalOrderInteractor;

public abstract class ComponentFactory {
    public static OrdersFragmentFactory.OrdersScreenHost.Factory create() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements OrdersFragmentFactory.OrdersScreenHost.Factory {
        @Override
        public OrdersFragmentFactory.OrdersScreenHost create(HistoryFilter historyFilter, OrdersFragmentFactory.OrdersDependencies orders) {
            // A null argument throws here, when the component is created, rather than later inside
            // viewModel().
            Preconditions.checkNotNull(historyFilter);
            Preconditions.checkNotNull(orders);
            return new ComponentImpl(orders, historyFilter);
        }
    }

    private static final class ComponentImpl extends OrdersFragmentFactory.OrdersScreenHost {
        private final ComponentImpl self = this;
        private final OrdersFragmentFactory.OrdersDependencies dependencies;
        /**
         * The HistoryFilter given at creation. It is passed unchanged to every view model this
         * component builds.
         */
        private final HistoryFilter module;

        private ComponentImpl(OrdersFragmentFactory.OrdersDependencies orders, HistoryFilter historyFilter) {
            this.dependencies = orders;
            this.module = historyFilter;
        }

        private SelsaTecReducer buildRepository() {
            // checkNotNullFromComponent throws if the dependency getter returns null, so a
            // misconfigured OrdersDependencies fails at the point of use.
            return new SelsaTecReducer((ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()));
        }

        private TeldaNorNotifications buildPresenter() {
            return new TeldaNorNotifications((OfflineSyncSession) Preconditions.checkNotNullFromComponent(dependencies.getOfflineSyncSession()));
        }

        private TeldaNorListFragment injectMembers(TeldaNorListFragment teldaNorListFragment) {
            // Values are written into the fragment's fields after it has been constructed, so they
            // are not available inside its constructor.
            InjectionHelper.injectSecondDependency(teldaNorListFragment, (DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
            InjectionHelper.injectFirstDependency(teldaNorListFragment, (PaymentIconProvider) Preconditions.checkNotNullFromComponent(dependencies.getPaymentMethodConverter()));
            return teldaNorListFragment;
        }

        @Override
        public SelsaTecViewModel viewModel() {
            // getFavouritesFlow is called twice per viewModel(): once inside buildRepository and
            // once here. The reducer and the view model each receive the ErrorHandler from their
            // own call.
            return new SelsaTecViewModel(module, (DigitalOrderInteractor) Preconditions.checkNotNullFromComponent(dependencies.getEmailSender()), buildPresenter(), buildRepository(), new OrdersViewStateMapper(), (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getNavigator()), (ServiceProvider) Preconditions.checkNotNullFromComponent(dependencies.getDeepLinkParser()));
        }

        @Override
        public void setRouter(TeldaNorListFragment teldaNorListFragment) {
            // The fragment returned by injectMembers is discarded; only the field writes matter to
            // callers.
            injectMembers(teldaNorListFragment);
        }
    }
}
