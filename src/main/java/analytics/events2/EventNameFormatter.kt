/*
 * Converts a free-form event name to snake_case: camel-case boundaries and runs of spaces or
 * hyphens become underscores, and the result is lowercased before stripping other characters.
 */
package analytics.events2

object EventNameFormatter {

    private val camelBoundaryPattern = Regex("([a-z])([A-Z])")
    private val whitespaceHyphenPattern = Regex("[\\s-]+")
    private val invalidCharPattern = Regex("[^a-z0-9_]")

    fun toSnakeCase(value: String): String {
        val trimmed = value.trim()
        // Only a lowercase letter followed by an uppercase one is split, so "orderPlaced" becomes
        // "order_placed" while "PT View" becomes "pt_view".
        val withUnderscores = camelBoundaryPattern.replace(trimmed, "$1_$2")
        val normalizedSeparators = whitespaceHyphenPattern.replace(withUnderscores, "_").lowercase()
        return invalidCharPattern.replace(normalizedSeparators, "")
    }

}
