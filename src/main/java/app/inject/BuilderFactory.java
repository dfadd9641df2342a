package app.inject;

import RA.d_2;
import RA.g_2;
import app.feature.OrderEventsAdapter;
import app.orders.listener.SettingsDialogView;

/**
 * FeatureComponent.FeatureModule.provideNavigationCallback(OrderEventsAdapter)
 */
public abstract class BuilderFactory implements d_2<SettingsDialogView.SettingsDialogListener> {
    /**
     * Abstract, so only the static provideBuilder is usable from here.
     */
    public BuilderFactory() {
    }

    /**
     * The adapter is passed straight through to provideNavigationCallback.
     */
    public static SettingsDialogView.SettingsDialogListener provideBuilder(FeatureComponent.FeatureModule instance, OrderEventsAdapter eventsAdapter) {
        return g_2.e(instance.provideNavigationCallback(eventsAdapter));
    }
}
