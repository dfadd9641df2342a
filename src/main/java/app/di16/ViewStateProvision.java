package app.di16;

import injection.InstanceProvider;
import injection.ProvisionChecks;

import app.orders.listener.SettingsDialogView;
import app.orders2.OrderCoordinatorBridge;

/**
 * Static provision of the settings dialog listener, built by the component from the order
 * coordinator bridge.
 */
public abstract class ViewStateProvision implements InstanceProvider {
    public static SettingsDialogView.SettingsDialogListener provide(AppStateInfoWrapper.Component component, OrderCoordinatorBridge bridge) {
        // A null listener fails in checkNotNull before it can be injected.
        return (SettingsDialogView.SettingsDialogListener) ProvisionChecks.checkNotNull(component.settingsDialogListener(bridge));
    }
}
