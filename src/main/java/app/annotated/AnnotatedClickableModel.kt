/*
 * Holds a text string together with a list of spans over it.
 */
package app.annotated

data class AnnotatedClickableModel(
    val text: String,
    val spans: List<Span>,
)
