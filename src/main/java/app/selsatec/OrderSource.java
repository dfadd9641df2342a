/*
 * Declares what a digital-product orders feature reads: a DigitalOrderInteractor, a
 * FeatureCoordinator and a DateFormatter.
 */
package app.selsatec;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import productorder.DigitalOrderInteractor;
import app.ui.DateFormatter;

/**
 * Contract for digital-product orders feature.
 */
public interface OrderSource {
    DigitalOrderInteractor getConfigProvider();

    FeatureCoordinator getOrderRepository();

    DateFormatter getDateFormatter();
}
