/*
 * Singleton that builds the primary radio-button color scheme from the current theme's ColorScheme
 * inside a Compose replace group, emitting trace events when Compose tracing is active.
 */
package app.radiobutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme5.AppTheme;

import androidx.compose.material3.ColorScheme;
import daltetia.utils.ImageUrlMapper;

public final class RadioButtonColors {
    public static final int DEFAULT_FLAGS;
    public static final RadioButtonColors INSTANCE;

    private RadioButtonColors() {
    }

    public final RadioButtonColorsScheme primaryColorScheme(Composer composer, int changed) {
        // The start group keyed 439122454 must be closed by composer.endReplaceGroup() before returning, or the
        // group structure breaks.
        composer.startReplaceGroup(439122454);
        // The changed argument is used only for this trace event.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(439122454, changed, -1, "com.ixbevex.daltetia.uikit.core.radiobutton.RadioButtonColors.primaryColorScheme (RadioButtonColors.kt:16)");
        }

        ColorScheme colorScheme = AppTheme.INSTANCE.getColorScheme(composer, 6);
        // The first four entries use primary and secondary, each once as a color and once as a
        // brush from ImageUrlMapper.toBrush. The next four do the same with primary and onSurface.
        // A new scheme is built on every call.
        RadioButtonColorsScheme scheme = new RadioButtonColorsScheme(colorScheme.getPrimary(), colorScheme.getSecondary(), ImageUrlMapper.toBrush(colorScheme.getPrimary()), ImageUrlMapper.toBrush(colorScheme.getSecondary()), colorScheme.getPrimary(), colorScheme.getOnSurface(), ImageUrlMapper.toBrush(colorScheme.getPrimary()), ImageUrlMapper.toBrush(colorScheme.getOnSurface()), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return scheme;
    }

    static {
        DEFAULT_FLAGS = 0;
        RadioButtonColors instance = new RadioButtonColors();
        INSTANCE = instance;

    }
}
