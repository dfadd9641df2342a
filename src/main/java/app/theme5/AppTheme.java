/*
 * Gives composable code typed access to three theme values held in AppTheme2's composition locals:
 * the color scheme, the design-system UI parameters and the shadow levels. INSTANCE is the only
 * object. Each getter must run during composition with the current Composer and reads its local
 * once.
 */
package app.theme5;

import androidx.compose.material3.ColorScheme;

public final class AppTheme {
    public static final int $stable = 0;
    public static final AppTheme INSTANCE;

    private AppTheme() {
    }

    static {
        INSTANCE = new AppTheme();
    }

    /**
     * Returns the ColorScheme from the nearest enclosing provider of the app-tokens local, or that
     * local's default when none is provided. $changed is used only for the trace event.
     */
    public final ColorScheme getColorScheme(androidx.compose.runtime.Composer $composer, int $changed) {
        // Start and end are guarded by the same check, so a trace event is opened and closed only
        // while tracing is on. The same pairing is repeated in each getter.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-2129455339, $changed, -1, "com.ixbevex.daltetia.theme.AppTheme.<get-colorScheme> (AppTheme.kt:57)");
        }
        // The cast assumes the local holds a ColorScheme. A value of another type fails here with
        // a ClassCastException.
        ColorScheme colorScheme = (ColorScheme) $composer.consume(AppTheme2.getLocalAppTokens());
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return colorScheme;
    }

    /**
     * Uses the same read-and-cast pattern as getColorScheme, but on the theme-params local, and
     * yields an AppThemeDsUiParams.
     */
    public final AppThemeDsUiParams getDsUiParams(androidx.compose.runtime.Composer $composer, int $changed) {
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(503192733, $changed, -1, "com.ixbevex.daltetia.theme.AppTheme.<get-dsUiParams> (AppTheme.kt:62)");
        }
        AppThemeDsUiParams appThemeDsUiParams = (AppThemeDsUiParams) $composer.consume(AppTheme2.getLocalThemeParams());
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return appThemeDsUiParams;
    }

    /**
     * Uses the same read-and-cast pattern on the shadow-level local and yields an AppShadowLevel.
     */
    public final AppShadowLevel getShadowLevel(androidx.compose.runtime.Composer $composer, int $changed) {
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1391983687, $changed, -1, "com.ixbevex.daltetia.theme.AppTheme.<get-shadowLevel> (AppTheme.kt:67)");
        }
        AppShadowLevel appShadowLevel = (AppShadowLevel) $composer.consume(AppTheme2.getLocalShadowLevel());
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return appShadowLevel;
    }
}
