package com.ixbevex.toyou.android.ui.screens;

import RA.d_2;
import RA.g_2;

import app.locale.LocaleSettings;

import java.util.Locale;

public abstract class LocaleProvider implements d_2 {
    /**
     * The locale comes from the module, which reads the LocaleSettings it is given, on every call.
     */
    public static Locale provideLocale(FeatureActivity.FeatureModule m, LocaleSettings a) {
        return (Locale) g_2.e(m.provideLocale(a));
    }
}
