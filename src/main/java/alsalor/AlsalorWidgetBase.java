package alsalor;

import app.device.BaseComponent;

import kotlinx.coroutines.flow.Flow;

import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidgetInternal;

/**
 * Component contract for the alsalor widget: it creates the presenter and injects the widget's
 * members.
 */
public abstract class AlsalorWidgetBase extends BaseComponent {
    public abstract AlsalorWidgetPresenter createPresenter();

    public abstract void inject(AlsalorWidgetInternal widget);

    public interface AlsalorWidgetFactory {
        /**
         * Creation parameters are bound once and fixed for the component's lifetime.
         */
        AlsalorWidgetBase create(Flow merchantFlow, boolean freeDeliveryEnabled, AlsalorDependencies dependencies);
    }
}
