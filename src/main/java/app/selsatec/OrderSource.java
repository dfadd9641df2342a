package app.selsatec;

import app.core.coordinator.MembersInjector;
import productorder.DigitalOrderInteractor;
import app.ui.DateFormatter;

/**
 * Contract for digital-product orders feature.
 */
public interface OrderSource {
    /**
     * Getter names do not match the returned types, so pick a getter by its return type.
     */
    DigitalOrderInteractor getConfigProvider();

    MembersInjector getOrderRepository();

    DateFormatter getDateFormatter();
}
