/*
 * Aggregates the per-hue palettes into one base palette, which MangoColorScheme exposes as its
 * colors field.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

/**
 * Only transparent has a default, Color.Transparent, so callers may omit it; every palette must be
 * passed.
 */
data class MangoBaseColorTokens(
    val mint: MintColorTokens,
    val pink: PinkColorTokens,
    val cream: CreamColorTokens,
    val gray: GrayColorTokens,
    val info: InfoColorTokens,
    val success: SuccessColorTokens,
    val warning: WarningColorTokens,
    val error: ErrorColorTokens,
    val supporting: SupportingColorTokens,
    val transparent: Color = Color.Transparent
)
