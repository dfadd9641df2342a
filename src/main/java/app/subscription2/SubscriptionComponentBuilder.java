/*
 * Builds the component for the subscription-merchants screen. createFactory() returns a factory,
 * and its create() checks the arguments and the parent component and then wraps both in a
 * SubscriptionComponentImpl. That component creates presenters and injects fragments. Every object
 * it hands out is read from the parent component at call time, so nothing is cached between calls.
 */
package app.subscription2;

import dagger.internal.Preconditions;

import app.api2.Fetcher;
import app.callbacks4.ProviderSet;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.subscription2.SubscriptionMerchantsModule.ParentComponent;
import app.subscription2.SubscriptionMerchantsModule.SubscriptionMerchantsArguments;
import app.subscription2.SubscriptionMerchantsFeature.SubscriptionMerchantsFragmentBase;
import app.subscription2.SubscriptionMerchantsFragmentFactory;
import app.ui.DateFormatter;

import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantsPresenter;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFragment;

public abstract class SubscriptionComponentBuilder {
    public static SubscriptionMerchantsFragmentFactory createFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements SubscriptionMerchantsFragmentFactory {

        @Override
        public SubscriptionMerchantsFragmentBase create(SubscriptionMerchantsArguments subscriptionMerchantsArguments, ParentComponent parentComponent) {
            // Both inputs are checked here, so a null fails at creation time and not later inside
            // providePresenter or inject.
            Preconditions.checkNotNull(subscriptionMerchantsArguments);
            Preconditions.checkNotNull(parentComponent);
            return new SubscriptionComponentImpl(parentComponent, subscriptionMerchantsArguments);
        }
    }

    private static final class SubscriptionComponentImpl extends SubscriptionMerchantsFragmentBase {
        private final SubscriptionComponentImpl self = this;

        private final ParentComponent merchants;

        private final SubscriptionMerchantsArguments deps;

        /**
         * The component only stores references. Nothing is fetched from the parent until a
         * presenter is requested or a fragment is injected.
         */
        private SubscriptionComponentImpl(ParentComponent parentComponent, SubscriptionMerchantsArguments subscriptionMerchantsArguments) {
            this.merchants = parentComponent;
            this.deps = subscriptionMerchantsArguments;
        }

        /**
         * Fetches the DateFormatter from the parent on each injection and writes it into the
         * fragment through SubscriptionInjector. It throws a NullPointerException if the parent
         * returns null.
         */
        private SubscriptionMerchantsFragment injectPresenter(SubscriptionMerchantsFragment subscriptionMerchantsFragment) {
            SubscriptionInjector.injectBillingService(subscriptionMerchantsFragment, (DateFormatter) Preconditions.checkNotNullFromComponent(merchants.getDateFormatter()));
            return subscriptionMerchantsFragment;
        }

        @Override
        public SubscriptionMerchantsPresenter providePresenter() {
            // Creates a new presenter on each call from the stored arguments and three objects
            // read from the parent right then. If getNavigator, getWalletRouter or getNavigator12
            // returns null, checkNotNullFromComponent throws a NullPointerException before the
            // presenter is built.
            return new SubscriptionMerchantsPresenter(deps,
                    (Fetcher) Preconditions.checkNotNullFromComponent(merchants.getNavigator()),
                    (ProviderSet) Preconditions.checkNotNullFromComponent(merchants.getWalletRouter()),
                    (FeatureCoordinator) Preconditions.checkNotNullFromComponent(merchants.getNavigator12()));
        }

        @Override
        public void inject(SubscriptionMerchantsFragment subscriptionMerchantsFragment) {
            injectPresenter(subscriptionMerchantsFragment);
        }
    }

}
