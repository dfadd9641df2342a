/*
 * Exposes one fixed opaque color. Color.rgb(153, 51, 153) packs alpha 0xFF, red 0x99, green 0x33
 * and blue 0x99 into 0xFF993399.
 */
package app.resource;

import android.graphics.Color;

public abstract class ThemeColors {

    private static final int primaryColor = Color.rgb(153, 51, 153);

    public static final int getPrimaryColor() {
        return primaryColor;
    }
}
