/*
 * Static setters for a MerchantFragment: one stores a FeatureCoordinator in its coordinator field,
 * and the other stores a ValueStream in its router field.
 */
package app.authorization;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ViewModelBinder {
    public static void setViewModel(MerchantFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }

    public static void setCallback(MerchantFragment target, ValueStream router) {
        target.router = router;
    }
}
