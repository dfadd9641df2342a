/*
 * Builds the per-screen dependency graph for the digital checkout start screen. A factory
 * null-checks the parent component and the checkout arguments, then wraps them in a component that
 * keeps both. Each getPresenter call builds a new view model from the parent's services plus those
 * arguments. injectComponent fills the fragment's fields through PresenterInjector. Nothing is
 * cached here, so every call asks the parent component again.
 */
package app.checkout.start;

import dagger.internal.Preconditions;
import checkout.subscriptions.CheckoutScreens;
import digitalproduct.checkout.ContentStateMapper;
import digitalproduct.checkout.DigitalCheckoutViewModel;
import digitalproduct.checkout.DigitalProductCheckoutViewModel;
import notification.usertask.TaskNotificationAwaiter;

public abstract class ComponentFactories {
    public static FragmentFactory.BaseCheckoutFragment.Factory createFactory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements FragmentFactory.BaseCheckoutFragment.Factory {
        @Override
        public FragmentFactory.BaseCheckoutFragment create(FragmentFactory.CheckoutComponent parentComponent, CheckoutScreens.CheckoutArgs view) {
            // Both inputs are checked before the component is built, so a null fails here at
            // creation rather than later on first use.
            Preconditions.checkNotNull(parentComponent);
            Preconditions.checkNotNull(view);
            return new PresenterComponent(parentComponent, view);
        }
    }

    private static final class PresenterComponent extends FragmentFactory.BaseCheckoutFragment {
        private final CheckoutScreens.CheckoutArgs view;
        private final FragmentFactory.CheckoutComponent parentComponent;
        private final PresenterComponent self = this;

        private PresenterComponent(FragmentFactory.CheckoutComponent parentComponent, CheckoutScreens.CheckoutArgs view) {
            this.parentComponent = parentComponent;
            this.view = view;
        }

        private TaskNotificationAwaiter createPresenterHelper() {
            // Each call builds a fresh awaiter on the parent's storage. checkNotNullFromComponent
            // throws if the parent returns null for it.
            return new TaskNotificationAwaiter(Preconditions.checkNotNullFromComponent(this.parentComponent.getStorage()));
        }

        private DigitalCheckoutStartFragment injectPresenter(DigitalCheckoutStartFragment fragment) {
            // The tracker goes to setRouter, the navigator to setAnalytics and the analytics to
            // setNavigator. Each setter's parameter type decides which fragment field receives the
            // value, so reorder these only together with PresenterInjector.
            PresenterInjector.setRouter(fragment, Preconditions.checkNotNullFromComponent(this.parentComponent.getTracker()));
            PresenterInjector.setAnalytics(fragment, Preconditions.checkNotNullFromComponent(this.parentComponent.getNavigator()));
            PresenterInjector.setNavigator(fragment, Preconditions.checkNotNullFromComponent(this.parentComponent.getAnalytics()));
            return fragment;
        }

        @Override
        public DigitalCheckoutViewModel getPresenter() {
            // Every call creates a new view model and new mapper instances, so two calls never
            // share state through them. The parent's services are fetched and null-checked each
            // time, and the checkout arguments pass through unchanged.
            return new DigitalCheckoutViewModel(
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getTracker()),
                    this.view,
                    createPresenterHelper(),
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getPreferences()),
                    new DigitalProductCheckoutViewModel(),
                    new ContentStateMapper(),
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getDependencyProvider()),
                    Preconditions.checkNotNullFromComponent(this.parentComponent.getEventSource()));
        }

        @Override
        public void injectComponent(DigitalCheckoutStartFragment fragment) {
            // The returned fragment is dropped here, because the fields are set on the same
            // instance that was passed in.
            injectPresenter(fragment);
        }
    }
}
