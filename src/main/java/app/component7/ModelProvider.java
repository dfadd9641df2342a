/*
 * Exposes only a static helper that asks the module's provideCallbackAdapter for a settings dialog
 * listener built from an OrderFlowRouter, and rejects a null result.
 */
package app.component7;

import app.orders.listener.SettingsDialogView;

import app.catalog.order.OrderFlowRouter;

import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class ModelProvider implements Provider {
    public static SettingsDialogView.SettingsDialogListener provide(PayNowFeatures.PayNowModule module, OrderFlowRouter orderFlowRouter) {
        return (SettingsDialogView.SettingsDialogListener) Preconditions.checkNotNull(module.provideCallbackAdapter(orderFlowRouter));
    }
}
