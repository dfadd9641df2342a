/*
 * Holds two shared constants: an ImagePosition built from a ContentScale value and an Alignment
 * value, and absolute padding of zero on all four sides. Each getter returns the same instance on
 * every call.
 */
package ui.image;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.ContentScale;

public abstract class ButtonDefaults {
    private static final ImagePosition colors = new ImagePosition(ContentScale.a.e(), androidx.compose.ui.Alignment.a.e());
    private static final PaddingValues.Absolute paddingValues = new PaddingValues.Absolute(0.0f, 0.0f, 0.0f, 0.0f, 15, null);

    public static final ImagePosition getColors() {
        return colors;
    }

    public static final PaddingValues.Absolute getPaddingValues() {
        return paddingValues;
    }
}
