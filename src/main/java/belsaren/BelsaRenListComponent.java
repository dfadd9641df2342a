/*
 * Implements the orders-list graph's Component with Dagger. builder() returns a Builder, and its
 * dependencies() call creates the component from the supplied Dependencies and a new
 * OrdersListModule. Most accessors read straight from Dependencies and check that each returned
 * value is non-null. getConsumerHandle returns one cached Cicerone per component, built lazily
 * through a double-checked provider. getPresenter constructs a new presenter from seven
 * dependencies on each call. inject fills a CategoryDetails' fields through OrdersListInjector.
 */
package belsaren;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.args.Navigator;
import ru.terrakok.cicerone.Cicerone;
import app.payment5.StateHolder;
import belsaren.OrdersListGraph.Component;
import belsaren.OrdersListGraph.Component.Builder;
import belsaren.OrdersListGraph.Dependencies;
import viewmodel.ConsumerHandleFactory;

import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListPresenter;

public abstract class BelsaRenListComponent {

    public static Builder builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements Builder {
        @Override
        public Component dependencies(Dependencies dependencies) {
            // Rejects a null Dependencies at build time, because every accessor and injection
            // later reads from it.
            Preconditions.checkNotNull(dependencies);
            // Each component gets its own module, so values derived from the module are not shared
            // between components.
            return new ComponentImpl(new OrdersListModule(), dependencies);
        }
    }

    private static final class ComponentImpl extends Component {
        private final Dependencies dependencies;
        private Provider<Cicerone> consumerHandleProvider;
        private final ComponentImpl self;

        private ComponentImpl(OrdersListModule module, Dependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            initialize(module, dependencies);
        }

        private void initialize(OrdersListModule module, Dependencies dependencies) {
            // DoubleCheck keeps the first value produced by ConsumerHandleFactory, so every
            // getConsumerHandle call on this component returns the same Cicerone.
            this.consumerHandleProvider = DoubleCheck.provider(ConsumerHandleFactory.create(module));
        }

        private CategoryDetails injectMembers(CategoryDetails categoryDetails) {
            // checkNotNullFromComponent throws if a dependency returns null, so injection fails
            // outright rather than leaving a field null.
            OrdersListInjector.setStateDependency(categoryDetails, Preconditions.checkNotNullFromComponent(dependencies.getOrderListState()));
            OrdersListInjector.setSecondaryDependency(categoryDetails, Preconditions.checkNotNullFromComponent(dependencies.getPaymentIconProvider()));
            return categoryDetails;
        }

        @Override
        public Navigator orderListView() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderListView());
        }

        @Override
        public StateHolder orderListModel() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderListModel());
        }

        @Override
        public Cicerone getConsumerHandle() {
            return this.consumerHandleProvider.get();
        }

        @Override
        public BelsaRenListPresenter getPresenter() {
            // Nothing is cached: each call fetches all seven dependencies again and constructs a
            // new presenter. Any of them being null makes the call throw.
            return new BelsaRenListPresenter(
                    Preconditions.checkNotNullFromComponent(dependencies.getPayNowInteractor()),
                    Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()),
                    Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getOfflineSyncSession()),
                    Preconditions.checkNotNullFromComponent(dependencies.getOrderListModel()),
                    Preconditions.checkNotNullFromComponent(dependencies.getEventDispatcher()),
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationHandler())
            );
        }

        @Override
        public void inject(CategoryDetails categoryDetails) {
            injectMembers(categoryDetails);
        }
    }
}
