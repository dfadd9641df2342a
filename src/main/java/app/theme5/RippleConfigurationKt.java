/*
 * Builds the app's default RippleConfiguration from the current theme's ripple color, inside its
 * own replaceable Compose group. It must be called during composition, and each call creates a new
 * configuration.
 */
package app.theme5;

import androidx.compose.material3.RippleConfiguration;

public abstract class RippleConfigurationKt {
    public static final RippleConfiguration getDefaultRippleConfiguration(androidx.compose.runtime.Composer $composer, int $changed) {
        // startReplaceGroup and endReplaceGroup share one key and must stay paired on every path;
        // an early return between them would leave the composer's groups unbalanced.
        $composer.startReplaceGroup(1429785292);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1429785292, $changed, -1, "com.ixbevex.daltetia.theme.<get-DefaultRippleConfiguration> (RippleConfiguration.kt:15)");
        }
        // Reads the color scheme twice. The second argument is derived by H0.f_2.a.a from the same
        // ripple color and from the negation of what k0.m_2.a returns for this composer.
        RippleConfiguration rippleConfiguration = new RippleConfiguration(AppTheme.INSTANCE.getColorScheme($composer, 6).getRippleColor(), H0.f_2.a.a(AppTheme.INSTANCE.getColorScheme($composer, 6).getRippleColor(), !k0.m_2.a($composer, 0)), null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return rippleConfiguration;
    }
}
