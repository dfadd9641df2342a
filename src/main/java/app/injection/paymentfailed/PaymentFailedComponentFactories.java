/*
 * Builds the dependency graph for the payment-failed screen from an order id and a parent
 * component. The factory null-checks both and creates a host with a fresh module. The host's
 * constructor wires two thin providers that read a string resolver and a locale manager from the
 * parent. It wraps a presenter-provider factory around them in DoubleCheck, so the
 * PaymentMethodFactory is built at most once per host. getPresenter then assembles a new presenter
 * on each call from the order id, the parent's services and that shared instance, while bindState
 * fills a fragment's fields through PaymentFailedInjector.
 */
package app.injection.paymentfailed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.order.view.PaymentMethodFactory;
import app.ui.StringResolver;
import com.ixbevex.paymentfailed.presentation.paymentfailed.PaymentFailedPresenter;

public abstract class PaymentFailedComponentFactories {
    public static PaymentFailedEntry.PaymentFailedHost.PaymentFailedHostFactory createFactory() {
        return new PaymentFailedComponentFactory();
    }

    private static final class PaymentFailedComponentFactory implements PaymentFailedEntry.PaymentFailedHost.PaymentFailedHostFactory {
        @Override
        public PaymentFailedEntry.PaymentFailedHost create(String orderId, PaymentFailedEntry.PaymentFailedComponent component) {
            Preconditions.checkNotNull(orderId);
            Preconditions.checkNotNull(component);
            // A new module per host means each host makes its own createPresenter call and keeps
            // its own memoised result.
            return new PaymentFailedHostImpl(new PaymentFailedEntry.PaymentFailedModule(), component, orderId);
        }
    }

    private static final class PaymentFailedHostImpl extends PaymentFailedEntry.PaymentFailedHost {
        private final PaymentFailedEntry.PaymentFailedComponent component;
        /**
         * The three providers are assigned only in initProviders, which the constructor calls.
         * They are therefore non-null once construction returns.
         */
        private Provider<StringResolver> checkoutProvider;
        private Provider<LocaleManager> configProvider;
        private final String orderId;
        private final PaymentFailedHostImpl self = this;
        private Provider<PaymentMethodFactory> presenterProvider;

        private PaymentFailedHostImpl(PaymentFailedEntry.PaymentFailedModule module, PaymentFailedEntry.PaymentFailedComponent component, String orderId) {
            this.component = component;
            this.orderId = orderId;
            initProviders(module, component, orderId);
        }

        private void initProviders(PaymentFailedEntry.PaymentFailedModule module, PaymentFailedEntry.PaymentFailedComponent component, String orderId) {
            this.checkoutProvider = new CheckoutProvider(component);
            this.configProvider = new ConfigProvider(component);
            // DoubleCheck memoises the first get(), so createPresenter runs once, on the first
            // getPresenter call, and later calls reuse the same object. The two inner providers
            // are likewise read only that one time.
            this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(module, this.checkoutProvider, this.configProvider));
        }

        private PaymentFailedFragment injectPaymentFailed(PaymentFailedFragment fragment) {
            // Each parent value is null-checked before assignment. The date formatter goes to
            // setView, the router to setRouter, the presenter deps to setAnalytics, the favourites
            // flow to setNavigator and the analytics to setErrorHandler. The setter body decides
            // the target field.
            PaymentFailedInjector.setView(fragment, Preconditions.checkNotNullFromComponent(this.component.getDateFormatter()));
            PaymentFailedInjector.setRouter(fragment, Preconditions.checkNotNullFromComponent(this.component.getRouter()));
            PaymentFailedInjector.setAnalytics(fragment, Preconditions.checkNotNullFromComponent(this.component.getPresenterDeps()));
            PaymentFailedInjector.setNavigator(fragment, Preconditions.checkNotNullFromComponent(this.component.getFavouritesFlow()));
            PaymentFailedInjector.setErrorHandler(fragment, Preconditions.checkNotNullFromComponent(this.component.getAnalytics()));
            return fragment;
        }

        @Override
        public PaymentFailedPresenter getPresenter() {
            // Apart from the memoised PaymentMethodFactory, every argument is fetched from the
            // parent on each call. Each call therefore builds a new presenter with the order id
            // given to the factory. The string resolver is read here directly as well as through
            // the inner provider.
            return new PaymentFailedPresenter(
                    this.orderId,
                    Preconditions.checkNotNullFromComponent(this.component.getTeldaNorInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.getOrderInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.getSessionInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.getPaymentInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.getImageLoader()),
                    Preconditions.checkNotNullFromComponent(this.component.getGeoLocationProvider()),
                    Preconditions.checkNotNullFromComponent(this.component.getStringResolver()),
                    Preconditions.checkNotNullFromComponent(this.component.getFavouritesFlow()),
                    Preconditions.checkNotNullFromComponent(this.component.getTimeSlotProvider()),
                    this.presenterProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.getRemoteConfig()),
                    Preconditions.checkNotNullFromComponent(this.component.getCoordinator()));
        }

        @Override
        public void bindState(PaymentFailedFragment fragment) {
            // The returned fragment is dropped here, because the fields are set on the same
            // instance that was passed in.
            injectPaymentFailed(fragment);
        }

        /**
         * Defers the lookup, so the parent's string resolver is read only when get() is called.
         * The memoised presenter provider makes that call once.
         */
        private static final class CheckoutProvider implements Provider<StringResolver> {
            private final PaymentFailedEntry.PaymentFailedComponent component;

            CheckoutProvider(PaymentFailedEntry.PaymentFailedComponent component) {
                this.component = component;
            }

            @Override
            public StringResolver get() {
                return Preconditions.checkNotNullFromComponent(this.component.getStringResolver());
            }
        }

        /**
         * Supplies LocaleManager from the component's getRepository.
         */
        private static final class ConfigProvider implements Provider<LocaleManager> {
            private final PaymentFailedEntry.PaymentFailedComponent component;

            ConfigProvider(PaymentFailedEntry.PaymentFailedComponent component) {
                this.component = component;
            }

            @Override
            public LocaleManager get() {
                // Throws if the parent returns null, which makes the first getPresenter call fail
                // while building the PaymentMethodFactory.
                return Preconditions.checkNotNullFromComponent(this.component.getRepository());
            }
        }
    }
}
