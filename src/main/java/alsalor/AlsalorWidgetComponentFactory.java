/*
 * Builds the alsalor widget component from a merchant flow, a free-delivery flag and
 * AlsalorDependencies. The builder returned by create() rejects a null flow or null dependencies
 * and stores all three values. The component uses them in two independent calls. createPresenter
 * makes a fresh presenter each time, and inject sets the widget's date formatter through the
 * UpsellingWidgetInternal injector.
 */
package alsalor;

import kotlinx.coroutines.flow.Flow;

import dagger.internal.Preconditions;

import widget.UpsellingWidgetInternal_MembersInjector;

import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidgetInternal;

public abstract class AlsalorWidgetComponentFactory {
    public static AlsalorWidgetBase.AlsalorWidgetFactory create() {
        return new AlsalorWidgetBuilder();
    }

    private static final class AlsalorWidgetComponentImpl extends AlsalorWidgetBase {
        private final AlsalorWidgetComponentImpl componentImpl = this;

        private final AlsalorDependencies dependencies;

        /**
         * Held as a Boolean because the primitive flag from the builder is autoboxed when the
         * component is constructed. It reaches the presenter as its first argument.
         */
        private final Boolean freeDeliveryEnabled;

        private final Flow merchantFlow;

        private AlsalorWidgetComponentImpl(AlsalorDependencies dependencies, Flow merchantFlow, Boolean freeDeliveryEnabled) {
            this.dependencies = dependencies;
            this.freeDeliveryEnabled = freeDeliveryEnabled;
            this.merchantFlow = merchantFlow;
        }

        @Override
        public AlsalorWidgetPresenter createPresenter() {
            // Looks up the coordinator on every call; a null coordinator throws a
            // NullPointerException before the presenter is built.
            return new AlsalorWidgetPresenter(freeDeliveryEnabled, merchantFlow, Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
        }

        private AlsalorWidgetInternal injectWidget(AlsalorWidgetInternal instance) {
            // Returns the same widget it was passed, after its formatter is set.
            UpsellingWidgetInternal_MembersInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
            return instance;
        }

        @Override
        public void inject(AlsalorWidgetInternal instance) {
            injectWidget(instance);
        }
    }

    private static final class AlsalorWidgetBuilder implements AlsalorWidgetBase.AlsalorWidgetFactory {
        @Override
        public AlsalorWidgetBase create(Flow merchantFlow, boolean freeDeliveryEnabled, AlsalorDependencies dependencies) {
            Preconditions.checkNotNull(merchantFlow);
            Preconditions.checkNotNull(freeDeliveryEnabled);
            Preconditions.checkNotNull(dependencies);
            return new AlsalorWidgetComponentImpl(dependencies, merchantFlow, freeDeliveryEnabled);
        }
    }
}
