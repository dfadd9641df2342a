/*
 * Holds a mutable ScreenInfo session and exposes a Flow named store.
 */
package app.callbacks4;

import kotlinx.coroutines.flow.Flow;

import app.route.ScreenInfo;

public interface SessionHolder {
    ScreenInfo getSession();

    void setSession(ScreenInfo screenInfo);

    Flow getStore();
}
