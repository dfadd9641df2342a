package app.theme5

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app, built once at class load from one shared font family.
 * (Kotlin form of TypographyDefaults.java, which builds through the compiled Compose value classes.)
 */
object TypographyDefaults {
    /**
     * One font family for every style. The Java form makes it of one font resource per weight
     * (Thin to Black, fonts.FontSizes S9..S1); those font files are not in the tree, so the
     * platform's default family stands for them.
     */
    val typography: FontFamily = FontFamily.Default

    // Every style shares one vertical alignment and trim.
    private val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

    // Each style pairs a size with a line height 3 larger, for example 33 with 36. Only two
    // weights are used, Normal and SemiBold. The platform style flag is false for every style.
    private fun style(size: TextUnit, lineHeight: TextUnit, weight: FontWeight) = TextStyle(
        fontSize = size,
        fontWeight = weight,
        fontFamily = typography,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = lineHeightStyle,
    )

    // The argument order sets which style fills each slot; the fifteen styles stay in this order.
    val textStyles: Typography = Typography(
        displayLarge = style(33.sp, 36.sp, FontWeight.Normal), // display1
        displayMedium = style(30.sp, 33.sp, FontWeight.Normal), // heading1
        displaySmall = style(27.sp, 30.sp, FontWeight.Normal), // heading2
        headlineLarge = style(24.sp, 27.sp, FontWeight.SemiBold), // heading3
        headlineMedium = style(21.sp, 24.sp, FontWeight.SemiBold), // subtitle1
        headlineSmall = style(18.sp, 21.sp, FontWeight.SemiBold), // subtitle2
        titleLarge = style(21.sp, 24.sp, FontWeight.Normal), // body large
        titleMedium = style(18.sp, 21.sp, FontWeight.SemiBold), // body medium
        titleSmall = style(18.sp, 21.sp, FontWeight.Normal), // body small
        bodyLarge = style(15.sp, 18.sp, FontWeight.SemiBold), // label3
        bodyMedium = style(15.sp, 18.sp, FontWeight.Normal), // label2
        bodySmall = style(12.sp, 15.sp, FontWeight.Normal),
        labelLarge = style(15.sp, 18.sp, FontWeight.SemiBold),
        labelMedium = style(12.sp, 15.sp, FontWeight.SemiBold),
        labelSmall = style(9.sp, 12.sp, FontWeight.Normal), // the smallest style
    )
}
