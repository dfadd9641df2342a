/*
 * Obtains the settings dialog listener from the module for a given `RequestConfig`, and throws
 * `NullPointerException` if the module returns null.
 */
package app.banner2;

import app.orders.listener.SettingsDialogView;

import merchant.request.RequestConfig;

public abstract class SessionBridgeModule implements javax.inject.Provider {
    /**
     * Called once per `createSessionBridge`, so every session handler receives its own listener.
     */
    public static SettingsDialogView.SettingsDialogListener provideSessionBridge(TorvaTixRouter.TorvaTixModule moduleFactory, RequestConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(moduleFactory.provideListener(config));
    }
}
