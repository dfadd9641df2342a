package ui.tokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Holds the composition local for the colour scheme and the factory that builds the default scheme
 * from fixed palettes.
 * (Kotlin form of MangoColors.java, which builds through the compiled Compose value classes.)
 */
object MangoColors {
    // Default value of the local: a colour scheme has to be provided by the enclosing theme.
    val localColorScheme: ProvidableCompositionLocal<MangoColorScheme> = staticCompositionLocalOf { missingColorScheme() }

    private fun missingColorScheme(): MangoColorScheme = throw IllegalStateException("MangoColorScheme not provided")

    /**
     * Builds a new scheme on each call. The base palettes are made first, and every semantic group
     * after them only reads colours from mangoBaseColorTokens, so a palette change flows into all
     * of them.
     */
    fun createColorScheme(): MangoColorScheme {
        // Each colour is a packed 32-bit ARGB value; the top byte set gives opaque colours.
        val mintColorTokens = MintColorTokens(Color(0xFFF7FDFA), Color(0xFFEEFAF5), Color(0xFFDDF5EB), Color(0xFFCCF0E1), Color(0xFFBBEBD7), Color(0xFFAAE6CD), Color(0xFF8DC8AF), Color(0xFF70AA92), Color(0xFF528D74), Color(0xFF356F57), Color(0xFF185139))
        val pinkColorTokens = PinkColorTokens(Color(0xFFFFF4F5), Color(0xFFFFE8EA), Color(0xFFFFD1D5), Color(0xFFFFBAC0), Color(0xFFFFA3AB), Color(0xFFFF8C96), Color(0xFFE1707A), Color(0xFFC3545E), Color(0xFFA43841), Color(0xFF861C25), Color(0xFF680009))
        val creamColorTokens = CreamColorTokens(Color(0xFFFFFBF8), Color(0xFFFFF6F0), Color(0xFFFFEDE1), Color(0xFFFFE4D2), Color(0xFFFFDBC3), Color(0xFFFFD2B4), Color(0xFFE8B390), Color(0xFFD1946C), Color(0xFFB97648), Color(0xFFA25724), Color(0xFF8B3800))
        // The gray palette takes twelve shades, one more than the other tonal palettes, which take
        // eleven.
        val grayColorTokens = GrayColorTokens(Color(0xFFFFFFFF), Color(0xFFF3F3F3), Color(0xFFE0E3E8), Color(0xFFC1C7D1), Color(0xFFA2ACB9), Color(0xFF8390A2), Color(0xFF64748B), Color(0xFF505D6F), Color(0xFF3C4653), Color(0xFF282E38), Color(0xFF14171C), Color(0xFF000000))
        val infoColorTokens = InfoColorTokens(Color(0xFFE6F8FB), Color(0xFFCDF0F6), Color(0xFF9BE2EE), Color(0xFF6AD3E5), Color(0xFF38C5DD), Color(0xFF06B6D4), Color(0xFF0592AA), Color(0xFF046D7F), Color(0xFF024955), Color(0xFF01242A), Color(0xFF011215))
        val successColorTokens = SuccessColorTokens(Color(0xFFE9F9EF), Color(0xFFD3F3DF), Color(0xFFA7E8BF), Color(0xFF7ADC9E), Color(0xFF4ED17E), Color(0xFF22C55E), Color(0xFF1B9E4B), Color(0xFF147638), Color(0xFF0E4F26), Color(0xFF072713), Color(0xFF000000))
        val warningColorTokens = WarningColorTokens(Color(0xFFFEF5E7), Color(0xFFFDECCE), Color(0xFFFBD89D), Color(0xFFF9C56D), Color(0xFFF7B13C), Color(0xFFF59E0B), Color(0xFFC47E09), Color(0xFF935F07), Color(0xFF623F04), Color(0xFF312002), Color(0xFF000000))
        val errorColorTokens = ErrorColorTokens(Color(0xFFFDE7E7), Color(0xFFFBCFCF), Color(0xFFF79F9F), Color(0xFFF26F6F), Color(0xFFEE3F3F), Color(0xFFEA0F0F), Color(0xFFBB0C0C), Color(0xFF8C0909), Color(0xFF5E0606), Color(0xFF2F0303), Color(0xFF000000))
        // The supporting palette takes seven colours rather than a tonal ramp.
        val supportingColorTokens = SupportingColorTokens(Color(0xFFDCEBC3), Color(0xFFFFAAA5), Color(0xFF729889), Color(0xFF96A281), Color(0xFFB99C88), Color(0xFFC6807C), Color(0xFFA45B62))
        // The tenth constructor argument (transparent) keeps its default.
        val mangoBaseColorTokens = MangoBaseColorTokens(mintColorTokens, pinkColorTokens, creamColorTokens, grayColorTokens, infoColorTokens, successColorTokens, warningColorTokens, errorColorTokens, supportingColorTokens)
        // Text and icon tokens draw on the same shades in the same order, so a change to one is
        // usually matched in the other.
        val textColorTokens = TextColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c7, mangoBaseColorTokens.gray.c5, mangoBaseColorTokens.gray.c3, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c8, mangoBaseColorTokens.error.c5, mangoBaseColorTokens.info.c7, mangoBaseColorTokens.warning.c6, mangoBaseColorTokens.success.c6)
        val iconColorTokens = IconColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c7, mangoBaseColorTokens.gray.c5, mangoBaseColorTokens.gray.c3, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c8, mangoBaseColorTokens.error.c5, mangoBaseColorTokens.info.c7, mangoBaseColorTokens.warning.c6, mangoBaseColorTokens.success.c6)
        val bgColorTokens = BgColorTokens(mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c0p5, mangoBaseColorTokens.mint.c1, mangoBaseColorTokens.error.c0p5, mangoBaseColorTokens.info.c0p5, mangoBaseColorTokens.warning.c0p5, mangoBaseColorTokens.mint.c0p5, mangoBaseColorTokens.success.c0p5)
        val borderColorTokens = BorderColorTokens(mangoBaseColorTokens.gray.c1, mangoBaseColorTokens.mint.c6, mangoBaseColorTokens.gray.c9)
        val buttonTextPrimaryColorTokens = ButtonTextPrimaryColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c4)
        val buttonTextSecondaryColorTokens = ButtonTextSecondaryColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c4)
        // The fifteen arguments come in three groups of five, each ordered gray, mint, pink, cream
        // and error; the groups use shades 9/8/7/8/5, then 9/10/10/10/6, then 4/5/4/5/2.
        val buttonTextBobColorTokens = ButtonTextBobColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c8, mangoBaseColorTokens.pink.c7, mangoBaseColorTokens.cream.c8, mangoBaseColorTokens.error.c5, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c10, mangoBaseColorTokens.pink.c10, mangoBaseColorTokens.cream.c10, mangoBaseColorTokens.error.c6, mangoBaseColorTokens.gray.c4, mangoBaseColorTokens.mint.c5, mangoBaseColorTokens.pink.c4, mangoBaseColorTokens.cream.c5, mangoBaseColorTokens.error.c2)
        val buttonTextDangerColorTokens = ButtonTextDangerColorTokens(mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c1)
        val buttonTextColorTokens = ButtonTextColorTokens(buttonTextPrimaryColorTokens, buttonTextSecondaryColorTokens, buttonTextBobColorTokens, buttonTextDangerColorTokens)
        val buttonBgPrimaryColorTokens = ButtonBgPrimaryColorTokens(mangoBaseColorTokens.mint.c5, mangoBaseColorTokens.mint.c7, mangoBaseColorTokens.mint.c2)
        val buttonBgSecondaryColorTokens = ButtonBgSecondaryColorTokens(mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c0p5, mangoBaseColorTokens.gray.c0)
        val buttonBgDangerColorTokens = ButtonBgDangerColorTokens(mangoBaseColorTokens.error.c5, mangoBaseColorTokens.error.c6, mangoBaseColorTokens.error.c2)
        val buttonBgColorTokens = ButtonBgColorTokens(buttonBgPrimaryColorTokens, buttonBgSecondaryColorTokens, buttonBgDangerColorTokens)
        val buttonIconPrimaryColorTokens = ButtonIconPrimaryColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c4)
        val buttonIconSecondaryColorTokens = ButtonIconSecondaryColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c4)
        // Uses the same shades as the text tokens above so that icons and labels on these buttons
        // match.
        val buttonIconBobColorTokens = ButtonIconBobColorTokens(mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c8, mangoBaseColorTokens.pink.c7, mangoBaseColorTokens.cream.c8, mangoBaseColorTokens.error.c5, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c10, mangoBaseColorTokens.pink.c10, mangoBaseColorTokens.cream.c10, mangoBaseColorTokens.error.c6, mangoBaseColorTokens.gray.c4, mangoBaseColorTokens.mint.c5, mangoBaseColorTokens.pink.c4, mangoBaseColorTokens.cream.c5, mangoBaseColorTokens.error.c2)
        val buttonIconDangerColorTokens = ButtonIconDangerColorTokens(mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c1)
        val buttonIconColorTokens = ButtonIconColorTokens(buttonIconPrimaryColorTokens, buttonIconSecondaryColorTokens, buttonIconBobColorTokens, buttonIconDangerColorTokens)
        // Same three groups of five, here ordered mint, pink, cream, gray and error.
        val buttonBorderSecondaryColorTokens = ButtonBorderSecondaryColorTokens(mangoBaseColorTokens.mint.c6, mangoBaseColorTokens.pink.c6, mangoBaseColorTokens.cream.c6, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.error.c4, mangoBaseColorTokens.mint.c8, mangoBaseColorTokens.pink.c8, mangoBaseColorTokens.cream.c8, mangoBaseColorTokens.gray.c10, mangoBaseColorTokens.error.c6, mangoBaseColorTokens.mint.c2, mangoBaseColorTokens.pink.c2, mangoBaseColorTokens.cream.c2, mangoBaseColorTokens.gray.c2, mangoBaseColorTokens.error.c2)
        val buttonBorderColorTokens = ButtonBorderColorTokens(buttonBorderSecondaryColorTokens)
        val buttonColorTokens = ButtonColorTokens(buttonTextColorTokens, buttonBgColorTokens, buttonIconColorTokens, buttonBorderColorTokens)
        val elementColorTokens = ElementColorTokens(mangoBaseColorTokens.mint.c7, mangoBaseColorTokens.gray.c3, mangoBaseColorTokens.mint.c6, mangoBaseColorTokens.gray.c0p5, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.mint.c9)
        // Five chip variants in the order mint, pink, cream, info, info; the two info variants
        // differ only in their second shade, 5 against 4.
        val chipVariantTokens = ChipVariantTokens(mangoBaseColorTokens.mint.c2, mangoBaseColorTokens.mint.c7, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0)
        val chipVariantTokens2 = ChipVariantTokens(mangoBaseColorTokens.pink.c0p5, mangoBaseColorTokens.pink.c6, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0)
        val chipVariantTokens3 = ChipVariantTokens(mangoBaseColorTokens.cream.c2, mangoBaseColorTokens.cream.c7, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0)
        val chipVariantTokens4 = ChipVariantTokens(mangoBaseColorTokens.info.c0p5, mangoBaseColorTokens.info.c5, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0)
        val chipVariantTokens5 = ChipVariantTokens(mangoBaseColorTokens.info.c0p5, mangoBaseColorTokens.info.c4, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c0)
        val chipsColorTokens = ChipsColorTokens(chipVariantTokens, chipVariantTokens2, chipVariantTokens3, chipVariantTokens4, chipVariantTokens5)
        // Label variants use the same shade for their second and third colours.
        val labelVariantTokens = LabelVariantTokens(mangoBaseColorTokens.mint.c2, mangoBaseColorTokens.mint.c8, mangoBaseColorTokens.mint.c8)
        val labelVariantTokens2 = LabelVariantTokens(mangoBaseColorTokens.pink.c0p5, mangoBaseColorTokens.pink.c6, mangoBaseColorTokens.pink.c6)
        val labelVariantTokens3 = LabelVariantTokens(mangoBaseColorTokens.cream.c1, mangoBaseColorTokens.cream.c7, mangoBaseColorTokens.cream.c7)
        val labelVariantTokens4 = LabelVariantTokens(mangoBaseColorTokens.info.c0p5, mangoBaseColorTokens.info.c7, mangoBaseColorTokens.info.c7)
        val labelVariantTokens5 = LabelVariantTokens(mangoBaseColorTokens.gray.c0p5, mangoBaseColorTokens.gray.c9, mangoBaseColorTokens.gray.c9)
        // The argument order has to follow the MangoColorScheme constructor, with the base
        // palettes last.
        return MangoColorScheme(textColorTokens, iconColorTokens, bgColorTokens, borderColorTokens, buttonColorTokens, elementColorTokens, chipsColorTokens, LabelsColorTokens(labelVariantTokens, labelVariantTokens2, labelVariantTokens3, labelVariantTokens4, labelVariantTokens5), mangoBaseColorTokens)
    }
}
