package app.theme5;

import J0.W_2;

/**
 * Builds ripple settings from the current theme ripple color.
 */
public abstract class RippleConfigurationKt {
    public static final W_2 getDefaultRippleConfiguration(M0.l_2 $composer, int $changed) {
        $composer.T(1429785292);
        if (M0.o_2.H()) {
            M0.o_2.Q(1429785292, $changed, -1, "com.ixbevex.daltetia.theme.<get-DefaultRippleConfiguration> (RippleConfiguration.kt:15)");
        }
        // The ripple color is read twice from the theme; the second value also takes whether the
        // system is in dark mode, as the check is negated here.
        W_2 rippleConfiguration = new W_2(AppTheme.INSTANCE.getColorScheme($composer, 6).getRippleColor(), H0.f_2.a.a(AppTheme.INSTANCE.getColorScheme($composer, 6).getRippleColor(), !k0.m_2.a($composer, 0)), null);
        if (M0.o_2.H()) {
            M0.o_2.P();
        }
        // Closes the group opened at the start; it must run before the return.
        $composer.N();
        return rippleConfiguration;
    }
}
