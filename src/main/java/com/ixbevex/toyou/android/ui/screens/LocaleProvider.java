package com.ixbevex.toyou.android.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.locale.LocaleSettings;

import java.util.Locale;

public abstract class LocaleProvider implements Factory {
    /**
     * The locale comes from the module, which reads the LocaleSettings it is given, on every call.
     */
    public static Locale provideLocale(FeatureActivity.FeatureModule m, LocaleSettings a) {
        return (Locale) Preconditions.checkNotNullFromProvides(m.provideLocale(a));
    }
}
