/*
 * Seven DsBoxStyle steps, none to huge, used for the card, componentBox and wrapBox groups.
 */
package app.theme5

data class DsUiParamsLevel(
    val none: DsBoxStyle,
    val extraSmall: DsBoxStyle,
    val small: DsBoxStyle,
    val medium: DsBoxStyle,
    val large: DsBoxStyle,
    val extraLarge: DsBoxStyle,
    val huge: DsBoxStyle
)
