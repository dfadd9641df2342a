/*
 * Dagger-style component for the subscription checkout screen. factory() returns a
 * ComponentFactory; its create checks both arguments for null and builds a
 * SubscriptionCheckoutComponentImpl, which wires providers from the CheckoutComponent dependencies
 * and the CheckoutArgs. injectComponent sets three fields on a SubscriptionCheckoutFragment
 * through SubscriptionCheckoutInjector. getPresenter builds a new SubscriptionCheckoutPresenter on
 * each call from the dependencies, plus one mapper held by a SingleCheck provider.
 */
package checkout.subscriptions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.localization.UiLocalizatorMarker;
import app.ui.DateFormatter;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import promo.ActionModel;
import checkout.mapping.SubscriptionCheckoutMapper;
import checkout.subscriptions.CheckoutScreens.CheckoutArgs;
import checkout.subscriptions.CheckoutScreens.CheckoutComponent;
import checkout.subscriptions.CheckoutScreens.CheckoutFragmentBase;
import checkout.subscriptions.CheckoutScreens.CheckoutFragmentBase.CheckoutFragmentFactory;

import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter;

public abstract class CheckoutComponentFactory {
    public static CheckoutFragmentFactory factory() {
        return new ComponentFactory();
    }

    private static final class SubscriptionCheckoutComponentImpl extends CheckoutFragmentBase {
        private Provider navigatorProvider;
        private Provider repositoryProvider;
        private Provider sessionProvider;
        private Provider configProvider;
        private Provider presenterProvider;
        private final CheckoutComponent dependencies;
        private final SubscriptionCheckoutComponentImpl self = this;
        private final CheckoutArgs view;

        /**
         * navigatorProvider wraps the args instance itself. The repository, session and config
         * providers call the dependency getters again on every get().
         */
        private void initialize(CheckoutComponent dependencies, CheckoutArgs args) {
            this.navigatorProvider = InstanceFactory.create(args);
            this.repositoryProvider = new RepositoryProvider(dependencies);
            this.sessionProvider = new SessionProvider(dependencies);
            ConfigProvider config = new ConfigProvider(dependencies);
            this.configProvider = config;
            // This must follow the three assignments because ActionModel.create receives those
            // providers. SingleCheck keeps the first result, so every getPresenter call shares one
            // SubscriptionCheckoutMapper.
            this.presenterProvider = SingleCheck.provider(ActionModel.create(this.navigatorProvider, this.repositoryProvider, this.sessionProvider, config));
        }

        @Override
        public void injectComponent(SubscriptionCheckoutFragment instance) {
            this.injectMembers(instance);
        }

        @Override
        public SubscriptionCheckoutPresenter getPresenter() {
            // Each call builds a new presenter. Every dependency getter passes through
            // checkNotNullFromComponent, which throws NullPointerException when a getter returns
            // null. Only the mapper from presenterProvider is shared between calls.
            return new SubscriptionCheckoutPresenter(this.view, Preconditions.checkNotNullFromComponent(this.dependencies.getRouter3()), Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()), Preconditions.checkNotNullFromComponent(this.dependencies.getStringProvider()), Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()), Preconditions.checkNotNullFromComponent(this.dependencies.getRepository()), Preconditions.checkNotNullFromComponent(this.dependencies.getSettings2()), Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentMethod()), Preconditions.checkNotNullFromComponent(this.dependencies.getDispatchers()), Preconditions.checkNotNullFromComponent(this.dependencies.getResultBus()), Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentPartFormatter()), (SubscriptionCheckoutMapper) this.presenterProvider.get(), Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsTracker()));
        }

        /**
         * dependencies and view are stored before initialize runs.
         */
        private SubscriptionCheckoutComponentImpl(CheckoutComponent dependencies, CheckoutArgs view) {
            this.dependencies = dependencies;
            this.view = view;
            this.initialize(dependencies, view);
        }

        /**
         * Writes the date formatter, the payment part formatter and the result bus, passed as a
         * FeatureCoordinator, then returns the same instance.
         */
        private SubscriptionCheckoutFragment injectMembers(SubscriptionCheckoutFragment instance) {
            SubscriptionCheckoutInjector.setRepository(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter()));
            SubscriptionCheckoutInjector.setSession(instance, (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentPartFormatter()));
            SubscriptionCheckoutInjector.setOptions(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getResultBus()));
            return instance;
        }

        /**
         * Like the other two nested providers, each get() calls the dependency getter again behind
         * a null check, and nothing is cached.
         */
        private static final class ConfigProvider implements Provider {
            private final CheckoutComponent dependencies;

            ConfigProvider(CheckoutComponent dependencies) {
                this.dependencies = dependencies;
            }

            public UiLocalizatorMarker get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUiLocalizatorMarker());
            }
        }

        private static final class RepositoryProvider implements Provider {
            private final CheckoutComponent dependencies;

            RepositoryProvider(CheckoutComponent dependencies) {
                this.dependencies = dependencies;
            }

            public StringResolver get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSettings2());
            }
        }

        private static final class SessionProvider implements Provider {
            private final CheckoutComponent dependencies;

            SessionProvider(CheckoutComponent dependencies) {
                this.dependencies = dependencies;
            }

            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
            }
        }
    }

    private static final class ComponentFactory implements CheckoutFragmentFactory {
        @Override
        public CheckoutFragmentBase create(CheckoutArgs view, CheckoutComponent dependencies) {
            // These checks make a null argument fail at creation rather than at the first provider
            // call.
            Preconditions.checkNotNull(view);
            Preconditions.checkNotNull(dependencies);
            return new SubscriptionCheckoutComponentImpl(dependencies, view);
        }
    }
}
