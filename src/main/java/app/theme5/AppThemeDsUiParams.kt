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
)
