package com.ixbevex.toyou.android.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.core.model.data.locale.LocaleManager;

import java.util.Locale;

public abstract class LocaleProvider implements Factory {
    /**
     * The locale comes from the module, which reads the LocaleManager it is given, on every call.
     */
    public static Locale provideLocale(FeatureActivity.FeatureModule m, LocaleManager a) {
        return (Locale) Preconditions.checkNotNullFromProvides(m.provideLocale(a));
    }
}
