/*
 * Asks the component for a SettingsDialogListener built around an OrderCoordinatorBridge, casts it
 * to the listener type, and lets checkNotNull throw if the component returns null.
 */
package app.di16;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.orders.listener.SettingsDialogView;
import app.orders2.OrderCoordinatorBridge;

public abstract class ViewStateProvision implements Factory {
    public static SettingsDialogView.SettingsDialogListener provide(AppStateInfoWrapper.Component component, OrderCoordinatorBridge bridge) {
        return (SettingsDialogView.SettingsDialogListener) Preconditions.checkNotNull(component.settingsDialogListener(bridge));
    }
}
