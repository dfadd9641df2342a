/*
 * Puts the last word on its own line when the text has more than one word and that word is longer
 * than three characters; otherwise the text is returned unchanged.
 */
package com.ixbevex.catalog.utils.extensions

private const val MINIMAL_LAST_WORD_LENGTH_TO_NEXT_LINE: Int = 3

internal fun String.multilineText(): String {
    val words: List<String> = split(" ")
    // "Buy fresh milk" becomes "Buy fresh\nmilk", while "Buy tea" stays unchanged.
    return words
        .takeLast(1)
        .filter { words.size > 1 && it.length > MINIMAL_LAST_WORD_LENGTH_TO_NEXT_LINE }
        .getOrNull(0)
        ?.let { lastLineWord ->
            words
                .take(words.size - 1)
                .joinToString(" ")
                .plus("\n")
                .plus(lastLineWord)
        } ?: this
}
