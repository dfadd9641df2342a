/*
 * Holds a singleton of fixed theme values packed into longs: six colours converted once from ARGB
 * integers at class load and one value from Offset, each returned by its own getter.
 */
package app.theme;

import geometry.Offset;
import graphics.Converter;

public final class ColorTokens {
    public static final ColorTokens INSTANCE = new ColorTokens();

    private static final long surfaceColor = Converter.fromArgb(4291218127L);
    private static final long accentColor = Converter.fromArgb(4287731096L);
    private static final long borderColor = Converter.fromArgb(4294302850L);
    private static final long highlightColor = Converter.fromArgb(4289299508L);
    /**
     * Built from the same ARGB value as accentColor, so getMutedColor and getAccentColor return
     * equal longs.
     */
    private static final long mutedColor = Converter.fromArgb(4287731096L);
    private static final long primaryColor = Converter.fromArgb(4280295456L);
    /**
     * Comes from Offset.of with 15 and 0, not from a colour conversion, so it must not be read as
     * a colour.
     */
    private static final long cornerRadius = Offset.of(15.0f, 0.0f);

    private ColorTokens() {
    }

    public final long getPrimaryColor() {
        return primaryColor;
    }

    public final long getMutedColor() {
        return mutedColor;
    }

    public final long getHighlightColor() {
        return highlightColor;
    }

    public final long getBorderColor() {
        return borderColor;
    }

    public final long getAccentColor() {
        return accentColor;
    }

    public final long getSurfaceColor() {
        return surfaceColor;
    }

    public final long getCornerRadius() {
        return cornerRadius;
    }
}
