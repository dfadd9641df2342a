/*
 * Converts between pixel and dp values inside composables, using the Density read from the current
 * composition. Each function opens a replace group with its own fixed key, records a trace span
 * when tracing is on, reads the Density from the composer and closes the group. It then returns a
 * value computed from the input.
 */
package daltetia.utils;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.platform.f0_2;

public abstract class DpExtensionsKt {
    public static final float floatPxToDp(float $this$toDp, androidx.compose.runtime.Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1218341618);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1218341618, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toDp (DpExtensions.kt:25)");
        }
        // The result of the Density's h1 applied to the float input is returned as is. The group
        // is closed before returning, so start and end stay balanced.
        float px = ((Density) $composer.consume(f0_2.d())).h1($this$toDp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return px;
    }

    public static final float intPxToDp(int $this$toDp, androidx.compose.runtime.Composer $composer, int $changed) {
        $composer.startReplaceGroup(848834267);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(848834267, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toDp (DpExtensions.kt:31)");
        }
        // Follows the same flow as the float version, but the int input goes through the Density's
        // F.
        float px = ((Density) $composer.consume(f0_2.d())).F($this$toDp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return px;
    }

    public static final float dpToPx(float $this$toPx, androidx.compose.runtime.Composer $composer, int $changed) {
        $composer.startReplaceGroup(-409084846);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-409084846, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toPx (DpExtensions.kt:18)");
        }
        float density = ((Density) $composer.consume(f0_2.d())).getDensity();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        // Multiplies the input by the density factor; for example, 16 at density 2.5 gives 40.
        return $this$toPx * density;
    }

    public static final float dpToPxRaw(float $this$toPx, androidx.compose.runtime.Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1057572962);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1057572962, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toPx (DpExtensions.kt:12)");
        }
        float density = ((Density) $composer.consume(f0_2.d())).getDensity();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        // Computes the same product as dpToPx; only the group key and trace label differ.
        return $this$toPx * density;
    }
}
