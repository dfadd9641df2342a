/*
 * Builds the component for the subscription alsalor widget from a merchant flow and
 * SubscriptionDependencies. create() returns a builder whose create method rejects either argument
 * when null and stores both in the component. The component then serves two separate calls.
 * createPresenter constructs a new presenter each time from the stored flow plus values fetched
 * from the dependencies, and inject sets the widget's date formatter. Neither call caches
 * anything, so the dependency getters run on every call.
 */
package alsalor;

import kotlinx.coroutines.flow.Flow;

import dagger.internal.Preconditions;

import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidgetInternal_MembersInjector;

import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetPresenter;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidgetInternal;

public abstract class AlsalorSubscriptionComponentFactory {
    public static AlsalorSubscriptionWidgetBase.AlsalorSubscriptionWidgetFactory create() {
        return new AlsalorSubscriptionBuilder();
    }

    private static final class AlsalorSubscriptionComponentImpl extends AlsalorSubscriptionWidgetBase {
        private final AlsalorSubscriptionComponentImpl componentImpl = this;

        private final SubscriptionDependencies dependencies;

        private final Flow alsalorMerchantFlow;

        private AlsalorSubscriptionComponentImpl(SubscriptionDependencies dependencies, Flow alsalorMerchantFlow) {
            this.dependencies = dependencies;
            this.alsalorMerchantFlow = alsalorMerchantFlow;
        }

        @Override
        public AlsalorWithSubscriptionWidgetPresenter createPresenter() {
            // Argument order matters to the presenter: first the stored merchant flow, then the
            // ErrorHandler from getFavouritesFlow, then the SettingsComponent from getAuthService.
            // A null from either getter throws a NullPointerException here instead of reaching the
            // presenter.
            return new AlsalorWithSubscriptionWidgetPresenter(alsalorMerchantFlow, Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()), Preconditions.checkNotNullFromComponent(dependencies.getAuthService()));
        }

        private AlsalorWithSubscriptionWidgetInternal injectWidget(AlsalorWithSubscriptionWidgetInternal instance) {
            AlsalorWithSubscriptionWidgetInternal_MembersInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
            return instance;
        }

        @Override
        public void inject(AlsalorWithSubscriptionWidgetInternal instance) {
            injectWidget(instance);
        }
    }

    private static final class AlsalorSubscriptionBuilder implements AlsalorSubscriptionWidgetBase.AlsalorSubscriptionWidgetFactory {
        @Override
        public AlsalorSubscriptionWidgetBase create(Flow alsalorMerchantFlow, SubscriptionDependencies dependencies) {
            Preconditions.checkNotNull(alsalorMerchantFlow);
            Preconditions.checkNotNull(dependencies);
            return new AlsalorSubscriptionComponentImpl(dependencies, alsalorMerchantFlow);
        }
    }
}
