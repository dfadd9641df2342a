/*
 * Models one FAQ question row in one of three display states, and every state carries the same id,
 * question and answer text.
 */
package com.ixbevex.faq.ui.topic

/**
 * Because the class is sealed, a when over the state can cover all three subclasses without an
 * else branch.
 */
sealed class FaqQuestionItem {
    abstract val questionId: String
    abstract val questionText: String
    abstract val answerText: String

    data class Collapsed(
        override val questionId: String,
        override val questionText: String,
        override val answerText: String,
    ) : FaqQuestionItem()

    data class Expanded(
        override val questionId: String,
        override val questionText: String,
        override val answerText: String,
    ) : FaqQuestionItem()

    /**
     * A third state is kept separate from Expanded so a branch can tell the two apart.
     */
    data class ExpandedContactSupport(
        override val questionId: String,
        override val questionText: String,
        override val answerText: String,
    ) : FaqQuestionItem()
}
