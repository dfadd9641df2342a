/*
 * Field-injection helper: writes the given coordinator into the fragment's coordinator field,
 * replacing any earlier value.
 */
package rateorder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class RateOrderInjector {
    public static void injectPresenter(WalletFragment instance,
            FeatureCoordinator presenter) {
        instance.coordinator = presenter;
    }
}
