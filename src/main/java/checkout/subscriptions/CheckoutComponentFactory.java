package checkout.subscriptions;

import app.core.coordinator.MembersInjector;
import app.localization.UiLocalizatorMarker;
import app.ui.DateFormatter;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import RA.e_2;
import RA.g_2;
import RA.h_2;
import RA.k_2;

import checkout.mapping.ActionModel;
import checkout.mapping.SubscriptionCheckoutMapper;
import checkout.subscriptions.CheckoutScreens.CheckoutArgs;
import checkout.subscriptions.CheckoutScreens.CheckoutComponent;
import checkout.subscriptions.CheckoutScreens.CheckoutFragmentBase;
import checkout.subscriptions.CheckoutScreens.CheckoutFragmentBase.CheckoutFragmentFactory;

import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter;

public abstract class CheckoutComponentFactory {
    /**
     * Returns a new stateless factory on each call.
     */
    public static CheckoutFragmentFactory factory() {
        return new ComponentFactory();
    }

    /**
     * One component instance holds one CheckoutArgs and one CheckoutComponent, and every presenter
     * or injection it produces reads from them.
     */
    private static final class SubscriptionCheckoutComponentImpl extends CheckoutFragmentBase {
        private h_2 navigatorProvider;
        private h_2 repositoryProvider;
        private h_2 sessionProvider;
        private h_2 configProvider;
        private h_2 presenterProvider;
        private final CheckoutComponent dependencies;
        private final SubscriptionCheckoutComponentImpl self = this;
        private final CheckoutArgs view;

        /**
         * The providers are created once per component. The mapper provider is built from the
         * other four, so they must exist before line 303 runs.
         */
        private void initialize(CheckoutComponent dependencies, CheckoutArgs args) {
            this.navigatorProvider = e_2.a(args);
            this.repositoryProvider = new RepositoryProvider(dependencies);
            this.sessionProvider = new SessionProvider(dependencies);
            ConfigProvider config = new ConfigProvider(dependencies);
            this.configProvider = config;
            this.presenterProvider = k_2.a(ActionModel.create(this.navigatorProvider, this.repositoryProvider, this.sessionProvider, config));
        }

        @Override
        public void injectComponent(SubscriptionCheckoutFragment instance) {
            this.injectMembers(instance);
        }

        /**
         * Builds a new presenter on each call. Only the mapper comes from the provider chain set
         * up in initialize, and the other arguments are read from dependencies at call time.
         */
        @Override
        public SubscriptionCheckoutPresenter getPresenter() {
            return new SubscriptionCheckoutPresenter(this.view, g_2.d(this.dependencies.getRouter3()), g_2.d(this.dependencies.getCoordinator()), g_2.d(this.dependencies.getStringProvider()), g_2.d(this.dependencies.getFavouritesFlow()), g_2.d(this.dependencies.getRepository()), g_2.d(this.dependencies.getSettings2()), g_2.d(this.dependencies.getPaymentMethod()), g_2.d(this.dependencies.getDispatchers()), g_2.d(this.dependencies.getResultBus()), g_2.d(this.dependencies.getPaymentPartFormatter()), (SubscriptionCheckoutMapper) this.presenterProvider.get(), g_2.d(this.dependencies.getAnalyticsTracker()));
        }

        /**
         * Both fields are assigned before initialize, because getPresenter and injectMembers read
         * the fields rather than the constructor arguments.
         */
        private SubscriptionCheckoutComponentImpl(CheckoutComponent dependencies, CheckoutArgs view) {
            this.dependencies = dependencies;
            this.view = view;
            this.initialize(dependencies, view);
        }

        /**
         * Sets three fragment fields from dependencies on every call. It returns the same instance
         * it was given.
         */
        private SubscriptionCheckoutFragment injectMembers(SubscriptionCheckoutFragment instance) {
            SubscriptionCheckoutInjector.setRepository(instance, (DateFormatter) g_2.d(this.dependencies.getDateFormatter()));
            SubscriptionCheckoutInjector.setSession(instance, (PaymentPartFormatter) g_2.d(this.dependencies.getPaymentPartFormatter()));
            SubscriptionCheckoutInjector.setOptions(instance, (MembersInjector) g_2.d(this.dependencies.getResultBus()));
            return instance;
        }

        /**
         * Each nested provider keeps only the dependencies reference and reads from it on every
         * get call.
         */
        private static final class ConfigProvider implements h_2 {
            private final CheckoutComponent dependencies;

            ConfigProvider(CheckoutComponent dependencies) {
                this.dependencies = dependencies;
            }

            public UiLocalizatorMarker get() {
                return g_2.d(this.dependencies.getUiLocalizatorMarker());
            }
        }

        private static final class RepositoryProvider implements h_2 {
            private final CheckoutComponent dependencies;

            RepositoryProvider(CheckoutComponent dependencies) {
                this.dependencies = dependencies;
            }

            public StringResolver get() {
                return g_2.d(this.dependencies.getSettings2());
            }
        }

        private static final class SessionProvider implements h_2 {
            private final CheckoutComponent dependencies;

            SessionProvider(CheckoutComponent dependencies) {
                this.dependencies = dependencies;
            }

            public DateFormatter get() {
                return g_2.d(this.dependencies.getDateFormatter());
            }
        }
    }

    private static final class ComponentFactory implements CheckoutFragmentFactory {
        @Override
        public CheckoutFragmentBase create(CheckoutArgs view, CheckoutComponent dependencies) {
            g_2.b(view);
            g_2.b(dependencies);
            return new SubscriptionCheckoutComponentImpl(dependencies, view);
        }
    }
}
