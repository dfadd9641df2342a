package app.theme5

import androidx.compose.ui.unit.dp

/**
 * Default box sizes for the design system, built once at class load.
 * (Kotlin form of DsUiParamsDefaults.java, which builds through the compiled Compose value classes.)
 */
object DsUiParamsDefaults {
    /**
     * Zero padding on both sides, kept apart from the padding inside the defaults built below.
     */
    val padding: DsAppLevelPadding = DsAppLevelPadding(0.dp, 0.dp)

    // Three groups of seven levels each: cards, component boxes and wrap boxes. Values step by
    // 3 per level, for example card level 2 uses 3, 9 and 6, level 3 uses 6, 12 and 9.
    // Component box heights run 24, 30, 36, 42, 48, 54, 60. Wrap box values skip some steps:
    // 0, 3, 9, 15, 18, 24, 30. The material params hold a single size of 16, the only value
    // here not on the step of 3.
    val dsUiParams: AppThemeDsUiParams = AppThemeDsUiParams(
        DsUiParamsLevel(
            DsBoxStyle.Card(0.dp, 6.dp, 3.dp),
            DsBoxStyle.Card(3.dp, 9.dp, 6.dp),
            DsBoxStyle.Card(6.dp, 12.dp, 9.dp),
            DsBoxStyle.Card(9.dp, 15.dp, 12.dp),
            DsBoxStyle.Card(12.dp, 18.dp, 15.dp),
            DsBoxStyle.Card(15.dp, 21.dp, 18.dp),
            DsBoxStyle.Card(18.dp, 24.dp, 21.dp),
        ),
        DsUiParamsLevel(
            DsBoxStyle.ComponentBox(3.dp, 24.dp, 6.dp, 9.dp, 0.dp),
            DsBoxStyle.ComponentBox(3.dp, 30.dp, 9.dp, 12.dp, 3.dp),
            DsBoxStyle.ComponentBox(6.dp, 36.dp, 12.dp, 15.dp, 6.dp),
            DsBoxStyle.ComponentBox(9.dp, 42.dp, 15.dp, 18.dp, 9.dp),
            DsBoxStyle.ComponentBox(12.dp, 48.dp, 18.dp, 21.dp, 12.dp),
            DsBoxStyle.ComponentBox(15.dp, 54.dp, 21.dp, 24.dp, 15.dp),
            DsBoxStyle.ComponentBox(18.dp, 60.dp, 24.dp, 30.dp, 18.dp),
        ),
        DsUiParamsLevel(
            DsBoxStyle.WrapBox(0.dp),
            DsBoxStyle.WrapBox(3.dp),
            DsBoxStyle.WrapBox(9.dp),
            DsBoxStyle.WrapBox(15.dp),
            DsBoxStyle.WrapBox(18.dp),
            DsBoxStyle.WrapBox(24.dp),
            DsBoxStyle.WrapBox(30.dp),
        ),
        DsAppLevelPadding(15.dp, 12.dp),
        DsMaterialParams(16.dp),
    )
}
