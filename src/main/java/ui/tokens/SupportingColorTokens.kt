package ui.tokens

import f1.I_2

/**
 * Named swatches, not a numbered scale; copy() can replace any single one.
 */
internal data class SupportingColorTokens(
    val pistachio: I_2,
    val powder: I_2,
    val green: I_2,
    val olive: I_2,
    val swamp: I_2,
    val brown: I_2,
    val cherry: I_2,
)
