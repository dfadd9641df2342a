/*
 * Holds one FAQ entry's display state as three variants that share the same four fields, so
 * callers can read the text and flags without matching on the variant.
 */
package app.faq.topic

sealed class FaqItemState {
    abstract val questionId: String
    abstract val questionText: String
    abstract val answerText: String
    abstract val showAssistance: Boolean

    data class Collapsed(
        override val questionId: String,
        override val questionText: String,
        override val answerText: String,
        override val showAssistance: Boolean
    ) : FaqItemState()

    data class Expanded(
        override val questionId: String,
        override val questionText: String,
        override val answerText: String,
        override val showAssistance: Boolean
    ) : FaqItemState()

    /**
     * Has exactly the same fields as Expanded, so only the type tells them apart and any `when`
     * must name it explicitly.
     */
    data class ExpandedContactSupport(
        override val questionId: String,
        override val questionText: String,
        override val answerText: String,
        override val showAssistance: Boolean
    ) : FaqItemState()
}
