/*
 * Jetpack Compose loading spinner: it draws a CircularProgressIndicator in the theme's loader
 * colour with a 3 dp argument and uses Modifier.Companion when no modifier is supplied. It follows
 * the Compose restart-group pattern. The body is skipped when the modifier is unchanged and the
 * composer permits skipping. A restart lambda is registered so the runtime can call the function
 * again with the same modifier and defaults.
 */
package app.loading;

import androidx.compose.ui.Modifier;

import material.WalletModule;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScope;

import androidx.compose.ui.unit.Dp;

import app.theme5.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class LoadingIndicatorKt {
    public static final void LoadingIndicator(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer current;
        Composer restarted = composer.startRestartGroup(-989355460);
        // Bit 0 of defaults means the caller omitted modifier. Then dirty = changed | 6, so with
        // changed = 0, dirty is 6 and dirty & 3 is 2, which permits the skip below.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping requires both the unchanged bit pattern and the composer's consent. With bit 0
        // of changed set, dirty & 3 is 3 and the body always runs.
        if ((dirty & 3) == 2 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
            current = restarted;
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // Tracing is paired: the start here and the end below each run only while tracing is
            // in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-989355460, dirty, -1, "com.ixbevex.daltetia.uikit.component.loading.LoadingIndicator (LoadingIndicator.kt:22)");
            }
            current = restarted;
            // (dirty & 14) passes this function's modifier bits on to the child. The other flag
            // values are passed exactly as written.
            WalletModule.CircularProgressIndicator(modifier, AppTheme.INSTANCE.getColorScheme(restarted, 6).getLoaderColor(), Dp.of(3), 0L, 0, current, (dirty & 14) | 384, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        RecomposeScope scope = current.endRestartGroup();
        if (scope != null) {
            // Captures modifier as it stands after the branches above. The same defaults value is
            // passed to the restart, so the default rule is applied again there.
            final Modifier capturedModifier = modifier;
            scope.updateScope(new Function2() {
                public final Object invoke(Object scopeComposer, Object flags) {
                    Unit result;
                    result = LoadingIndicatorKt.updateLoadingIndicator$lambda$0(capturedModifier, changed, defaults, (Composer) scopeComposer, ((Integer) flags).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point used on recomposition. It calls LoadingIndicator with the new composer, with
     * changed ORed with 1 and passed through ChangedFlags.updateChangedFlags, and with the
     * original defaults.
     */
    private static final Unit updateLoadingIndicator$lambda$0(Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        LoadingIndicator(modifier, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
