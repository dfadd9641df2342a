package ui.tokens;

import D1.W_2;

import M0.H0_2;

import app.theme5.TypographyDefaults;

/**
 * Holds the composition local for the typography and the factory that builds the default text
 * styles.
 */
public abstract class MangoTypographyHolder {
    // Default value of the local: a typography has to be provided by the enclosing theme.
    private static final H0_2 localTypography = M0.w_2.f(() -> missingTypography());

    private static final MangoTypography missingTypography() {
        throw new IllegalStateException("MangoTypography not provided");
    }

    /**
     * Builds new styles on each call. Each size pairs a regular style from b.m with one from b.p;
     * the tab bar pairs b.p with b.r. Sizes and line heights go through P1.w_2.f, for example 15
     * with a line height of 20.
     */
    public static final MangoTypography createTypography() {
        DisplayTextTokens displayTextTokens = new DisplayTextTokens(createTextStyle(P1.w_2.f(33), P1.w_2.f(36), I1.A_2.b.m()), createTextStyle(P1.w_2.f(33), P1.w_2.f(36), I1.A_2.b.p()), createTextStyle(P1.w_2.f(30), P1.w_2.f(38), I1.A_2.b.m()), createTextStyle(P1.w_2.f(30), P1.w_2.f(38), I1.A_2.b.p()), createTextStyle(P1.w_2.f(27), P1.w_2.f(30), I1.A_2.b.m()), createTextStyle(P1.w_2.f(27), P1.w_2.f(30), I1.A_2.b.p()));
        TitleTextTokens titleTextTokens = new TitleTextTokens(createTextStyle(P1.w_2.f(24), P1.w_2.f(26), I1.A_2.b.m()), createTextStyle(P1.w_2.f(24), P1.w_2.f(26), I1.A_2.b.p()), createTextStyle(P1.w_2.f(18), P1.w_2.f(22), I1.A_2.b.m()), createTextStyle(P1.w_2.f(18), P1.w_2.f(22), I1.A_2.b.p()));
        return new MangoTypography(displayTextTokens, titleTextTokens, new BodyTextTokens(createTextStyle(P1.w_2.f(15), P1.w_2.f(20), I1.A_2.b.m()), createTextStyle(P1.w_2.f(15), P1.w_2.f(20), I1.A_2.b.p()), createTextStyle(P1.w_2.f(12), P1.w_2.f(17), I1.A_2.b.m()), createTextStyle(P1.w_2.f(12), P1.w_2.f(17), I1.A_2.b.p()), createTextStyle(P1.w_2.f(10), P1.w_2.f(11), I1.A_2.b.m()), createTextStyle(P1.w_2.f(10), P1.w_2.f(11), I1.A_2.b.p())), new TabbarTextTokens(createTextStyle(P1.w_2.f(16), P1.w_2.f(22), I1.A_2.b.p()), createTextStyle(P1.w_2.f(16), P1.w_2.f(22), I1.A_2.b.r())));
    }

    // 15073241 marks the constructor arguments left at their defaults.
    private static final W_2 createTextStyle(long fontSize, long lineHeight, I1.A_2 fontWeight) {
        // All styles share the font family from TypographyDefaults and the fixed h_2 line-height
        // settings; only size, line height and weight vary.
        return new W_2(0L, fontSize, fontWeight, null, null, TypographyDefaults.getTypography(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, new D1.B_2(false), new O1.h_2(O1.h_2.a_2.a.a(), O1.h_2.c_2.a.b(), null), 0, 0, null, 15073241, null);
    }

    public static final H0_2 getLocalTypography() {
        return localTypography;
    }
}
