package app.theme5

/**
 * Per-level box styles, app padding and Material margins provided through localThemeParams.
 */
data class AppThemeDsUiParams(
    val card: DsUiParamsLevel,
    val componentBox: DsUiParamsLevel,
    val wrapBox: DsUiParamsLevel,
    val padding: DsAppLevelPadding,
    val materialParam: DsMaterialParams
) {
    // Named styles that components read; each is one level of the groups above.
    val boxStyle: DsNamedBoxStyles get() = DsNamedBoxStyles(this)

    // Items of a lazy list (such as its loading block) are set apart by a medium wrap-box gap.
    val style: DsComponentStyle get() = DsComponentStyle(wrapBox.medium)

    // Chips in a flow row are spaced by a small wrap-box gap.
    val chipGroup: DsComponentStyle get() = DsComponentStyle(wrapBox.small)
}
