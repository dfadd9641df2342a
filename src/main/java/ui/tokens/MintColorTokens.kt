package ui.tokens

import f1.I_2

/**
 * Eleven steps keyed c0p5 through c10; data class equality compares every step.
 */
internal data class MintColorTokens(
    val c0p5: I_2,
    val c1: I_2,
    val c2: I_2,
    val c3: I_2,
    val c4: I_2,
    val c5: I_2,
    val c6: I_2,
    val c7: I_2,
    val c8: I_2,
    val c9: I_2,
    val c10: I_2,
)
