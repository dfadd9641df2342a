/*
 * Draws a horizontal divider one dp thick in the theme's divider colour inside a restartable
 * composition group. The changed mask tells whether the caller already knows the modifier is the
 * same or different. Bit 0 of defaults asks for the default modifier. When the group is recomposed
 * on its own, the registered lambda calls restartDivider with the same arguments.
 */
package app.ui.divider;

import androidx.compose.material3.DividerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.theme5.AppTheme;

public abstract class Divider {
    public static final void Divider(Modifier modifier, Composer parentComposer, int changed, int defaults) {
        int dirty;
        Composer composer = parentComposer.startRestartGroup(-1566385255);
        // With the default requested, bits 1 and 2 (value 6) are set, so the modifier is never
        // compared.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // With changed 0, an equal modifier gives dirty 2 and an unequal one gives 4.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip drawing when the modifier is unchanged and the composer allows skipping.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            // The empty Modifier.Companion replaces whatever was passed when the default was
            // requested.
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1566385255, dirty, -1, "com.ixbevex.daltetia.uikit.core.divider.Divider (Divider.kt:20)");
            }
            // dirty & 14 passes on the modifier's three flag bits, and 48 sets flag bits for the
            // second argument, the constant thickness.
            DividerKt.HorizontalDivider(modifier, Dp.constructorImpl(1), AppTheme.INSTANCE.getColors(composer, 6).getDivider(), composer, (dirty & 14) | 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda may capture only an effectively final variable, and modifier may have
            // been reassigned above, so it is copied first.
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, force) -> {
                return restartDivider(finalModifier, changed, defaults, nextComposer, force);
            });
        }
    }

    private static final Unit restartDivider(Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // changed | 1 sets the force bit; updateChangedFlags then rewrites the stored bits before
        // Divider reuses them.
        Divider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
