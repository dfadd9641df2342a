/*
 * Builds the typography tokens and exposes the composition local that carries them.
 * createTypography calls createTextStyle once per token with a font size, a line height and a
 * weight. It groups the results into display, title, body and tab-bar holders and wraps them in
 * one MangoTypography. createTextStyle fills every other TextStyle argument the same way, so
 * tokens differ only in those three inputs.
 */
package ui.tokens;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme5.TypographyDefaults;

public abstract class MangoTypographyHolder {
    // Default value of the local: a typography has to be provided by the enclosing theme.
    private static final ProvidableCompositionLocal localTypography = androidx.compose.runtime.CompositionLocalKt.f(() -> missingTypography());

    /**
     * It is typed to return a typography only so that it fits the lambda; it always throws, so no
     * fallback styles exist.
     */
    private static final MangoTypography missingTypography() {
        throw new IllegalStateException("MangoTypography not provided");
    }

    /**
     * Builds new styles on each call. Each size pairs a regular style from b.m with one from b.p;
     * the tab bar pairs b.p with b.r. Sizes and line heights go through androidx.compose.ui.unit.TextUnitKt.f, for example 15
     * with a line height of 20.
     */
    public static final MangoTypography createTypography() {
        // Display has six styles at three sizes, 33 over 36, 30 over 38 and 27 over 30, with each
        // size built once per weight; the middle size has the tallest line height of the three.
        DisplayTextTokens displayTextTokens = new DisplayTextTokens(createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(33), androidx.compose.ui.unit.TextUnitKt.f(36), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(33), androidx.compose.ui.unit.TextUnitKt.f(36), androidx.compose.ui.text.font.FontWeight.b.p()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(30), androidx.compose.ui.unit.TextUnitKt.f(38), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(30), androidx.compose.ui.unit.TextUnitKt.f(38), androidx.compose.ui.text.font.FontWeight.b.p()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(27), androidx.compose.ui.unit.TextUnitKt.f(30), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(27), androidx.compose.ui.unit.TextUnitKt.f(30), androidx.compose.ui.text.font.FontWeight.b.p()));
        // Title holds four styles at two sizes, 24 over 26 and 18 over 22, again one per weight.
        TitleTextTokens titleTextTokens = new TitleTextTokens(createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(24), androidx.compose.ui.unit.TextUnitKt.f(26), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(24), androidx.compose.ui.unit.TextUnitKt.f(26), androidx.compose.ui.text.font.FontWeight.b.p()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(18), androidx.compose.ui.unit.TextUnitKt.f(22), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(18), androidx.compose.ui.unit.TextUnitKt.f(22), androidx.compose.ui.text.font.FontWeight.b.p()));
        // Body adds three sizes, 15/20, 12/17 and 10/11, with the same weight pairing, and the tab
        // bar holds two 16/22 styles with weights b.p and b.r.
        return new MangoTypography(displayTextTokens, titleTextTokens, new BodyTextTokens(createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(15), androidx.compose.ui.unit.TextUnitKt.f(20), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(15), androidx.compose.ui.unit.TextUnitKt.f(20), androidx.compose.ui.text.font.FontWeight.b.p()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(12), androidx.compose.ui.unit.TextUnitKt.f(17), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(12), androidx.compose.ui.unit.TextUnitKt.f(17), androidx.compose.ui.text.font.FontWeight.b.p()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(10), androidx.compose.ui.unit.TextUnitKt.f(11), androidx.compose.ui.text.font.FontWeight.b.m()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(10), androidx.compose.ui.unit.TextUnitKt.f(11), androidx.compose.ui.text.font.FontWeight.b.p())), new TabbarTextTokens(createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(16), androidx.compose.ui.unit.TextUnitKt.f(22), androidx.compose.ui.text.font.FontWeight.b.p()), createTextStyle(androidx.compose.ui.unit.TextUnitKt.f(16), androidx.compose.ui.unit.TextUnitKt.f(22), androidx.compose.ui.text.font.FontWeight.b.r())));
    }

    // 15073241 marks the constructor arguments left at their defaults.
    private static final TextStyle createTextStyle(long fontSize, long lineHeight, androidx.compose.ui.text.font.FontWeight fontWeight) {
        // The size goes in the second argument, the weight in the third and the line height in the
        // eighteenth. The sixth argument, the platform style and the line height style are the
        // same for every token, so editing them here changes all eighteen styles at once.
        return new TextStyle(0L, fontSize, fontWeight, null, null, TypographyDefaults.getTypography(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, new androidx.compose.ui.text.PlatformTextStyle(false), new androidx.compose.ui.text.style.LineHeightStyle(androidx.compose.ui.text.style.LineHeightStyle.Alignment.a.a(), androidx.compose.ui.text.style.LineHeightStyle.Trim.a.b(), null), 0, 0, null, 15073241, null);
    }

    /**
     * Returns the single static local; nothing in this class puts the built typography into it.
     */
    public static final ProvidableCompositionLocal getLocalTypography() {
        return localTypography;
    }
}
