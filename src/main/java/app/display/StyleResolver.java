package app.display;

import app.ui.style2.Color2;
import app.graphics.Converter;
import app.style.Variant;

/**
 * Singleton that picks a style variant and a default color from a background color.
 */
public final class StyleResolver {

    public static final StyleResolver INSTANCE = new StyleResolver();

    private StyleResolver() {
    }

    // Light themes pick a variant by the color's luminance; dark themes always use the dark variant.
    public final Variant selectStyle(long background, boolean lightTheme) {
        // A luminance of exactly 0.5 gets the low-contrast light variant, because the test is
        // strict.
        return lightTheme ? Converter.luminance(background) > 0.5 ? Variant.lightHighContrast() : Variant.lightLowContrast() : Variant.dark();
    }

    /**
     * In a dark theme, a background with luminance below 0.5 is swapped for the light default;
     * otherwise the input comes back unchanged.
     */
    public final long resolveDefault(long background, boolean lightTheme) {
        float luminance = Converter.luminance(background);
        return !lightTheme && luminance < 0.5 ? Color2.DEFAULTS.light() : background;
    }
}
