package ui.tokens

import D1.W_2

/**
 * Four styles: large and medium sizes, each with a strong variant.
 */
internal data class TitleTextTokens(
    val large: W_2,
    val largeStrong: W_2,
    val medium: W_2,
    val mediumStrong: W_2,
)
