/*
 * Holds a fixed palette of four Brush values, each built from two colors, and eight packed color
 * longs. All are built once when the class loads and returned unchanged by the getters. The
 * getters are instance methods over static fields, and the constructor is private, so callers
 * reach them through INSTANCE. Colors are kept as long values produced by ColorKt.Color rather
 * than as Color objects.
 */
package app.loyalty.tiers;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.collections.CollectionsKt;

public final class AppColors {

    /**
     * The single instance through which the getters are called.
     */
    public static final AppColors INSTANCE = new AppColors();

    /**
     * Each brush is built from a list of exactly two colors, each wrapped with Color.g; the
     * remaining arguments are the same fixed values for all four brushes.
     */
    private static final Brush primaryBrush = Brush.Companion.c(Brush.Companion,
            CollectionsKt.listOf(Color.g(ColorKt.Color(4278931390L)), Color.g(ColorKt.Color(2567655358L))),
            0.0f, 0.0f, 0, 14, null);

    private static final Brush secondaryBrush = Brush.Companion.c(Brush.Companion,
            CollectionsKt.listOf(Color.g(ColorKt.Color(4286928905L)), Color.g(ColorKt.Color(4292722275L))),
            0.0f, 0.0f, 0, 14, null);

    private static final Brush errorBrush = Brush.Companion.c(Brush.Companion,
            CollectionsKt.listOf(Color.g(ColorKt.Color(4286744716L)), Color.g(ColorKt.Color(2575468684L))),
            0.0f, 0.0f, 0, 14, null);

    private static final Brush surfaceBrush = Brush.Companion.c(Brush.Companion,
            CollectionsKt.listOf(Color.g(ColorKt.Color(4278190080L)), Color.g(ColorKt.Color(2566914048L))),
            0.0f, 0.0f, 0, 14, null);

    /**
     * primaryColor, secondaryColor and onSurfaceColor are built from the same number, so they are
     * equal. They are still separate fields, and changing one does not change the others.
     */
    private static final long primaryColor = ColorKt.Color(4278235359L);
    private static final long secondaryColor = ColorKt.Color(4278235359L);
    private static final long warningColor = ColorKt.Color(4292590690L);
    private static final long dividerColor = ColorKt.Color(4287533718L);
    private static final long backgroundColor = ColorKt.Color(4285690482L);
    private static final long successColor = ColorKt.Color(4288982199L);
    private static final long onSurfaceColor = ColorKt.Color(4278235359L);
    private static final long accentColor = ColorKt.Color(4282761664L);

    private AppColors() {
    }

    public final long getPrimaryColor() {
        return primaryColor;
    }

    public final Brush getPrimaryBrush() {
        return primaryBrush;
    }

    public final long getSecondaryColor() {
        return secondaryColor;
    }

    public final Brush getSecondaryBrush() {
        return secondaryBrush;
    }

    public final long getWarningColor() {
        return warningColor;
    }

    public final Brush getErrorBrush() {
        return errorBrush;
    }

    public final long getDividerColor() {
        return dividerColor;
    }

    public final Brush getSurfaceBrush() {
        return surfaceBrush;
    }

    public final long getBackgroundColor() {
        return backgroundColor;
    }

    public final long getSuccessColor() {
        return successColor;
    }

    public final long getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public final long getAccentColor() {
        return accentColor;
    }
}
