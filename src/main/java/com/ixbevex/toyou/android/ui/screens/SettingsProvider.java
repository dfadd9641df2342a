/*
 * Supplies the feature's ValueStream by asking the module's provideDefaultSettings on each call
 * and rejecting a null result with NullPointerException.
 */
package com.ixbevex.toyou.android.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.state.ValueStream;

public abstract class SettingsProvider implements Factory {
    public static ValueStream provideSettings(FeatureActivity.FeatureModule m) {
        return (ValueStream) Preconditions.checkNotNullFromProvides(m.provideDefaultSettings());
    }
}
