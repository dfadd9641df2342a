package ui.image;

import androidx.compose.foundation.layout.PaddingValues;

import u1.h_2;

/**
 * Shared defaults for image buttons; both values are built once and reused by every caller.
 */
public abstract class ButtonDefaults {
    private static final ImagePosition colors = new ImagePosition(h_2.a.e(), Y0.c_2.a.e());
    /**
     * All four edges are zero; mask 15 marks every edge as defaulted, so the result has no
     * padding.
     */
    private static final PaddingValues.Absolute paddingValues = new PaddingValues.Absolute(0.0f, 0.0f, 0.0f, 0.0f, 15, null);

    public static final ImagePosition getColors() {
        return colors;
    }

    public static final PaddingValues.Absolute getPaddingValues() {
        return paddingValues;
    }
}
