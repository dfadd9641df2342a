package app.callbacks4;

import KB.g_2;

import app.route.ScreenInfo;

public interface SessionHolder {
    ScreenInfo getSession();

    void setSession(ScreenInfo screenInfo);

    g_2 getStore();
}
