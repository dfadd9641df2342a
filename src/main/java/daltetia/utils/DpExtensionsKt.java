package daltetia.utils;

import M0.o_2;

import P1.d_2;

import androidx.compose.ui.platform.f0_2;

public abstract class DpExtensionsKt {
    /**
     * Turns pixels into dp using the current composition density.
     */
    public static final float floatPxToDp(float $this$toDp, M0.l_2 $composer, int $changed) {
        $composer.T(-1218341618);
        if (o_2.H()) {
            o_2.Q(-1218341618, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toDp (DpExtensions.kt:25)");
        }
        float px = ((d_2) $composer.I(f0_2.d())).h1($this$toDp);
        if (o_2.H()) {
            o_2.P();
        }
        $composer.N();
        return px;
    }

    public static final float intPxToDp(int $this$toDp, M0.l_2 $composer, int $changed) {
        $composer.T(848834267);
        if (o_2.H()) {
            o_2.Q(848834267, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toDp (DpExtensions.kt:31)");
        }
        // The int overload does the same as floatPxToDp for whole pixel counts.
        float px = ((d_2) $composer.I(f0_2.d())).F($this$toDp);
        if (o_2.H()) {
            o_2.P();
        }
        $composer.N();
        return px;
    }

    /**
     * Multiplies by density, so 10 dp at density 2.75 gives 27.5 px.
     */
    public static final float dpToPx(float $this$toPx, M0.l_2 $composer, int $changed) {
        $composer.T(-409084846);
        if (o_2.H()) {
            o_2.Q(-409084846, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toPx (DpExtensions.kt:18)");
        }
        float density = ((d_2) $composer.I(f0_2.d())).getDensity();
        if (o_2.H()) {
            o_2.P();
        }
        $composer.N();
        return $this$toPx * density;
    }

    /**
     * Gives the same result as dpToPx; both read density from the same composition local.
     */
    public static final float dpToPxRaw(float $this$toPx, M0.l_2 $composer, int $changed) {
        $composer.T(-1057572962);
        if (o_2.H()) {
            o_2.Q(-1057572962, $changed, -1, "com.ixbevex.daltetia.uikit.utils.toPx (DpExtensions.kt:12)");
        }
        float density = ((d_2) $composer.I(f0_2.d())).getDensity();
        if (o_2.H()) {
            o_2.P();
        }
        $composer.N();
        return $this$toPx * density;
    }
}
