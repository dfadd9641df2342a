package ui.tokens

import f1.I_2

/** Semantic background tokens. */
internal data class BgColorTokens(
        val bgDefault: I_2,
        val bgSecondary: I_2,
        val bgSelected: I_2,
        val bgDanger: I_2,
        val bgInfo: I_2,
        val bgWarning: I_2,
        val bgBrand: I_2,
        val bgSuccess: I_2,
)
