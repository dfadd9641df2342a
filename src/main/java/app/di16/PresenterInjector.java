/*
 * Fills an OrderMapFragment's coordinator and payNowActionHandler fields through two static
 * setters, which store their argument unchecked and overwrite any earlier value.
 */
package app.di16;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.orders.listener.SettingsDialogView;

public abstract class PresenterInjector {
    public static void setPresenter(OrderMapFragment fragment, FeatureCoordinator coordinator) {
        fragment.coordinator = coordinator;
    }

    public static void setOwner(OrderMapFragment fragment, SettingsDialogView actionHandler) {
        fragment.payNowActionHandler = actionHandler;
    }
}
