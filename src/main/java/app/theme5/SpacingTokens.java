package app.theme5;

import J0.f0_2;

import P1.h_2;

/**
 * Five spacing steps, 6 to 18 in steps of 3, built once at class load.
 */
public abstract class SpacingTokens {
    private static final f0_2 spacings;

    public static final f0_2 getSpacings() {
        return spacings;
    }

    static {
        f0_2 scale;
        float small = 6;
        float medium = 9;
        float large = 12;
        float custom15dp = 15;
        // Each value is turned into the same size type before it goes into the scale, so all five
        // sizes share one form.
        scale = new f0_2(y0.h_2.d(h_2.j(small)), y0.h_2.d(h_2.j(medium)), y0.h_2.d(h_2.j(large)), y0.h_2.d(h_2.j(custom15dp)), y0.h_2.d(h_2.j(18)));
        spacings = scale;
    }
}
