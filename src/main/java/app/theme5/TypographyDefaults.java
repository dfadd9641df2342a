package app.theme5;

import D1.B_2;
import D1.W_2;

import I1.A_2;

import J0.r0_2;

import O1.h_2;

import P1.w_2;

import fonts.FontSizes;

/**
 * Text styles of the app, built once at class load from one shared font family.
 */
public abstract class TypographyDefaults {
    private static final I1.k_2 typography;
    private static final r0_2 textStyles;

    public static final r0_2 getTextStyles() {
        return textStyles;
    }

    public static final I1.k_2 getTypography() {
        return typography;
    }

    static {
        // Every weight below comes from this one weight set, so each style maps to a font in the
        // family.
        A_2.a_2 fontWeights = A_2.b;

        // One font family made of a font resource per weight.
        I1.k_2 typographyScale = I1.l_2.a(
                I1.p_2.b(FontSizes.S9, fontWeights.j(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S4, fontWeights.k(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S5, fontWeights.l(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S7, fontWeights.m(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S6, fontWeights.n(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S8, fontWeights.o(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S2, fontWeights.p(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S3, fontWeights.q(), 0, 0, 12, null),
                I1.p_2.b(FontSizes.S1, fontWeights.r(), 0, 0, 12, null)
        );
        // The same family object is stored here and passed into every style, so a change to the
        // family list reaches all styles.
        typography = typographyScale;
        // Each style pairs a size with a line height 3 larger, for example 33 with 36; keep that
        // gap when adding styles.
        long display1Size = w_2.f(33);
        long display1LineHeight = w_2.f(36);
        // Only two weights are used in the styles, the m weight and the o weight; a style picks
        // one of them.
        A_2 display1FontWeight = fontWeights.m();
        // Every style builds its own line height style with the same two settings, so all share
        // one vertical alignment and trim.
        h_2 display1LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        // The platform style flag is false for every style.
        B_2 display1PlatformStyle = new B_2(false);
        // The 15073241 mask tells the constructor which arguments to take as defaults; any change
        // to which arguments are passed must change this mask too.
        W_2 display1 = new W_2(0L, display1Size, display1FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, display1LineHeight, null, display1PlatformStyle, display1LineHeightStyle, 0, 0, null, 15073241, null);
        long heading1Size = w_2.f(30);
        long heading1LineHeight = w_2.f(33);
        A_2 heading1FontWeight = fontWeights.m();
        h_2 heading1LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 heading1PlatformStyle = new B_2(false);
        W_2 heading1 = new W_2(0L, heading1Size, heading1FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, heading1LineHeight, null, heading1PlatformStyle, heading1LineHeightStyle, 0, 0, null, 15073241, null);
        long heading2Size = w_2.f(27);
        long heading2LineHeight = w_2.f(30);
        A_2 heading2FontWeight = fontWeights.m();
        h_2 heading2LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 heading2PlatformStyle = new B_2(false);
        W_2 heading2 = new W_2(0L, heading2Size, heading2FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, heading2LineHeight, null, heading2PlatformStyle, heading2LineHeightStyle, 0, 0, null, 15073241, null);
        long heading3Size = w_2.f(24);
        long heading3LineHeight = w_2.f(27);
        A_2 heading3FontWeight = fontWeights.o();
        h_2 heading3LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 heading3PlatformStyle = new B_2(false);
        W_2 heading3 = new W_2(0L, heading3Size, heading3FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, heading3LineHeight, null, heading3PlatformStyle, heading3LineHeightStyle, 0, 0, null, 15073241, null);
        // Subtitle 1 and body large share size 21 and line height 24 but use different weights.
        long subtitle1Size = w_2.f(21);
        long subtitle1LineHeight = w_2.f(24);
        A_2 subtitle1FontWeight = fontWeights.o();
        h_2 subtitle1LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 subtitle1PlatformStyle = new B_2(false);
        W_2 subtitle1 = new W_2(0L, subtitle1Size, subtitle1FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, subtitle1LineHeight, null, subtitle1PlatformStyle, subtitle1LineHeightStyle, 0, 0, null, 15073241, null);
        long subtitle2Size = w_2.f(18);
        long subtitle2LineHeight = w_2.f(21);
        A_2 subtitle2FontWeight = fontWeights.o();
        h_2 subtitle2LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 subtitle2PlatformStyle = new B_2(false);
        W_2 subtitle2 = new W_2(0L, subtitle2Size, subtitle2FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, subtitle2LineHeight, null, subtitle2PlatformStyle, subtitle2LineHeightStyle, 0, 0, null, 15073241, null);
        // Body medium and body small share size 18 and line height 21 and differ only in weight.
        long bodyLargeSize = w_2.f(21);
        long bodyLargeLineHeight = w_2.f(24);
        A_2 bodyLargeFontWeight = fontWeights.m();
        h_2 bodyLargeLineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 bodyLargePlatformStyle = new B_2(false);
        W_2 bodyLarge = new W_2(0L, bodyLargeSize, bodyLargeFontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyLargeLineHeight, null, bodyLargePlatformStyle, bodyLargeLineHeightStyle, 0, 0, null, 15073241, null);
        long bodyMediumSize = w_2.f(18);
        long bodyMediumLineHeight = w_2.f(21);
        A_2 bodyMediumFontWeight = fontWeights.o();
        h_2 bodyMediumLineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 bodyMediumPlatformStyle = new B_2(false);
        W_2 bodyMedium = new W_2(0L, bodyMediumSize, bodyMediumFontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodyMediumLineHeight, null, bodyMediumPlatformStyle, bodyMediumLineHeightStyle, 0, 0, null, 15073241, null);
        long bodySmallSize = w_2.f(18);
        long bodySmallLineHeight = w_2.f(21);
        A_2 bodySmallFontWeight = fontWeights.m();
        h_2 bodySmallLineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 bodySmallPlatformStyle = new B_2(false);
        W_2 bodySmall = new W_2(0L, bodySmallSize, bodySmallFontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, bodySmallLineHeight, null, bodySmallPlatformStyle, bodySmallLineHeightStyle, 0, 0, null, 15073241, null);
        long label3Size = w_2.f(15);
        long label3LineHeight = w_2.f(18);
        A_2 label3FontWeight = fontWeights.o();
        h_2 label3LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 label3PlatformStyle = new B_2(false);
        W_2 label3 = new W_2(0L, label3Size, label3FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight, null, label3PlatformStyle, label3LineHeightStyle, 0, 0, null, 15073241, null);
        long label2Size = w_2.f(15);
        long label2LineHeight = w_2.f(18);
        A_2 label2FontWeight = fontWeights.m();
        h_2 label2LineHeightStyle = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 label2PlatformStyle = new B_2(false);
        W_2 label2 = new W_2(0L, label2Size, label2FontWeight, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label2LineHeight, null, label2PlatformStyle, label2LineHeightStyle, 0, 0, null, 15073241, null);
        // The label3 names with a number suffix are separate styles with different sizes, not
        // copies of label3.
        long label3Size2 = w_2.f(12);
        long label3LineHeight2 = w_2.f(15);
        A_2 label3FontWeight2 = fontWeights.m();
        h_2 label3LineHeightStyle2 = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 label3PlatformStyle2 = new B_2(false);
        W_2 label3_2 = new W_2(0L, label3Size2, label3FontWeight2, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight2, null, label3PlatformStyle2, label3LineHeightStyle2, 0, 0, null, 15073241, null);
        long label3Size3 = w_2.f(15);
        long label3LineHeight3 = w_2.f(18);
        A_2 label3FontWeight3 = fontWeights.o();
        h_2 label3LineHeightStyle3 = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 label3PlatformStyle3 = new B_2(false);
        W_2 label3_3 = new W_2(0L, label3Size3, label3FontWeight3, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight3, null, label3PlatformStyle3, label3LineHeightStyle3, 0, 0, null, 15073241, null);
        long label3Size4 = w_2.f(12);
        long label3LineHeight4 = w_2.f(15);
        A_2 label3FontWeight4 = fontWeights.o();
        h_2 label3LineHeightStyle4 = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 label3PlatformStyle4 = new B_2(false);
        W_2 label3_4 = new W_2(0L, label3Size4, label3FontWeight4, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight4, null, label3PlatformStyle4, label3LineHeightStyle4, 0, 0, null, 15073241, null);
        // The smallest style: size 9 and line height 12.
        long label3Size5 = w_2.f(9);
        long label3LineHeight5 = w_2.f(12);
        A_2 label3FontWeight5 = fontWeights.m();
        h_2 label3LineHeightStyle5 = new h_2(h_2.a_2.a.a(), h_2.c_2.a.b(), null);
        B_2 label3PlatformStyle5 = new B_2(false);
        W_2 label3_5 = new W_2(0L, label3Size5, label3FontWeight5, null, null, typographyScale, null, 0L, null, null, null, 0L, null, null, null, 0, 0, label3LineHeight5, null, label3PlatformStyle5, label3LineHeightStyle5, 0, 0, null, 15073241, null);
        // The argument order sets which style fills each slot; the fifteen styles must stay in
        // this exact order.
        textStyles = new r0_2(display1, heading1, heading2, heading3, subtitle1, subtitle2, bodyLarge, bodyMedium, bodySmall, label3, label2, label3_2, label3_3, label3_4, label3_5);
    }
}
