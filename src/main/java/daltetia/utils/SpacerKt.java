/*
 * Provides composables that emit an empty spacer sized along one axis. Each one uses a restartable
 * group. It checks whether its size argument changed and skips its body when nothing changed and
 * skipping is allowed. Otherwise it emits a spacer with the given size on one axis and zero on the
 * other. An update scope lets the runtime rerun the function with the original size.
 */
package daltetia.utils;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;


public abstract class SpacerKt {
    public static final void HorizontalSpacer(float width, androidx.compose.runtime.Composer $composer, int $changed) {
        int $dirty;
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(385174500);
        // When the caller passed no change state for the size (the bits in mask 6 are clear), the
        // composer is asked: 4 marks the size as changed and 2 marks it as unchanged.
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer2.changed(width) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Skips only when the bits in mask 3 equal exactly 2. For example, with $changed 0, an
        // unchanged width gives $dirty 2 and skips, while a changed width gives 4 and the spacer
        // is emitted.
        if ((3 & $dirty) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(385174500, $dirty, -1, "com.ixbevex.daltetia.uikit.utils.HorizontalSpacer (Composable.kt:15)");
            }
            androidx.compose.foundation.layout.SpacerKt.a(r_2.p(Modifier.c1, width, androidx.compose.ui.unit.Dp.j(0)), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope is registered only when endRestartGroup returns one. The restart reruns
            // HorizontalSpacer with the same width and the original flags.
            endRestartGroup.updateScope((composer, i) -> horizontalSpacerUpdate(width, $changed, composer, (int) i));
        }
    }

    private static final Unit horizontalSpacerUpdate(float width, int changed, androidx.compose.runtime.Composer composer, int force) {
        // Setting the low bit means the skip test in the restarted call cannot see exactly 2, so
        // the body runs again.
        HorizontalSpacer(width, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void VerticalSpacer(float height, androidx.compose.runtime.Composer $composer, int $changed) {
        int $dirty;
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(1397037238);
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer2.changed(height) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((3 & $dirty) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1397037238, $dirty, -1, "com.ixbevex.daltetia.uikit.utils.VerticalSpacer (Composable.kt:25)");
            }
            // Mirrors the horizontal case, with zero as the first size argument and the height as
            // the second.
            androidx.compose.foundation.layout.SpacerKt.a(r_2.p(Modifier.c1, androidx.compose.ui.unit.Dp.j(0), height), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, i) -> verticalSpacerUpdate(height, $changed, composer, (int) i));
        }
    }

    private static final Unit verticalSpacerUpdate(float height, int changed, androidx.compose.runtime.Composer composer, int force) {
        VerticalSpacer(height, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
