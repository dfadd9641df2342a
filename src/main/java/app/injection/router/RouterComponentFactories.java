/*
 * Builds the component for the order-load screen. The factory null-checks the arguments and the
 * parent component. The component keeps both and assembles a new OrderRouteViewModel on each
 * getViewState call, from the screen arguments and four parent services.
 */
package app.injection.router;

import dagger.internal.Preconditions;

public abstract class RouterComponentFactories {
    public static OrderLoadFeature.OrderLoadComponent.Factory createFactory() {
        return new RouterComponentFactory();
    }

    private static final class RouterComponentFactory implements OrderLoadFeature.OrderLoadComponent.Factory {
        @Override
        public OrderLoadFeature.OrderLoadComponent create(OrderLoadFeature.OrderLoadArgs args, OrderLoadFeature.ParentComponent parentComponent) {
            Preconditions.checkNotNull(args);
            Preconditions.checkNotNull(parentComponent);
            // The constructor takes the parent first and the args second, the reverse of create's
            // order. Both are stored in final fields, so they cannot change after construction.
            return new RouterComponent(parentComponent, args);
        }
    }

    private static final class RouterComponent extends OrderLoadFeature.OrderLoadComponent {
        private final OrderLoadFeature.OrderLoadArgs args;
        private final OrderLoadFeature.ParentComponent parentComponent;
        private final RouterComponent self = this;

        private RouterComponent(OrderLoadFeature.ParentComponent parentComponent, OrderLoadFeature.OrderLoadArgs args) {
            this.args = args;
            this.parentComponent = parentComponent;
        }

        @Override
        public OrderRouteViewModel getViewState() {
            // Nothing is memoised, so each call returns a distinct view model. Each parent getter
            // is null-checked and throws if the parent returns null.
            return new OrderRouteViewModel(
                    args,
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getFavouritesFlow()),
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getAppStateProvider()),
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getEmailSender()),
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getRouterDependencies()));
        }

        @Override
        public void bindFragment(OrderLoadFragment fragment) {
        }
    }
}
