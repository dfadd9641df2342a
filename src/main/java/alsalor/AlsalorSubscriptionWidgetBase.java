package alsalor;

import app.device.BaseComponent;

import kotlinx.coroutines.flow.Flow;

import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetPresenter;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidgetInternal;

/**
 * Component contract for the subscription alsalor widget: it creates the presenter and injects
 * the widget's members.
 */
public abstract class AlsalorSubscriptionWidgetBase extends BaseComponent {
    public abstract AlsalorWithSubscriptionWidgetPresenter createPresenter();

    public abstract void inject(AlsalorWithSubscriptionWidgetInternal widget);

    public interface AlsalorSubscriptionWidgetFactory {
        /**
         * Only the merchant flow and the dependencies are needed to create this component.
         */
        AlsalorSubscriptionWidgetBase create(Flow alsalorMerchantFlow, SubscriptionDependencies dependencies);
    }
}
