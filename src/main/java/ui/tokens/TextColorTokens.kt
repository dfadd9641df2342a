package ui.tokens

import f1.I_2

/**
 * Reordering these properties changes positional constructor arguments and componentN
 * destructuring results.
 */
internal data class TextColorTokens(
        val textDefault: I_2,
        val testSecondary: I_2,
        val textTertiary: I_2,
        val textDisabled: I_2,
        val textOnBrand: I_2,
        val textBrand: I_2,
        val textDanger: I_2,
        val textInfo: I_2,
        val textWarning: I_2,
        val textSuccess: I_2,
)
