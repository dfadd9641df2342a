package app.theme5;

import P1.h_2;

import f1.K;

public abstract class ShadowLevelKt {
    // One shadow per elevation level in the given color; the last two use fixed colors.
    public static final AppShadowLevel appShadowLevel(long $this$appShadowLevel, M0.l_2 $composer, int $changed) {
        // The start group key here must match the end group call below, or composition goes out of
        // step.
        $composer.T(-616038829);
        if (M0.o_2.H()) {
            M0.o_2.Q(-616038829, $changed, -1, "com.ixbevex.daltetia.theme.appShadowLevel (AppShadowLevel.kt:24)");
        }
        // Levels 0 to 6 grow linearly: offset n and blur 6n, for example level 3 has offset 3 and
        // blur 18. The eighth repeats level 3 geometry and the ninth uses offset 1 and blur 8.
        AppShadowLevel appShadowLevel = new AppShadowLevel(new Shadow(h_2.j(0), h_2.j(0), h_2.j(0), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(1), h_2.j(6), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(2), h_2.j(12), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(3), h_2.j(18), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(4), h_2.j(24), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(5), h_2.j(30), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(6), h_2.j(36), $this$appShadowLevel, null), new Shadow(h_2.j(0), h_2.j(3), h_2.j(18), K.b(523449139), null), new Shadow(h_2.j(1), h_2.j(1), h_2.j(8), K.b(420593328), null));
        if (M0.o_2.H()) {
            M0.o_2.P();
        }
        // Closes the group opened at the start of this method; every return path must pass through
        // it.
        $composer.N();
        return appShadowLevel;
    }
}
