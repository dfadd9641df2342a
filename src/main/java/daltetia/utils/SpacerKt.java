package daltetia.utils;

import M0.L0_2;
import M0.X0_2;
import M0.o_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;

import r0.W_2;

public abstract class SpacerKt {
    /**
     * Draws an empty box of the given width and zero height. Bit 4 in $dirty marks a changed
     * width, bit 2 an unchanged one.
     */
    public static final void HorizontalSpacer(float width, M0.l_2 $composer, int $changed) {
        int $dirty;
        M0.l_2 $composer2 = $composer.g(385174500);
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer2.b(width) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // When the width is unchanged and the composer allows skipping, the body is skipped.
        if ((3 & $dirty) == 2 && $composer2.h()) {
            $composer2.J();
        } else {
            if (o_2.H()) {
                o_2.Q(385174500, $dirty, -1, "com.ixbevex.daltetia.uikit.utils.HorizontalSpacer (Composable.kt:15)");
            }
            W_2.a(r_2.p(d_2.c1, width, P1.h_2.j(0)), $composer2, 0);
            if (o_2.H()) {
                o_2.P();
            }
        }
        X0_2 endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            // Registers a restart so the spacer can recompose alone with the same width.
            endRestartGroup.a((composer, i) -> horizontalSpacerUpdate(width, $changed, composer, (int) i));
        }
    }

    private static final Unit horizontalSpacerUpdate(float width, int changed, M0.l_2 composer, int force) {
        // The low bit is forced on so the restarted call is not treated as a fresh composition.
        HorizontalSpacer(width, composer, L0_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Same as HorizontalSpacer but with zero width and the given height.
     */
    public static final void VerticalSpacer(float height, M0.l_2 $composer, int $changed) {
        int $dirty;
        M0.l_2 $composer2 = $composer.g(1397037238);
        if ((6 & $changed) == 0) {
            $dirty = $changed | ($composer2.b(height) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((3 & $dirty) == 2 && $composer2.h()) {
            $composer2.J();
        } else {
            if (o_2.H()) {
                o_2.Q(1397037238, $dirty, -1, "com.ixbevex.daltetia.uikit.utils.VerticalSpacer (Composable.kt:25)");
            }
            W_2.a(r_2.p(d_2.c1, P1.h_2.j(0), height), $composer2, 0);
            if (o_2.H()) {
                o_2.P();
            }
        }
        X0_2 endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, i) -> verticalSpacerUpdate(height, $changed, composer, (int) i));
        }
    }

    private static final Unit verticalSpacerUpdate(float height, int changed, M0.l_2 composer, int force) {
        VerticalSpacer(height, composer, L0_2.a(changed | 1));
        return Unit.a;
    }
}
