package app.theme5

/**
 * The design system's box styles by the names components read them under
 * (AppTheme.dsUiParams.boxStyle.*); each name is one level of the card, component-box and
 * wrap-box groups of [AppThemeDsUiParams], so a nested provider of other params moves them too.
 */
class DsNamedBoxStyles internal constructor(params: AppThemeDsUiParams) {
    // Buttons by size: component boxes 30, 36, 42 and 48 high.
    val extraSmallButton: DsBoxStyle = params.componentBox.extraSmall
    val smallButton: DsBoxStyle = params.componentBox.small
    val mediumButton: DsBoxStyle = params.componentBox.medium
    val largeButton: DsBoxStyle = params.componentBox.large

    // Loading placeholders: the rows of a products group, and the groups inside a replaced block.
    val productsGroup: DsBoxStyle = params.wrapBox.small
    val replaceBlock: DsBoxStyle = params.wrapBox.medium

    // The default style of each group.
    val card: DsBoxStyle = params.card.medium
    val componentBox: DsBoxStyle = params.componentBox.medium
    val wrapBox: DsBoxStyle.WrapBox = params.wrapBox.medium as DsBoxStyle.WrapBox
}

/**
 * The single box style of a component group (AppTheme.dsUiParams.chipGroup).
 */
class DsComponentStyle(val boxStyle: DsBoxStyle)
