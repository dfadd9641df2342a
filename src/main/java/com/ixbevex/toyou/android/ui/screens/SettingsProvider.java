package com.ixbevex.toyou.android.ui.screens;

import RA.d_2;
import RA.g_2;

import app.chat.state.ValueStream;

public abstract class SettingsProvider implements d_2 {
    /**
     * The module's provideDefaultSettings is called afresh on each invocation.
     */
    public static ValueStream provideSettings(FeatureActivity.FeatureModule m) {
        return (ValueStream) g_2.e(m.provideDefaultSettings());
    }
}
