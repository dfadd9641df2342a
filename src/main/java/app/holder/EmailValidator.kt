/*
 * Accepts a trimmed value with exactly one "@", text on both sides of it, and a dot after it.
 */
package app.holder

class EmailValidator : com.ixbevex.core.utils.EmailValidator {
    override fun isCorrectEmail(value: String): Boolean = isValid(value)

    fun isValid(value: String): Boolean {
        val split = value.trim().split("@")

        return split.size == 2 && split[0].isNotEmpty() && split[1].isNotEmpty() && split[1].contains(".")
    }
}
