package ui.tokens

import androidx.compose.ui.graphics.Color

/** Semantic background tokens. */
data class BgColorTokens(
        val bgDefault: Color,
        val bgSecondary: Color,
        val bgSelected: Color,
        val bgDanger: Color,
        val bgInfo: Color,
        val bgWarning: Color,
        val bgBrand: Color,
        val bgSuccess: Color,
)
