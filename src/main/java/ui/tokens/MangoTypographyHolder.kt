package ui.tokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme5.TypographyDefaults

/**
 * Holds the composition local for the typography and the factory that builds the default text
 * styles.
 * (Kotlin form of MangoTypographyHolder.java, which builds through the compiled Compose value classes.)
 */
object MangoTypographyHolder {
    // Default value of the local: a typography has to be provided by the enclosing theme.
    val localTypography: ProvidableCompositionLocal<MangoTypography> = staticCompositionLocalOf { missingTypography() }

    private fun missingTypography(): MangoTypography = throw IllegalStateException("MangoTypography not provided")

    /**
     * Builds new styles on each call. Each size pairs a regular (Normal) style with a Bold one;
     * the tab bar pairs Bold with Black. For example 15 with a line height of 20.
     */
    fun createTypography(): MangoTypography {
        val displayTextTokens = DisplayTextTokens(
            createTextStyle(33.sp, 36.sp, FontWeight.Normal), createTextStyle(33.sp, 36.sp, FontWeight.Bold),
            createTextStyle(30.sp, 38.sp, FontWeight.Normal), createTextStyle(30.sp, 38.sp, FontWeight.Bold),
            createTextStyle(27.sp, 30.sp, FontWeight.Normal), createTextStyle(27.sp, 30.sp, FontWeight.Bold),
        )
        val titleTextTokens = TitleTextTokens(
            createTextStyle(24.sp, 26.sp, FontWeight.Normal), createTextStyle(24.sp, 26.sp, FontWeight.Bold),
            createTextStyle(18.sp, 22.sp, FontWeight.Normal), createTextStyle(18.sp, 22.sp, FontWeight.Bold),
        )
        return MangoTypography(
            displayTextTokens,
            titleTextTokens,
            BodyTextTokens(
                createTextStyle(15.sp, 20.sp, FontWeight.Normal), createTextStyle(15.sp, 20.sp, FontWeight.Bold),
                createTextStyle(12.sp, 17.sp, FontWeight.Normal), createTextStyle(12.sp, 17.sp, FontWeight.Bold),
                createTextStyle(10.sp, 11.sp, FontWeight.Normal), createTextStyle(10.sp, 11.sp, FontWeight.Bold),
            ),
            TabbarTextTokens(createTextStyle(16.sp, 22.sp, FontWeight.Bold), createTextStyle(16.sp, 22.sp, FontWeight.Black)),
        )
    }

    private fun createTextStyle(fontSize: TextUnit, lineHeight: TextUnit, fontWeight: FontWeight): TextStyle =
        // All styles share the font family from TypographyDefaults and the same line-height
        // settings; only size, line height and weight vary.
        TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = TypographyDefaults.typography,
            lineHeight = lineHeight,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        )
}
