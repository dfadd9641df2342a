/*
 * Builds one shared f0_2 value once at class load and returns it from getSpacings. It is made from
 * five entries, 6, 9, 12, 15 and 18, each passed through Dp.j and RoundedCornerShapeKt.d.
 */
package app.theme5;

import J0.f0_2;

import androidx.compose.ui.unit.Dp;

public abstract class SpacingTokens {
    private static final f0_2 spacings;

    public static final f0_2 getSpacings() {
        return spacings;
    }

    static {
        f0_2 scale;
        // The named locals cover only the first four values; the fifth, 18, is written inline. All
        // five reach f0_2 positionally in increasing order.
        float small = 6;
        float medium = 9;
        float large = 12;
        float custom15dp = 15;
        scale = new f0_2(androidx.compose.foundation.shape.RoundedCornerShapeKt.d(Dp.j(small)), androidx.compose.foundation.shape.RoundedCornerShapeKt.d(Dp.j(medium)), androidx.compose.foundation.shape.RoundedCornerShapeKt.d(Dp.j(large)), androidx.compose.foundation.shape.RoundedCornerShapeKt.d(Dp.j(custom15dp)), androidx.compose.foundation.shape.RoundedCornerShapeKt.d(Dp.j(18)));
        spacings = scale;
    }
}
