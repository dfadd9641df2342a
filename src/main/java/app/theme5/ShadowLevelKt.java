/*
 * Builds an AppShadowLevel of nine Shadow entries for composable code, from one color passed as a
 * long, inside its own replaceable group. Each call creates a new object and nothing is cached, so
 * callers that need a stable instance must remember it themselves.
 */
package app.theme5;

import androidx.compose.ui.unit.Dp;

import f1.K;

public abstract class ShadowLevelKt {
    // One shadow per elevation level in the given color; the last two use fixed colors.
    public static final AppShadowLevel appShadowLevel(long $this$appShadowLevel, androidx.compose.runtime.Composer $composer, int $changed) {
        // This group must be closed by endReplaceGroup on every path, or the composer's group
        // structure breaks.
        $composer.startReplaceGroup(-616038829);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-616038829, $changed, -1, "com.ixbevex.daltetia.theme.appShadowLevel (AppShadowLevel.kt:24)");
        }
        // The first seven shadows use the passed color and grow one step per level: the second
        // value goes from 0 to 6 and the third from 0 to 36 in steps of 6, so the fourth entry is
        // 0, 3, 18. The eighth repeats that 0, 3, 18 geometry with a fixed color, and the ninth is
        // 1, 1, 8.
        AppShadowLevel appShadowLevel = new AppShadowLevel(new Shadow(Dp.j(0), Dp.j(0), Dp.j(0), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(1), Dp.j(6), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(2), Dp.j(12), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(3), Dp.j(18), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(4), Dp.j(24), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(5), Dp.j(30), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(6), Dp.j(36), $this$appShadowLevel, null), new Shadow(Dp.j(0), Dp.j(3), Dp.j(18), K.b(523449139), null), new Shadow(Dp.j(1), Dp.j(1), Dp.j(8), K.b(420593328), null));
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return appShadowLevel;
    }
}
