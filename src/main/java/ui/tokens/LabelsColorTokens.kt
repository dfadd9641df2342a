package ui.tokens

/**
 * Assigns one LabelVariantTokens triple to each of five named label styles.
 */
data class LabelsColorTokens(
    val mint: LabelVariantTokens,
    val rose: LabelVariantTokens,
    val cream: LabelVariantTokens,
    val blue: LabelVariantTokens,
    val grey: LabelVariantTokens
)
