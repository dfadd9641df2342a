/*
 * Static helper that obtains a SettingsDialogListener from the feature module's navigation
 * callback for a given OrderEventsAdapter.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.feature.OrderEventsAdapter;
import app.orders.listener.SettingsDialogView;

/**
 * FeatureComponent.FeatureModule.provideNavigationCallback(OrderEventsAdapter)
 */
public abstract class BuilderFactory implements Factory<SettingsDialogView.SettingsDialogListener> {
    public BuilderFactory() {
    }

    public static SettingsDialogView.SettingsDialogListener provideBuilder(FeatureComponent.FeatureModule instance, OrderEventsAdapter eventsAdapter) {
        // Throws NullPointerException if the module returns null, instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationCallback(eventsAdapter));
    }
}
