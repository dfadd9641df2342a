/*
 * Bundles five chip variant color sets, one for each named chip color.
 */
package ui.tokens

data class ChipsColorTokens(
    val mint: ChipVariantTokens,
    val rose: ChipVariantTokens,
    val cream: ChipVariantTokens,
    val blue: ChipVariantTokens,
    val grey: ChipVariantTokens,
)
