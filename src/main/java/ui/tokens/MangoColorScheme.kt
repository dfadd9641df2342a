/*
 * Combines role-based token groups for text, icons, backgrounds, borders, buttons, elements, chips
 * and labels with the raw base palette.
 */
package ui.tokens

/**
 * The base palette sits in colors, beside the role groups.
 */
data class MangoColorScheme(
    val text: TextColorTokens,
    val icon: IconColorTokens,
    val bg: BgColorTokens,
    val border: BorderColorTokens,
    val button: ButtonColorTokens,
    val element: ElementColorTokens,
    val chip: ChipsColorTokens,
    val label: LabelsColorTokens,

    val colors: MangoBaseColorTokens
)
