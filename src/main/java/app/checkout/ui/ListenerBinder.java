/*
 * Writes the given coordinator straight into a DigitalProductCheckoutFragment's coordinator field
 * from outside it.
 */
package app.checkout.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ListenerBinder {

    public static void setListener(DigitalProductCheckoutFragment fragment, FeatureCoordinator listener) {
        fragment.coordinator = listener;
    }
}
