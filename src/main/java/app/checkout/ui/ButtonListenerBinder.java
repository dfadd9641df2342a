/*
 * Writes the given coordinator straight into a PurchaseFlowFragment's coordinator field from
 * outside it.
 */
package app.checkout.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ButtonListenerBinder {

    public static void setListener(PurchaseFlowFragment fragment, FeatureCoordinator listener) {
        fragment.coordinator = listener;
    }
}
