package app.theme5;

import colors.ColorScheme;

/**
 * Stateless entry point; each getter reads the current value from its composition local.
 */
public final class AppTheme {
    public static final int $stable = 0;
    public static final AppTheme INSTANCE;

    private AppTheme() {
    }

    static {
        INSTANCE = new AppTheme();
    }

    public final ColorScheme getColorScheme(M0.l_2 $composer, int $changed) {
        // The tracing calls run only while tracing is on, and each start must pair with the end
        // call below.
        if (M0.o_2.H()) {
            M0.o_2.Q(-2129455339, $changed, -1, "com.ixbevex.daltetia.theme.AppTheme.<get-colorScheme> (AppTheme.kt:57)");
        }
        // Returns the color scheme nearest in the composition tree, so a nested provider overrides
        // the app default.
        ColorScheme colorScheme = (ColorScheme) $composer.I(AppTheme2.getLocalAppTokens());
        if (M0.o_2.H()) {
            M0.o_2.P();
        }
        return colorScheme;
    }

    public final AppThemeDsUiParams getDsUiParams(M0.l_2 $composer, int $changed) {
        if (M0.o_2.H()) {
            M0.o_2.Q(503192733, $changed, -1, "com.ixbevex.daltetia.theme.AppTheme.<get-dsUiParams> (AppTheme.kt:62)");
        }
        // Returns the UI params nearest in the composition tree, so a nested provider overrides
        // the app default.
        AppThemeDsUiParams appThemeDsUiParams = (AppThemeDsUiParams) $composer.I(AppTheme2.getLocalThemeParams());
        if (M0.o_2.H()) {
            M0.o_2.P();
        }
        return appThemeDsUiParams;
    }

    public final AppShadowLevel getShadowLevel(M0.l_2 $composer, int $changed) {
        if (M0.o_2.H()) {
            M0.o_2.Q(-1391983687, $changed, -1, "com.ixbevex.daltetia.theme.AppTheme.<get-shadowLevel> (AppTheme.kt:67)");
        }
        // Returns the shadow levels nearest in the composition tree, so a nested provider
        // overrides the app default.
        AppShadowLevel appShadowLevel = (AppShadowLevel) $composer.I(AppTheme2.getLocalShadowLevel());
        if (M0.o_2.H()) {
            M0.o_2.P();
        }
        return appShadowLevel;
    }
}
