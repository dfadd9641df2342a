/*
 * A static-only helper that gets a SettingsDialogListener from component.provideRepository for an
 * OrderEventForwarder, throwing NullPointerException if the component returns null.
 */
package app.component2;

import app.catalog2.OrderEventForwarder;
import app.orders.listener.SettingsDialogView;

public abstract class RepositoryFactory implements dagger.internal.Factory {
    public static SettingsDialogView.SettingsDialogListener provideRepository(AppStateInfoWrapper.AppComponent component, OrderEventForwarder model) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideRepository(model));
    }
}
