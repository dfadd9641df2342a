/*
 * Defines the app's text styles once, at class load. A shared font family is assembled from nine
 * FontSizes resources, each paired with a different FontWeight, and all fifteen TextStyle values
 * use that family with their own size, line height and weight. The styles are packed into one
 * Material 3 Typography returned by getTextStyles, while getTypography returns the family itself.
 */
package app.theme5;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.style.LineHeightStyle;

import androidx.compose.ui.unit.TextUnitKt;

import fonts.FontSizes;

public abstract class TypographyDefaults {
    /**
     * The font family that every style below uses, also handed out directly by getTypography.
     */
    private static final I1.k_2 typography;
    /**
     * Holds the fifteen styles in Material 3 slot order and is never reassigned after the static
     * block.
     */
    private static final Typography textStyles;

    public static final Typography getTextStyles() {
        return textStyles;
    }

    public static final I1.k_2 getTypography() {
        return typography;
    }

    static {
        // Only m() and o() from this companion are used as style weights below. The family, by
        // contrast, uses all nine of j() through r().
        FontWeight.Companion fontWeights = FontWeight.b;

        // One font family made of a font resource per weight.
        I1.k_2 typographyScale = I1.l_2.a(
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S9, fontWeights.j(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S4, fontWeights.k(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S5, fontWeights.l(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S7, fontWeights.m(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S6, fontWeights.n(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S8, fontWeights.o(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S2, fontWeights.p(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S3, fontWeights.q(), 0, 0, 12, null),
                androidx.compose.ui.text.font.FontKt.b(FontSizes.S1, fontWeights.r(), 0, 0, 12, null)
        );
        // The styles below reference the same local, so getTypography and every style share one
        // family object.
        typography = typographyScale;
        // This style fills the displayLarge slot: size 33, line height 36, weight m(). In all
        // fifteen styles the line height is the size plus 3, so keep that gap when changing a
        // size.
        long display1Size = TextUnitKt.f(33);
        long display1LineHeight = TextUnitKt.f(36);
        FontWeight display1FontWeight = fontWeights.m();
        // Each style builds its own LineHeightStyle and PlatformTextStyle with identical
        // arguments, so changing one style's copy leaves the others unchanged.
        LineHeightStyle display1LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        // Passing false switches off font padding for this style, so its line height is not
        // widened by extra font padding.
        PlatformTextStyle display1PlatformStyle = new PlatformTextStyle(false);
        // Only the size, weight, shared family, line height, platform style and line-height style
        // are set here; the other arguments are null or zero, and the trailing int and null are
        // identical in all fifteen calls.
        TextStyle display1 = new TextStyle(0L, display1Size, display1FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, display1LineHeight, null, display1PlatformStyle, display1LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the displayMedium slot: size 30, line height 33, weight m().
        long heading1Size = TextUnitKt.f(30);
        long heading1LineHeight = TextUnitKt.f(33);
        FontWeight heading1FontWeight = fontWeights.m();
        LineHeightStyle heading1LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle heading1PlatformStyle = new PlatformTextStyle(false);
        TextStyle heading1 = new TextStyle(0L, heading1Size, heading1FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, heading1LineHeight, null, heading1PlatformStyle, heading1LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the displaySmall slot: size 27, line height 30, weight m().
        long heading2Size = TextUnitKt.f(27);
        long heading2LineHeight = TextUnitKt.f(30);
        FontWeight heading2FontWeight = fontWeights.m();
        LineHeightStyle heading2LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle heading2PlatformStyle = new PlatformTextStyle(false);
        TextStyle heading2 = new TextStyle(0L, heading2Size, heading2FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, heading2LineHeight, null, heading2PlatformStyle, heading2LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the headlineLarge slot: size 24, line height 27, weight o().
        long heading3Size = TextUnitKt.f(24);
        long heading3LineHeight = TextUnitKt.f(27);
        FontWeight heading3FontWeight = fontWeights.o();
        LineHeightStyle heading3LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle heading3PlatformStyle = new PlatformTextStyle(false);
        TextStyle heading3 = new TextStyle(0L, heading3Size, heading3FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, heading3LineHeight, null, heading3PlatformStyle, heading3LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the headlineMedium slot: size 21, line height 24, weight o().
        long subtitle1Size = TextUnitKt.f(21);
        long subtitle1LineHeight = TextUnitKt.f(24);
        FontWeight subtitle1FontWeight = fontWeights.o();
        LineHeightStyle subtitle1LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle subtitle1PlatformStyle = new PlatformTextStyle(false);
        TextStyle subtitle1 = new TextStyle(0L, subtitle1Size, subtitle1FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, subtitle1LineHeight, null, subtitle1PlatformStyle, subtitle1LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the headlineSmall slot: size 18, line height 21, weight o().
        long subtitle2Size = TextUnitKt.f(18);
        long subtitle2LineHeight = TextUnitKt.f(21);
        FontWeight subtitle2FontWeight = fontWeights.o();
        LineHeightStyle subtitle2LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle subtitle2PlatformStyle = new PlatformTextStyle(false);
        TextStyle subtitle2 = new TextStyle(0L, subtitle2Size, subtitle2FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, subtitle2LineHeight, null, subtitle2PlatformStyle, subtitle2LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the titleLarge slot: size 21, line height 24, weight m(), which is
        // larger than headlineSmall.
        long bodyLargeSize = TextUnitKt.f(21);
        long bodyLargeLineHeight = TextUnitKt.f(24);
        FontWeight bodyLargeFontWeight = fontWeights.m();
        LineHeightStyle bodyLargeLineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle bodyLargePlatformStyle = new PlatformTextStyle(false);
        TextStyle bodyLarge = new TextStyle(0L, bodyLargeSize, bodyLargeFontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyLargeLineHeight, null, bodyLargePlatformStyle, bodyLargeLineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the titleMedium slot: size 18, line height 21, weight o().
        long bodyMediumSize = TextUnitKt.f(18);
        long bodyMediumLineHeight = TextUnitKt.f(21);
        FontWeight bodyMediumFontWeight = fontWeights.o();
        LineHeightStyle bodyMediumLineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle bodyMediumPlatformStyle = new PlatformTextStyle(false);
        TextStyle bodyMedium = new TextStyle(0L, bodyMediumSize, bodyMediumFontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyMediumLineHeight, null, bodyMediumPlatformStyle, bodyMediumLineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the titleSmall slot: size 18, line height 21, weight m(). It differs
        // from titleMedium only in weight.
        long bodySmallSize = TextUnitKt.f(18);
        long bodySmallLineHeight = TextUnitKt.f(21);
        FontWeight bodySmallFontWeight = fontWeights.m();
        LineHeightStyle bodySmallLineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle bodySmallPlatformStyle = new PlatformTextStyle(false);
        TextStyle bodySmall = new TextStyle(0L, bodySmallSize, bodySmallFontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodySmallLineHeight, null, bodySmallPlatformStyle, bodySmallLineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the bodyLarge slot: size 15, line height 18, weight o().
        long label3Size = TextUnitKt.f(15);
        long label3LineHeight = TextUnitKt.f(18);
        FontWeight label3FontWeight = fontWeights.o();
        LineHeightStyle label3LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle label3PlatformStyle = new PlatformTextStyle(false);
        TextStyle label3 = new TextStyle(0L, label3Size, label3FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight, null, label3PlatformStyle, label3LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the bodyMedium slot: size 15, line height 18, weight m().
        long label2Size = TextUnitKt.f(15);
        long label2LineHeight = TextUnitKt.f(18);
        FontWeight label2FontWeight = fontWeights.m();
        LineHeightStyle label2LineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle label2PlatformStyle = new PlatformTextStyle(false);
        TextStyle label2 = new TextStyle(0L, label2Size, label2FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label2LineHeight, null, label2PlatformStyle, label2LineHeightStyle, 0, 0, null, 15073241, null);
        // This style fills the bodySmall slot: size 12, line height 15, weight m().
        long label3Size2 = TextUnitKt.f(12);
        long label3LineHeight2 = TextUnitKt.f(15);
        FontWeight label3FontWeight2 = fontWeights.m();
        LineHeightStyle label3LineHeightStyle2 = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle label3PlatformStyle2 = new PlatformTextStyle(false);
        TextStyle label3_2 = new TextStyle(0L, label3Size2, label3FontWeight2, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight2, null, label3PlatformStyle2, label3LineHeightStyle2, 0, 0, null, 15073241, null);
        // This style fills the labelLarge slot: size 15, line height 18, weight o(), the same
        // values as bodyLarge.
        long label3Size3 = TextUnitKt.f(15);
        long label3LineHeight3 = TextUnitKt.f(18);
        FontWeight label3FontWeight3 = fontWeights.o();
        LineHeightStyle label3LineHeightStyle3 = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle label3PlatformStyle3 = new PlatformTextStyle(false);
        TextStyle label3_3 = new TextStyle(0L, label3Size3, label3FontWeight3, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight3, null, label3PlatformStyle3, label3LineHeightStyle3, 0, 0, null, 15073241, null);
        // This style fills the labelMedium slot: size 12, line height 15, weight o().
        long label3Size4 = TextUnitKt.f(12);
        long label3LineHeight4 = TextUnitKt.f(15);
        FontWeight label3FontWeight4 = fontWeights.o();
        LineHeightStyle label3LineHeightStyle4 = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle label3PlatformStyle4 = new PlatformTextStyle(false);
        TextStyle label3_4 = new TextStyle(0L, label3Size4, label3FontWeight4, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight4, null, label3PlatformStyle4, label3LineHeightStyle4, 0, 0, null, 15073241, null);
        // This style fills the labelSmall slot, the smallest: size 9, line height 12, weight m().
        long label3Size5 = TextUnitKt.f(9);
        long label3LineHeight5 = TextUnitKt.f(12);
        FontWeight label3FontWeight5 = fontWeights.m();
        LineHeightStyle label3LineHeightStyle5 = new LineHeightStyle(LineHeightStyle.Alignment.a.a(), LineHeightStyle.Trim.a.b(), null);
        PlatformTextStyle label3PlatformStyle5 = new PlatformTextStyle(false);
        TextStyle label3_5 = new TextStyle(0L, label3Size5, label3FontWeight5, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight5, null, label3PlatformStyle5, label3LineHeightStyle5, 0, 0, null, 15073241, null);
        // Arguments are positional, running display, headline, title, body, then label, each from
        // large to small, so reordering them moves a style into another slot. The local names do
        // not follow the slots: bodyLarge fills titleLarge and label3 fills bodyLarge.
        textStyles = new Typography(display1, heading1, heading2, heading3, subtitle1, subtitle2, bodyLarge, bodyMedium, bodySmall, label3, label2, label3_2, label3_3, label3_4, label3_5);
    }
}
